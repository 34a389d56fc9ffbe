/*
 * Posts a mobile number, a password and a code to the server and hands the parsed
 * ForgetPasswordModel to a ForgetPasswordView. appForgetPassword builds the form and starts the
 * request, and it returns at once. The result arrives later in one of the two callbacks. Each of
 * those callbacks hides the view's loading indicator, and the success callback hands the model to
 * the view first.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.ForgetPasswordController;
import com.renrinor.beveragewholesale.http.model.entity.ForgetPasswordModel;
import com.renrinor.beveragewholesale.http.model.view.ForgetPasswordView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ForgetPasswordPresenter implements ForgetPasswordController {
    /**
     * Cache key shared by all calls from this presenter, whichever mobile number is sent.
     */
    private final String TAG = getClass().getSimpleName();
    private ForgetPasswordView forgetPasswordView;
    private Context mContext;

    public ForgetPasswordPresenter(ForgetPasswordView forgetPasswordView, Context mContext) {
        this.forgetPasswordView = forgetPasswordView;
        this.mContext = mContext;
    }

    @Override
    public void appForgetPassword(String mobile, String password, String code) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mobile", mobile);
        httpParams.put("password", password);
        // These three keys are the form field names in the request body. Each argument is put in
        // unchanged.
        httpParams.put("code", code);

        // The request is tagged with this presenter and uses the default cache mode. The outcome
        // comes back asynchronously through the anonymous JsonCallback.
        OkHttpUtils.post(HttpUtil.FORGET).tag(this)
                .cacheMode(CacheMode.DEFAULT).cacheKey(TAG).params(httpParams)
                .execute(new JsonCallback(mContext, ForgetPasswordModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // The view receives the model before the indicator is hidden, so it can
                        // act on the result while loading is still shown.
                        forgetPasswordView.forgetPasswordSuccess((ForgetPasswordModel) o);
                        forgetPasswordView.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The base handler runs before the indicator is hidden.
                        super.onError(isFromCache, call, response, e);
                        forgetPasswordView.hideLoading();
                    }
                });
    }
}
