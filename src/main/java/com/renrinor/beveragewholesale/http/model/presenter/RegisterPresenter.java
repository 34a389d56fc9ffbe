/*
 * Registers an account by posting mobile, password, code and invite_code to HttpUtil.REGISTER,
 * then hands the RegisterModel to the RegisterView. All four values are sent as given, with no
 * checks here. The call is asynchronous. On success the view gets the model and then hideLoading;
 * on failure the callback's own error handling runs and then hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.RegisterController;
import com.renrinor.beveragewholesale.http.model.entity.RegisterModel;
import com.renrinor.beveragewholesale.http.model.view.RegisterView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 注册
 */

public class RegisterPresenter implements RegisterController{

    /**
     * The simple class name at run time, used as the cache key for every registration request.
     */
    private final String TAG = this.getClass().getSimpleName();

    private RegisterView registerView;
    private Context mContext;

    /**
     * The view and the context are kept for later callbacks; the context goes to each
     * JsonCallback.
     */
    public RegisterPresenter(RegisterView registerView,Context context){
        this.registerView = registerView;
        this.mContext = context;
    }

    @Override
    public void appRegister(String mobile, String password, String code, String invite_code) {
        String url = HttpUtil.REGISTER;
        HttpParams params = new HttpParams();
        params.put("mobile",mobile);
        params.put("password",password);
        params.put("code",code);
        params.put("invite_code",invite_code);

        // tag(this) allows cancellation by this presenter as the tag, and all registrations share
        // the same TAG cache key.
        PostRequest<RegisterModel> CacheRequest = OkHttpUtils.<RegisterModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<RegisterModel>(mContext,RegisterModel.class) {

            @Override
            public void onResponse(boolean isFromCache, RegisterModel registerModel, Request request, @Nullable Response response) {
                registerView.registerSuccess(registerModel);
                registerView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Base error handling runs first, then the loading state is cleared; no model
                // reaches the view.
                super.onError(isFromCache, call, response, e);
                registerView.hideLoading();
            }
        });
    }
}
