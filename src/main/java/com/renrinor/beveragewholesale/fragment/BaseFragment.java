package com.renrinor.beveragewholesale.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;

import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.util.HttpUtil;

/**
 * Base of the app's fragments: the cached root view, the host as mContext, and the progress
 * dialog, screen start and login helpers they share.
 */
public class BaseFragment extends Fragment {

    protected View rootView;
    protected Context mContext;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDestroy() {
        hideShowProgress();
        super.onDestroy();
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
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideShowProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Logged in when a User is stored under "userKey" (the rule CommodityAdapter applies too).
     */
    public boolean isCheckedLogin() {
        return App.getInstance().readObject(HttpUtil.USER_KEY) instanceof User;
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
