/*
 * Sends a message-sync POST carrying the caller's message_ids string to HttpUtil.SYNC_MESSAGE and
 * hands the MessageM result to the MessageView given at construction. The request runs
 * asynchronously through OkHttpUtils, so getSyncMessage returns at once and the view is called
 * back later from the JsonCallback.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.MessageModel;
import com.renrinor.beveragewholesale.http.model.entity.MessageM;
import com.renrinor.beveragewholesale.http.model.view.MessageView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 消息同步接口
 */
public class MessagePresenter implements MessageModel {

    /**
     * A fixed literal used as the cache key, so every sync request from any instance reads and
     * writes the same cache entry, whatever message_ids holds.
     */
    private final String TAG = "MessagePresenter";

    private MessageView messageView;
    private Context mContext;

    public MessagePresenter(MessageView messageView, Context mContext) {
        this.messageView = messageView;
        this.mContext = mContext;
    }

    @Override
    public void getSyncMessage(String message_ids) {
        String url = HttpUtil.SYNC_MESSAGE;
        HttpParams params = new HttpParams();
        params.put("message_ids", message_ids);

        // tag(this) files the request under this presenter, so pending calls can be cancelled by
        // that tag; CacheMode.DEFAULT leaves caching to the HTTP cache rules.
        PostRequest<MessageM> CacheRequest = OkHttpUtils.<MessageM>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<MessageM>(mContext, MessageM.class) {
            @Override
            public void onResponse(boolean isFromCache, MessageM messageM, Request request, @Nullable Response response) {
                messageView.getSyncMessage(messageM);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only the callback's own error handling runs here; unlike the success path, the
                // view is not called.
                super.onError(isFromCache, call, response, e);
            }
        });
    }
}
