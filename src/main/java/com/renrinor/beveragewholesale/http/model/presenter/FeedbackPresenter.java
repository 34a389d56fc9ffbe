/*
 * Sends a feedback text to the server and passes the parsed FeedBackModel to a FeedbackView.
 * appFeedback builds a one-field form and posts it with the default cache mode. JsonCallback,
 * built with the model class, produces the reply object. A success hands that object to the view,
 * and both success and failure then hide the loading indicator.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.FeedbackController;
import com.renrinor.beveragewholesale.http.model.entity.FeedBackModel;
import com.renrinor.beveragewholesale.http.model.view.FeedbackView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class FeedbackPresenter implements FeedbackController {
    /**
     * The class name is the cache key, so every feedback request shares one key whatever its
     * content.
     */
    private final String TAG = getClass().getSimpleName();
    private FeedbackView feedbackView;
    private Context mContext;

    public FeedbackPresenter(FeedbackView feedbackView, Context mContext) {
        this.feedbackView = feedbackView;
        this.mContext = mContext;
    }

    @Override
    public void appFeedback(String content) {
        HttpParams httpParams = new HttpParams();
        // The text goes out under the form key content, exactly as passed in.
        httpParams.put("content", content);

        OkHttpUtils.post(HttpUtil.FEED_BACK).tag(this)
                .cacheMode(CacheMode.DEFAULT).cacheKey(TAG).params(httpParams)
                .execute(new JsonCallback(mContext, FeedBackModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // This cast depends on JsonCallback yielding the type given to its
                        // constructor, FeedBackModel.class.
                        feedbackView.feedbackSuccess((FeedBackModel) o);
                        feedbackView.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The base class handles the error first; hiding the indicator afterwards
                        // keeps the view from being left in its loading state.
                        super.onError(isFromCache, call, response, e);
                        feedbackView.hideLoading();
                    }
                });
    }
}
