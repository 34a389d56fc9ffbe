/*
 * Submits a profile update of nickname and avatar path and passes the server's reply back to the
 * screen. appUpdateMember posts both values as form parameters to HttpUtil.EDIT_MEMBER and parses
 * the response into UpdateMemberModel through JsonCallback. A successful reply triggers
 * updateMemberSuccess and then hideLoading. A failure runs the inherited error handling and then
 * only hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.UpdateMemberController;
import com.renrinor.beveragewholesale.http.model.entity.UpdateMemberModel;
import com.renrinor.beveragewholesale.http.model.view.UpdateMemberView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateMemberPresenter implements UpdateMemberController{
    /**
     * The class simple name, "UpdateMemberPresenter", is reused as the cache key for every update
     * regardless of the values sent.
     */
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private UpdateMemberView updateMemberView;

    /**
     * The view and the Context are kept for the presenter's lifetime, and the Context is passed to
     * each JsonCallback.
     */
    public UpdateMemberPresenter(UpdateMemberView updateMemberView, Context mContext) {
        this.updateMemberView = updateMemberView;
        this.mContext = mContext;
    }


    @Override
    public void appUpdateMember(String nickname, String avatar_path) {
        HttpParams params = new HttpParams();
        params.put("nickname", nickname);
        // avatar_path is sent as a plain string parameter; no file is attached here.
        params.put("avatar_path", avatar_path);
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.EDIT_MEMBER)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        postRequest.execute(new JsonCallback<UpdateMemberModel>(mContext, UpdateMemberModel.class) {
            @Override
            public void onResponse(boolean isFromCache, UpdateMemberModel updateMemberModel, Request request, @Nullable Response response) {
                updateMemberView.updateMemberSuccess(updateMemberModel);
                updateMemberView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Calling super runs JsonCallback's own error handling before the loading state is
                // cleared.
                super.onError(isFromCache, call, response, e);
                updateMemberView.hideLoading();
            }
        });
    }
}
