/*
 * Asks the server to send a verification code to a mobile number and reports the outcome to the
 * screen. appSendVerification posts the mobile as the only form parameter to HttpUtil.SEND_SMS and
 * parses the reply into SendVerificationModel through JsonCallback. It then calls
 * sendVerificationSuccess followed by hideLoading. On error the inherited handling runs first and
 * then hideLoading, with no success callback.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.SendVerificationController;
import com.renrinor.beveragewholesale.http.model.entity.SendVerificationModel;
import com.renrinor.beveragewholesale.http.model.view.SendVerificationView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SendVerificationPresenter implements SendVerificationController{
    /**
     * Evaluates to "SendVerificationPresenter" and is the cache key for every request, whatever
     * number is sent.
     */
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private SendVerificationView verificationView;

    public SendVerificationPresenter(SendVerificationView verificationView, Context mContext) {
        this.verificationView = verificationView;
        this.mContext = mContext;
    }


    @Override
    public void appSendVerification(String mobile) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.SEND_SMS)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        postRequest.execute(new JsonCallback<SendVerificationModel>(mContext, SendVerificationModel.class) {
            @Override
            public void onResponse(boolean isFromCache, SendVerificationModel sendVerificationModel, Request request, @Nullable Response response) {
                verificationView.sendVerificationSuccess(sendVerificationModel);
                verificationView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                // hideLoading runs on both paths, so the loading state is cleared whether the
                // request succeeds or fails.
                verificationView.hideLoading();
            }
        });
    }
}
