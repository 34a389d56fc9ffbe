package com.renrinor.beveragewholesale.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.CommodityAdapter;

/**
 * Base of the app's screens: puts the title bar (layout_title_bar) above the screen's layout, and
 * offers the progress dialog, screen starts, broadcasts, keyboard and login helpers they share.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private ProgressDialog progressDialog;
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    protected void onDestroy() {
        // A request answering after the screen is gone then finds no dialog left to dismiss.
        hideShowProgress();
        super.onDestroy();
    }

    /**
     * Shows layout under a title bar with title; flag 1 shows the back button.
     */
    public void setContentView(int layout, String title, int flag) {
        setContentView(layout, title, null, flag);
    }

    /**
     * Same, plus rightText on the right of the title bar (hidden when empty); a tap on it calls
     * rightClick().
     */
    public void setContentView(int layout, String title, String rightText, int flag) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(this);
        View bar = inflater.inflate(R.layout.layout_title_bar, root, false);
        root.addView(bar);
        root.addView(inflater.inflate(layout, root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        ((TextView) bar.findViewById(R.id.tv_title)).setText(title);
        View back = bar.findViewById(R.id.left_back);
        back.setVisibility(flag == 1 ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView right = (TextView) bar.findViewById(R.id.right_title);
        if (!TextUtils.isEmpty(rightText)) {
            right.setText(rightText);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick();
                }
            });
        }
    }

    /**
     * Tap on the title bar's right-hand text; screens that show one override it.
     */
    public void rightClick() {
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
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

    public void startAct(Class<?> cls) {
        startAct(cls, null);
    }

    public void startAct(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Registers receiver for the given actions; the screen unregisters it itself.
     */
    public void registerReceiver(BroadcastReceiver receiver, String... actions) {
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        registerReceiver(receiver, filter);
    }

    public void sendBroadcast(String action) {
        sendBroadcast(new Intent(action));
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public boolean isCheckedLogin() {
        return CommodityAdapter.isCheckedLogin();
    }

    public boolean isNetworkConnected() {
        return App.getInstance().isNetworkConnected();
    }

    /**
     * A tap within 500 ms of the last one let through; its own clock, so that the toast throttle
     * of T (which a screen calls right after) still shows the hint.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
