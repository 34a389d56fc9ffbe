/*
 * Logs a user in by posting a mobile number, a password and a client_id, then hands the parsed
 * UserModel to a LoginView. appLogin only starts the request and returns. The result comes back
 * later through JsonCallback. Both the success and the error path hide the view's loading
 * indicator, and success calls loginSuccess before doing so.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.LoginController;
import com.renrinor.beveragewholesale.http.model.entity.UserModel;
import com.renrinor.beveragewholesale.http.model.view.LoginView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class LoginPresenter implements LoginController {
    /**
     * Cache key used for every login request from this presenter.
     */
    private final String TAG = getClass().getSimpleName();
    private LoginView loginView;
    private Context mContext;

    public LoginPresenter(LoginView loginView, Context mContext) {
        this.loginView = loginView;
        this.mContext = mContext;
    }

    @Override
    public void appLogin(String mobile, String password, String client_id) {
        HttpParams params = new HttpParams();
        params.put("mobile",mobile);
        params.put("password",password);
        // The three arguments are sent unchanged under the keys mobile, password and client_id.
        params.put("client_id",client_id);

        // The request is tagged with this presenter so it can be matched or cancelled by that tag;
        // the default cache mode applies.
        OkHttpUtils.post(HttpUtil.LOGIN).tag(this)
                .cacheMode(CacheMode.DEFAULT).cacheKey(TAG).params(params)
                .execute(new JsonCallback(mContext, UserModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // The cast works because JsonCallback was given UserModel.class.
                        loginView.loginSuccess((UserModel) o);
                        loginView.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // JsonCallback's error handling runs before loading is hidden.
                        super.onError(isFromCache, call, response, e);
                        loginView.hideLoading();
                    }
                });
    }
}
