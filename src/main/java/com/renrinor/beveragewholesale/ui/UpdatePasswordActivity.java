/*
 * Password-change screen: the user types the current password, a new one and the new one again.
 * The button handler checks them in a fixed order, and only when all checks pass does it show a
 * progress dialog and send the change through a `ModifyPasswordPresenter`. The presenter reports
 * back through `modifyPasswordSuccess` and `hideLoading` from the `ModifyPasswordView` interface.
 * Views are injected by Butter Knife in `onCreate`, so the fields stay null until binding runs.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.controller.ModifyPasswordController;
import com.renrinor.beveragewholesale.http.model.entity.ModifyPasswordModel;
import com.renrinor.beveragewholesale.http.model.presenter.ModifyPasswordPresenter;
import com.renrinor.beveragewholesale.http.model.view.ModifyPasswordView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

/**
 * @Description: 修改密码页
 */
public class UpdatePasswordActivity extends BaseActivity implements ModifyPasswordView {

    @BindView(R.id.et_old_psw)
    EditText etOldPsw;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.et_psw_again)
    EditText etPswAgain;
    @BindView(R.id.btn)
    Button btn;

    //控制器
    private ModifyPasswordController passwordController;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password, "修改密码", 1);
        // Must follow `setContentView`, since binding looks the views up in the layout that was
        // just set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn)
    public void onClick() {
        // Inputs are trimmed, so a password made only of spaces counts as empty and surrounding
        // spaces are never sent.
        String oldPsw = etOldPsw.getText().toString().trim();
        String psw = etPsw.getText().toString().trim();
        String pswAgain = etPswAgain.getText().toString().trim();
        // Checks run in order and only the first failure is shown. For example, old "abc123" and
        // new "abc" report the six-character rule before any mismatch with the confirmation is
        // looked at.
        if (Tools.isNull(oldPsw)) {
            T.showAnimToast(mContext, "请输入原始密码");
        } else if (Tools.isNull(psw)) {
            T.showAnimToast(mContext, "请输入您的新密码");
        } else if (psw.length() < 6) {
            T.showAnimToast(mContext, "密码长度不能少于6位");
        }else if (psw.equals(oldPsw)){
            T.showAnimToast(mContext, "新密码不能和原始密码一样");
        }else if (Tools.isNull(pswAgain)) {
            T.showAnimToast(mContext, "请再次输入确认密码");
        }else if (!psw.equals(pswAgain)) {
            T.showAnimToast(mContext, "两次密码输入不一致");
        } else {
            showProgressDialog("修改中...");
            // A new presenter is built on each valid submit, with this activity as the view that
            // receives its callbacks.
            passwordController = new ModifyPasswordPresenter(this,mContext);
            passwordController.appModifyPassword(oldPsw,psw);
        }
    }

    @Override
    public void modifyPasswordSuccess(ModifyPasswordModel model)  {
        // RESULT_OK means the change took effect. The stored user under USER_KEY is then cleared
        // and the login screen opened. Any other status keeps the session and shows the server
        // message.
        if(model.getStatus() == HttpUtil.RESULT_OK){
            sendBroadcast("action.app.logout");
            App.getInstance().saveObject(null, HttpUtil.USER_KEY);
            startAct(LoginActivity.class);
            finish();
        }else{
            T.showToast(mContext,model.getMsg());
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses the dialog opened by `showProgressDialog` in `onClick`.
        hideShowProgress();
    }

}
