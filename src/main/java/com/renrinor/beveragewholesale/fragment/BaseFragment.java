package com.renrinor.beveragewholesale.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.renrinor.beveragewholesale.adapter.CommodityAdapter;
import com.renrinor.beveragewholesale.ui.BaseActivity;

/**
 * Base of the app's fragments: the cached root view, the host as mContext, and the screen start,
 * progress dialog (the host screen's) and login helpers they share.
 */
public class BaseFragment extends Fragment {

    protected View rootView;
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void startAct(Class<?> cls) {
        startAct(cls, null);
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showProgressDialog(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog(msg);
        }
    }

    public void hideShowProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideShowProgress();
        }
    }

    public boolean isCheckedLogin() {
        return CommodityAdapter.isCheckedLogin();
    }

    /**
     * Gives the host window back its full opacity and no dim once a popup over it is dismissed.
     */
    public void setPhoneStatus() {
        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
        params.alpha = 1f;
        getActivity().getWindow().setAttributes(params);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
