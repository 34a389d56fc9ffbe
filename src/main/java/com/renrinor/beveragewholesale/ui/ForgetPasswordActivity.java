/*
 * Password-reset screen: the user enters a phone number, requests a verification code, and then
 * submits that code with a new password typed twice. Clicks on the four bound views all arrive at
 * onClick, which checks the inputs and passes each request to a new SendVerificationPresenter or
 * ForgetPasswordPresenter. Replies come back through sendVerificationSuccess,
 * forgetPasswordSuccess and hideLoading. Requesting a code also starts a one-second Timer that
 * counts count down from 60 on its own thread and posts each value to mHandler. mHandler updates
 * the send button on the main thread and restores it when the count runs out. The timer is
 * cancelled at the end of the countdown and in onDestroy.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.dialog.CustomDialog;
import com.renrinor.beveragewholesale.http.model.controller.ForgetPasswordController;
import com.renrinor.beveragewholesale.http.model.controller.SendVerificationController;
import com.renrinor.beveragewholesale.http.model.entity.ForgetPasswordModel;
import com.renrinor.beveragewholesale.http.model.entity.SendVerificationModel;
import com.renrinor.beveragewholesale.http.model.presenter.ForgetPasswordPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.SendVerificationPresenter;
import com.renrinor.beveragewholesale.http.model.view.ForgetPasswordView;
import com.renrinor.beveragewholesale.http.model.view.SendVerificationView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.Timer;
import java.util.TimerTask;

//找回密码
public class ForgetPasswordActivity extends BaseActivity
        implements SendVerificationView, ForgetPasswordView {

    @BindView(R.id.right_title)
    TextView rightTitle;//客服
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.ll_del)
    LinearLayout llDel;//清除手机号
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_sendCode)
    Button btnSendCode;//获取验证码
    @BindView(R.id.et_psw)
    EditText etPsw; //密码
    @BindView(R.id.et_psw_again)
    EditText etPswAgain;//再次密码
    @BindView(R.id.btn_register)
    Button btnRegister;//立即修改


    /**
     * A new presenter is assigned to these fields on every valid click, replacing the previous
     * one.
     */
    private SendVerificationController verificationController;//发送验证码
    private ForgetPasswordController passwordController;//忘记密码

    private Timer tm;
    private TimerTask tk;
    /**
     * The Timer thread decrements count and also resets it to 60, ready for the next countdown;
     * the first tick shows 59.
     */
    private int count = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password, "忘记密码", "客服", 1);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // The clear button is shown only while the phone field has text, so emptying the field by
        // any means also hides it.
        etTel.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    llDel.setVisibility(View.VISIBLE);
                } else {
                    llDel.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.right_title, R.id.ll_del, R.id.btn_sendCode, R.id.btn_register})
    public void onClick(View view) {

        // All four fields are read and trimmed on every click, even for views that use none of
        // them.
        String phone = etTel.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pswAgain = etPswAgain.getText().toString().trim();

        switch (view.getId()) {
            case R.id.right_title://客服
                showPhoneDialog();
                break;

            case R.id.ll_del://清除手机号
                // Setting empty text fires the watcher above, which hides llDel.
                etTel.setText("");
                break;

            case R.id.btn_sendCode: //获取验证码
                if (Tools.isNull(phone)) {
                    T.showAnimToast(mContext, "请输入您的手机号");
                    return;
                }
                if (!Tools.validatePhone(phone)) {
                    T.showAnimToast(mContext, "请输入正确手机号");
                    return;
                }

                // The countdown starts as soon as the request is sent, without waiting for the
                // reply, so the button is locked for the countdown even if sending fails.
                showProgressDialog(getString(R.string.loading));
                verificationController = new SendVerificationPresenter(this, mContext);
                verificationController.appSendVerification(phone);

                startCount();
                break;

            case R.id.btn_register://立即修改

                // The checks run in this order and stop at the first failure with a toast. For
                // example, a valid phone, a code and the password "12345" give the length message.
                if (Tools.isNull(phone)) {
                    T.showAnimToast(mContext, "请输入您的手机号");
                    return;
                }
                if (!Tools.validatePhone(phone)) {
                    T.showAnimToast(mContext, "请输入正确手机号");
                    return;
                }

                if (Tools.isNull(code)) {
                    T.showAnimToast(mContext, "请输入验证码");
                    return;
                }
                if (Tools.isNull(psw)) {
                    T.showAnimToast(mContext, "请输入您的密码");
                    return;
                }
                // Length is measured after trimming, so surrounding spaces neither count toward
                // the 6 characters nor get sent.
                if (psw.length() < 6) {
                    T.showAnimToast(mContext, "密码长度不能小于6位");
                    return;
                }
                if(Tools.isNull(pswAgain)){
                    T.showAnimToast(mContext, "请再次输入密码");
                    return;
                }
                if(!psw.equals(pswAgain)){
                    T.showAnimToast(mContext, "再次密码输入不一致");
                    return;
                }


                showProgressDialog("修改中...");
                passwordController = new ForgetPasswordPresenter(this,mContext);
                passwordController.appForgetPassword(phone,psw,code);

                break;
        }
    }

    //联系客服
    private void showPhoneDialog() {
        // The dialog is sized from App's screen values: three quarters of the screen width and a
        // quarter of its height.
        final CustomDialog dialog = new CustomDialog(mContext, App.screenWidth * 3 / 4,
                App.screenHeight / 4, R.layout.wind_base_dialog_xml, R.style.Theme_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_commit = (Button) dialog.findViewById(R.id.btn_commit);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);

        tv_title.setText("联系客服");
        btn_commit.setText("呼叫");
        // The same HttpUtil.CALL_PHONE value is shown here and dialed by the commit button.
        tv_content.setText(HttpUtil.CALL_PHONE);

        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Tools.callPhone(HttpUtil.CALL_PHONE, mContext);//拨打电话
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    //显示倒计时
    private void startCount() {
        // Each call creates a new Timer and task and overwrites tm and tk, so only the most recent
        // Timer can be cancelled through tm.
        tm = new Timer();
        tk = new TimerTask() {
            @Override
            public void run() {

                // This runs on the Timer thread, so it changes no views itself and posts messages
                // to mHandler instead.
                Message msg = mHandler.obtainMessage();
                // Trace: the first run, which starts at once because the delay is 0, takes count
                // from 60 to 59 and shows "59秒". The 60th run reaches 0, so it sends message 11
                // instead and resets count to 60.
                count--;
                if (count > 0) {
                    msg.arg1 = count;
                    msg.what = 0;
                    msg.obj = count;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(11);
                    count = 60;
                }
            }
        };
        tm.schedule(tk, 0, 1000);
    }

    /**
     * The handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there and may touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Each tick reapplies the disabled look. The button therefore becomes disabled
                    // only when the first tick arrives, not when it is clicked.
                    btnSendCode.setEnabled(false);
                    btnSendCode.setBackgroundResource(R.drawable.shape_round_solid_false_bg);
                    btnSendCode.setText(msg.arg1 + "秒");
                    btnSendCode.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_false));
                    break;
                case 11:
                    btnSendCode.setEnabled(true);
                    btnSendCode.setBackgroundResource(R.drawable.shape_round_solid_bg);
                    btnSendCode.setText("发送验证码");
                    btnSendCode.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    // Cancelling tm stops further ticks for this countdown and ends its thread. The
                    // button is already re-enabled by this point.
                    tm.cancel();
                    break;
            }
        }
    };

    //发送验证码成功
    @Override
    public void sendVerificationSuccess(SendVerificationModel model) {
        // The server message is shown in both cases; focus moves to the code field only when the
        // status equals HttpUtil.RESULT_OK.
        if (model.getStatus() == HttpUtil.RESULT_OK) {
            model.getData().getCode();
            T.showToast(mContext, model.getMsg());
            etCode.requestFocus();
        } else {
            T.showToast(mContext, model.getMsg());
        }
    }

    //忘记密码成功
    @Override
    public void forgetPasswordSuccess(ForgetPasswordModel model) {
        // On success the screen closes; on any other status it stays open, so the user can correct
        // the input and retry.
        if(model.getStatus()==HttpUtil.RESULT_OK){
            T.showToast(mContext,model.getMsg());
            finish();
        }else{
            T.showToast(mContext,model.getMsg());
        }
    }

    //请求结束
    @Override
    public void hideLoading() {
        // Closes the progress dialog that onClick opened before sending either request.
        hideShowProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running ends with the screen.
        if (tm != null) {
            tm.cancel();
        }
    }
}
