/*
 * Submits a password change by sending the old and the new password as form parameters to
 * HttpUtil.MODIFY_PASSWORD, then passes the ModifyPasswordModel to the ModifyPasswordView. Each
 * call is asynchronous. Success and failure both end with hideLoading, so a caller that showed
 * loading before calling can rely on it being cleared.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.ModifyPasswordController;
import com.renrinor.beveragewholesale.http.model.entity.ModifyPasswordModel;
import com.renrinor.beveragewholesale.http.model.view.ModifyPasswordView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改密码
 */

public class ModifyPasswordPresenter implements ModifyPasswordController{

    /**
     * The simple class name at run time, used as this request's cache key.
     */
    private final String TAG = this.getClass().getSimpleName();

    private ModifyPasswordView modifyPasswordView;
    private Context mContext;

    /**
     * Both references are kept for the presenter's lifetime; the context is handed to each
     * JsonCallback this presenter creates.
     */
    public ModifyPasswordPresenter(ModifyPasswordView modifyPasswordView,Context context){
        this.modifyPasswordView = modifyPasswordView;
        this.mContext = context;
    }

    @Override
    public void appModifyPassword(String old_password, String new_password) {
        String url = HttpUtil.MODIFY_PASSWORD;
        HttpParams params = new HttpParams();
        params.put("old_password",old_password);
        params.put("new_password",new_password);

        // tag(this) groups the request under this presenter for cancellation by tag, and the cache
        // key is the same TAG on every call.
        PostRequest<ModifyPasswordModel> CacheRequest = OkHttpUtils.<ModifyPasswordModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<ModifyPasswordModel>(mContext,ModifyPasswordModel.class) {

            @Override
            public void onResponse(boolean isFromCache, ModifyPasswordModel modifyPasswordModel, Request request, @Nullable Response response) {
                modifyPasswordView.modifyPasswordSuccess(modifyPasswordModel);
                modifyPasswordView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Base error handling runs first and the loading state is cleared after it; no
                // model reaches the view on this path.
                super.onError(isFromCache, call, response, e);
                modifyPasswordView.hideLoading();
            }
        });
    }
}
