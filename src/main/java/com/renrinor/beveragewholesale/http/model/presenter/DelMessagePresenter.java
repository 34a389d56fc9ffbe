/*
 * Deletes one message by id and forwards the parsed DelMessageModel to the DelMessageView.
 * appDeleteMessage puts message_id into the form, posts it to the delete-message endpoint tagged
 * with this presenter, and parses the reply through a JsonCallback. Success calls
 * delMessageSuccess and then hideLoading; failure runs the base onError and then hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.DelMessageController;
import com.renrinor.beveragewholesale.http.model.entity.DelMessageModel;
import com.renrinor.beveragewholesale.http.model.view.DelMessageView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DelMessagePresenter implements DelMessageController {
    /**
     * "DelMessagePresenter", the cache key for every delete request.
     */
    private final String TAG = getClass().getSimpleName();
    private DelMessageView delMessageView;
    private Context mContext;

    public DelMessagePresenter(DelMessageView delMessageView,Context context) {
        this.delMessageView = delMessageView;
        this.mContext = context;
    }

    @Override
    public void appDeleteMessage(String message_id) {

        // Only message_id is sent, exactly as passed; deleting several messages takes one call
        // each.
        HttpParams httpParams = new HttpParams();
        httpParams.put("message_id",message_id);

        // The cache key does not vary with message_id, so all deletions share it.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.DEL_MESSAGE)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<DelMessageModel>(mContext,DelMessageModel.class) {
            @Override
            public void onResponse(boolean isFromCache, DelMessageModel delMessageModel, Request request, @Nullable Response response) {
                // The view gets the model before its loading indicator is hidden.
                delMessageView.delMessageSuccess(delMessageModel);
                delMessageView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // After JsonCallback's error handling the view only has its loading state cleared,
                // with no failure callback.
                super.onError(isFromCache, call, response, e);
                delMessageView.hideLoading();
            }
        });
    }
}
