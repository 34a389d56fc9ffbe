/*
 * Removes cart entries named by a cids string and passes the parsed DeleteCartModel to the
 * DeleteCartView. appDeleteCart puts cids into the form, posts to the delete-cart endpoint tagged
 * with this presenter, and parses the reply through a JsonCallback. Success calls
 * addDeleteCartSuccess and then hideLoading; failure runs JsonCallback's onError and then
 * hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.DeleteCartController;
import com.renrinor.beveragewholesale.http.model.entity.DeleteCartModel;
import com.renrinor.beveragewholesale.http.model.view.DeleteCartView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DeleteCartPresenter implements DeleteCartController {
    /**
     * "DeleteCartPresenter", used as the cache key below.
     */
    private final String TAG = getClass().getSimpleName();
    private DeleteCartView deleteCartView;
    private Context mContext;

    public DeleteCartPresenter(DeleteCartView deleteCartView, Context mContext) {
        this.deleteCartView = deleteCartView;
        this.mContext = mContext;
    }

    @Override
    public void appDeleteCart(String cids) {

        // cids is sent as one string, so one call can carry several ids if the caller has already
        // joined them.
        HttpParams httpParams = new HttpParams();
        httpParams.put("cids", cids);


        // The cache key stays the same whichever cids are sent.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.DEL_CART)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<DeleteCartModel>(mContext,DeleteCartModel.class) {
            @Override
            public void onResponse(boolean isFromCache, DeleteCartModel deleteCartModel, Request request, @Nullable Response response) {
                // The view's callback for a completed deletion is addDeleteCartSuccess; it runs
                // before hideLoading.
                deleteCartView.addDeleteCartSuccess(deleteCartModel);
                deleteCartView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // JsonCallback handles the error first, then the view leaves its loading state.
                super.onError(isFromCache, call, response, e);
                deleteCartView.hideLoading();
            }
        });
    }
}
