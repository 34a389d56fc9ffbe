/*
 * Login screen that checks the phone number and password typed in, hands them with the push client
 * id to a LoginPresenter, and on a successful reply stores the user, remembers the mobile number
 * and closes itself. Views and click routing come from ButterKnife, so ButterKnife.bind must run
 * after the layout is set and before any view field is touched. The activity passes itself to the
 * presenter as its LoginView and implements that interface's loginSuccess and hideLoading here. A
 * receiver for the login-refresh action is registered in onCreate and unregistered in onDestroy.
 */
package com.renrinor.beveragewholesale.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.http.model.controller.LoginController;
import com.renrinor.beveragewholesale.http.model.entity.UserModel;
import com.renrinor.beveragewholesale.http.model.presenter.LoginPresenter;
import com.renrinor.beveragewholesale.http.model.view.LoginView;
import com.renrinor.beveragewholesale.service.MessageService;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.SharedPreferencesUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

public class LoginActivity extends BaseActivity implements LoginView {
    private static final String TAG = "LoginActivity";
    @BindView(R.id.login_icon)
    ImageView loginIcon;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.rl_username)
    RelativeLayout rlUsername;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    private LoginController loginController;

    /**
     * Closes this screen when a login-refresh broadcast arrives; loginSuccess sends this same
     * action and then calls finish itself.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.app.refresh.login")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login, "登录", 1);
        ButterKnife.bind(this);
        registerReceiver(receiver, "action.app.refresh.login");
        // Shows the clear button only while the phone field holds text. Because the watcher is
        // added before the saved mobile is filled in below, prefilling the number also makes the
        // button visible.
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {//有内容的时候显示x图标
                    llDel.setVisibility(View.VISIBLE);
                } else {
                    llDel.setVisibility(View.GONE);
                }
            }
        });
        // Prefills the number that loginSuccess stores under this same key after a successful
        // login.
        String mobile = (String) SharedPreferencesUtil.getData(this, "mobile", "");
        if (!Tools.isNull(mobile)) {
            etTel.setText(mobile);
        }
    }

    @OnClick({R.id.tv_register, R.id.tv_forget, R.id.btn_login, R.id.ll_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_del:
                etTel.setText("");
                break;
            case R.id.btn_login://登录
                // Both inputs are trimmed before checking. The checks run in order: phone present,
                // phone format, password present. The first one that fails shows a toast and
                // stops, so no request is sent.
                String phone = etTel.getText().toString().trim();
                String password = etPsw.getText().toString().trim();
                if (Tools.isNull(phone)) {
                    T.showAnimToast(mContext, "请输入您的手机号");
                    return;
                }
                if (!Tools.validatePhone(phone)) {
                    T.showAnimToast(mContext, "请输入正确手机号");
                    return;
                }
                if (Tools.isNull(password)) {
                    T.showAnimToast(mContext, "请输入您的密码");
                    return;
                }
                // The dialog opened here is closed by hideLoading or by loginSuccess's failure
                // branches; a successful login finishes the activity instead.
                showProgressDialog("登录中...");
                // A new presenter is built for each login attempt, with this activity as its view.
                loginController = new LoginPresenter(this, mContext);
                // The push SDK's client id for this app is sent along with the credentials.
                String client_id = PushManager.getInstance().getClientid(this);
                loginController.appLogin(phone, password, client_id);
                break;
            case R.id.tv_register:
                startAct(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                startAct(ForgetPasswordActivity.class);
                break;
        }
    }

    @Override
    public void loginSuccess(UserModel userModel) {
        if (userModel != null) {
            // Only a status equal to HttpUtil.RESULT_OK counts as success; any other status hides
            // the progress dialog and shows the server's message.
            if (userModel.getStatus() == HttpUtil.RESULT_OK) {
                User data = userModel.getData();
                if (data != null) {
                    // The token comes on the response wrapper rather than on the user data, so it
                    // is copied onto the User before that object is saved under userKey.
                    data.setAuthToken(userModel.getAuthToken());
                    App.getInstance().saveObject(data, "userKey");
                    SharedPreferencesUtil.saveData(this, "mobile", data.getMobile());
                    // After the user and mobile are saved, it starts the message service and sends
                    // the login-refresh and cart-refresh broadcasts, then closes the screen.
                    Intent intent = new Intent(this, MessageService.class);
                    startService(intent);
                    sendBroadcast("action.app.refresh.login");
                    sendBroadcast("action.app.cart.refresh");
                    finish();
                } else {
                    hideShowProgress();
                    return;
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
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

}
