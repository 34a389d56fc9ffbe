/*
 * Shows the support phone and email from HttpUtil's constants under a titled bar with a back
 * button; a tap on the phone line hands the number to Tools.callPhone.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

/**
 * Help: the shop's contact phone (a tap calls it) and email.
 */
public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flag 1 shows the back button, which finishes this screen.
        setContentView(R.layout.activity_help, "帮助", 1);
        TextView tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvPhone.setText("客服电话：" + HttpUtil.CALL_PHONE);
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is the screen itself, set in BaseActivity.onCreate before this listener
                // can fire.
                Tools.callPhone(HttpUtil.CALL_PHONE, mContext);
            }
        });
        ((TextView) findViewById(R.id.tv_email)).setText("联系邮箱：" + HttpUtil.EMAIL);
    }
}
