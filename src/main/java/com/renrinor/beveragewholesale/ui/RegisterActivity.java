/*
 * Drives the sign-up screen: onClick validates the form fields in a fixed order and either shows a
 * toast naming the first problem or hands the data to a presenter, whose results come back through
 * the RegisterView, SendVerificationView and LoginView methods. Sending a code also starts a
 * once-per-second countdown on a Timer thread whose ticks reach the UI through mHandler, keeping
 * the send button locked until the count runs out. A successful registration is followed by an
 * automatic login with the same phone and password, and a successful login stores the user and
 * closes the screen.
 */
package com.renrinor.beveragewholesale.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.http.model.controller.LoginController;
import com.renrinor.beveragewholesale.http.model.controller.RegisterController;
import com.renrinor.beveragewholesale.http.model.controller.SendVerificationController;
import com.renrinor.beveragewholesale.http.model.entity.RegisterModel;
import com.renrinor.beveragewholesale.http.model.entity.SendVerificationModel;
import com.renrinor.beveragewholesale.http.model.entity.UserModel;
import com.renrinor.beveragewholesale.http.model.presenter.LoginPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.RegisterPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.SendVerificationPresenter;
import com.renrinor.beveragewholesale.http.model.view.LoginView;
import com.renrinor.beveragewholesale.http.model.view.RegisterView;
import com.renrinor.beveragewholesale.http.model.view.SendVerificationView;
import com.renrinor.beveragewholesale.service.MessageService;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.SharedPreferencesUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements RegisterView, SendVerificationView, LoginView {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.et_tel)
    EditText etTel;//手机号码

    @BindView(R.id.ll_del)
    LinearLayout llDel;//删除项

    @BindView(R.id.et_code)
    EditText etCode;//验证码

    @BindView(R.id.btn_sendCode)
    Button btnSendCode;//发送验证码

    @BindView(R.id.et_psw)
    EditText etPsw;//登录密码

    @BindView(R.id.et_psw_again)
    EditText etPswAgain;//再次录入密码

    @BindView(R.id.et_invite_code)
    EditText et_invite_code;//邀请码

    @BindView(R.id.btn_register)
    Button btnRegister;//注册

    @BindView(R.id.cb)
    CheckBox cb;//checkBox

    @BindView(R.id.tv_http)
    TextView tv_http;

    /**
     * Presenters are created anew for each request, so these fields hold only the most recent one.
     */
    private RegisterController registerController;

    private LoginController loginController;

    private SendVerificationController verificationController;//发送验证码

    private TimerTask countTask;
    private Timer countTimer;

    /**
     * Seconds left in the send-code lockout; the timer task decrements it before each check and
     * puts it back to 60 when it reaches zero, so the next countdown starts full.
     */
    private int count = 60;

    /**
     * Used only to delay the post-registration login; countdown ticks go through mHandler instead.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register, "注册", 1);
        // Must follow setContentView so the @BindView fields can be found in the inflated layout;
        // every listener set below relies on these fields.
        ButterKnife.bind(this);

        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear control is shown only while the phone field has text, e.g. it hides
                // again once the user deletes the last digit.
                if (editable.length() > 0) {
                    llDel.setVisibility(View.VISIBLE);//显示删除按钮
                } else {
                    llDel.setVisibility(View.GONE);
                }
            }
        });

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Registering is possible only while the checkbox is ticked; both branches set the
                // same text color and differ in enabled state and background.
                if (isChecked) {
                    btnRegister.setEnabled(true);
                    btnRegister.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_false));
                    btnRegister.setBackgroundResource(R.drawable.btn_bg);
                } else {
                    btnRegister.setEnabled(false);
                    btnRegister.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_false));
                    btnRegister.setBackgroundResource(R.drawable.btn_bg_false);
                }
            }
        });


    }

    @OnClick({R.id.ll_del, R.id.btn_sendCode, R.id.btn_register, R.id.tv_http})
    public void onClick(View view) {
        // When isFastDoubleClick reports a rapid repeat, the click is dropped before any field is
        // read.
        if (isFastDoubleClick()) {
            return;
        }
        // All five inputs are read and trimmed on every click, whichever view was pressed, so
        // leading or trailing spaces never reach validation or the presenters.
        String invite_code = et_invite_code.getText().toString().trim();
        String phone = etTel.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pswAgain = etPswAgain.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ll_del:
                etTel.setText("");
                break;
            case R.id.btn_register://注册
                // Checks run in screen order and stop at the first failure, so only one toast
                // shows per tap; e.g. a 5-character password that matches its repeat still stops
                // at the length check.
                if (Tools.isNull(invite_code)) {
                    T.showAnimToast(mContext, "请输入您的邀请码");
                } else if (Tools.isNull(phone)) {
                    T.showAnimToast(mContext, "请输入您的手机号");
                } else if (!Tools.validatePhone(phone)) {
                    T.showAnimToast(mContext, "请输入正确手机号");
                } else if (Tools.isNull(code)) {
                    T.showAnimToast(mContext, "请输入验证码");
                } else if (Tools.isNull(psw)) {
                    T.showAnimToast(mContext, "请输入您的密码");
                } else if (psw.length() < 6) {
                    T.showAnimToast(mContext, "密码长度不能小于6位");
                } else if (Tools.isNull(pswAgain)) {
                    T.showAnimToast(mContext, "请再次输入密码");
                } else if (!psw.equals(pswAgain)) {
                    T.showAnimToast(mContext, "两次密码输入不一致");
                } else {
                    showProgressDialog("注册中...");
                    // A new presenter is made per attempt with this activity as its RegisterView,
                    // so the result arrives in registerSuccess.
                    registerController = new RegisterPresenter(this, mContext);
                    registerController.appRegister(phone, psw, code, invite_code);
                }
                break;
            case R.id.btn_sendCode://验证码
                if (Tools.isNull(phone)) {
                    T.showAnimToast(mContext, "请输入您的手机号");
                } else if (!Tools.validatePhone(phone)) {
                    T.showAnimToast(mContext, "请输入正确手机号");
                } else {
                    showProgressDialog(getString(R.string.loading));
                    verificationController = new SendVerificationPresenter(this, mContext);
                    verificationController.appSendVerification(phone);
                    // The countdown starts as soon as the request is issued, without waiting for
                    // sendVerificationSuccess, so the button locks whether or not sending
                    // succeeds.
                    startCount();
                }
                break;
        }
    }

    /**
     * 开始计时
     */
    private void startCount() {
        countTimer = new Timer();
        countTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's background thread, so it only sends messages; the
                // button itself is changed in mHandler.
                Message msg = mHandler.obtainMessage();
                // Decrementing before the test means the first tick, fired at once, shows 59;
                // later ticks show 58 down to 1, and the 60th tick, about 59 seconds in, finds 0,
                // sends message 11 and refills count.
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
        countTimer.schedule(countTask, 0, 1000);
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread; what 0 shows the remaining seconds on a disabled button and
     * what 11 restores it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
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
                    // Cancelling after the last tick stops the periodic task; a later send click
                    // builds a new Timer in startCount.
                    countTimer.cancel();
                    break;
            }
        }
    };


    @Override
    public void registerSuccess(RegisterModel model) {
        // A null model is ignored, and a non-OK status only shows the server message.
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                // The login starts 50 ms later on the handler and re-reads the phone and password
                // fields at that moment rather than reusing the values validated in onClick.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog("登录中...");
                        loginController = new LoginPresenter(RegisterActivity.this, mContext);
                        // PushManager's client id for this device is sent along with the login.
                        String client_id = PushManager.getInstance().getClientid(RegisterActivity.this);
                        loginController.appLogin(etTel.getText().toString().trim(), etPsw.getText().toString().trim(), client_id);
                    }
                }, 50);
            } else {
                T.showToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void sendVerificationSuccess(SendVerificationModel model) {
        int status = model.getStatus();
        if (status == HttpUtil.RESULT_OK) {
            model.getData().getCode();
            T.showToast(mContext, model.getMsg());
            // On success focus moves to the code field so the user can type the received code; the
            // server message is shown in either branch.
            etCode.requestFocus();
        } else {
            T.showToast(mContext, model.getMsg());
        }
    }

    @Override
    public void loginSuccess(UserModel userModel) {
        if (userModel != null) {
            if (userModel.getStatus() == HttpUtil.RESULT_OK) {
                // The auth token comes on the response wrapper, not on the user, so it is copied
                // onto the User before saving.
                User user = userModel.getData();
                if (user != null) {
                    user.setAuthToken(userModel.getAuthToken());
                    /**
                     *  保存用户信息
                     */
                    App.getInstance().saveObject(user, "userKey");
                    // After the user object is saved under userKey and the mobile number goes to
                    // preferences, MessageService starts and two broadcasts signal the login and
                    // cart refresh before this screen closes.
                    SharedPreferencesUtil.saveData(this, "mobile", user.getMobile());
                    startService(new Intent(this, MessageService.class));
                    sendBroadcast("action.app.refresh.login");
                    sendBroadcast("action.app.cart.refresh");
                    finish();
                } else {
                    // Without user data the dialog is closed but the screen stays open with no
                    // message.
                    hideShowProgress();
                }
            } else {
                hideShowProgress();
                T.showToast(mContext, userModel.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countTimer is null if no code was ever sent; cancelling stops a countdown still running
        // so its task stops posting to mHandler once the screen is gone.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }
}
