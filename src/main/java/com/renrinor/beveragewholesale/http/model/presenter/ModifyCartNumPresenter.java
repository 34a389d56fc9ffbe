/*
 * Sends a cart quantity change, with the cart entry id and the new count both as strings, to
 * HttpUtil.MODIFY_CART_NUM and reports back to the ModifyCartNumView passed in. The call is
 * asynchronous, so appModifyCartNum returns immediately. Later, either onResponse delivers the
 * ModifyCartNumModel and then hides the loading state, or onError runs the callback's default
 * handling and then hides it. The view's loading state is therefore cleared on both outcomes.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.ModifyCartNumController;
import com.renrinor.beveragewholesale.http.model.entity.ModifyCartNumModel;
import com.renrinor.beveragewholesale.http.model.view.ModifyCartNumView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 修改购物车商品数量
 */

public class ModifyCartNumPresenter implements ModifyCartNumController {

    /**
     * The simple class name at run time, used as the cache key; a subclass would get its own name
     * and so its own cache entry.
     */
    private final String TAG = this.getClass().getSimpleName();

    private ModifyCartNumView modifyCartNumView;
    private Context mContext;

    public ModifyCartNumPresenter(ModifyCartNumView modifyCartNumView, Context context) {
        this.modifyCartNumView = modifyCartNumView;
        this.mContext = context;
    }

    @Override
    public void appModifyCartNum(String cid, String num) {
        String url = HttpUtil.MODIFY_CART_NUM;
        HttpParams params = new HttpParams();
        params.put("cid", cid);
        params.put("num", num);

        // Every call uses the one TAG cache key, whatever cid and num are.
        PostRequest<ModifyCartNumModel> CacheRequest = OkHttpUtils.<ModifyCartNumModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<ModifyCartNumModel>(mContext, ModifyCartNumModel.class) {
            @Override
            public void onResponse(boolean isFromCache, ModifyCartNumModel modifyCartNumModel, Request request, @Nullable Response response) {
                // The model reaches the view before hideLoading, so the view handles the data
                // while it is still in its loading state.
                modifyCartNumView.modifyCartNumSuccess(modifyCartNumModel);
                modifyCartNumView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                modifyCartNumView.hideLoading();
            }
        });
    }
}
