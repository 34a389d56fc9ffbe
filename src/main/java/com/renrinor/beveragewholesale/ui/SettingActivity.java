/*
 * Settings screen that sends taps on its three rows through one click listener. Two rows open the
 * password-change and feedback screens. The third logs out: it clears the saved user, broadcasts
 * "action.app.logout" and closes the screen.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.view.View;

import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.util.HttpUtil;

/**
 * Settings: change password, feedback, and log out (the saved user cleared, "action.app.logout"
 * sent).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting, "设置", 1);
        findViewById(R.id.tv_update_password).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_password:
                startAct(UpdatePasswordActivity.class);
                break;
            case R.id.tv_feedback:
                startAct(FeedbackActivity.class);
                break;
            case R.id.tv_logout:
                // Storing null under the user key is what makes the app count as logged out. It
                // runs before the broadcast, so a receiver that reads the saved user finds none.
                App.getInstance().saveObject(null, HttpUtil.USER_KEY);
                sendBroadcast("action.app.logout");
                finish();
                break;
        }
    }
}
