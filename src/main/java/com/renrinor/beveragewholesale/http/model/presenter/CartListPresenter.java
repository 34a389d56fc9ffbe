/*
 * Fetches the cart list with a parameterless POST and passes the parsed CartListModel to the
 * CartListView. appCartList tags the request with this presenter and lets a JsonCallback parse the
 * reply. Unlike the other presenters here, neither path calls hideLoading. Success only forwards
 * the model, and failure only delegates to JsonCallback's onError.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.CartListController;
import com.renrinor.beveragewholesale.http.model.entity.CartListModel;
import com.renrinor.beveragewholesale.http.model.view.CartListView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CartListPresenter implements CartListController {
    /**
     * Holds "CartListPresenter", the cache key for the list request.
     */
    private final String TAG = getClass().getSimpleName();
    private CartListView cartListView;
    private Context mContext;

    public CartListPresenter(CartListView cartListView, Context mContext) {
        this.cartListView = cartListView;
        this.mContext = mContext;
    }

    @Override
    public void appCartList() {
        // Left empty, so the POST carries no form fields; whatever identifies the cart is not
        // added in this method.
        HttpParams httpParams = new HttpParams();


        // With no parameters and a class-name cache key, every call builds the same request.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.CART_LIST)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<CartListModel>(mContext,CartListModel.class) {
            @Override
            public void onResponse(boolean isFromCache, CartListModel cartListModel, Request request, @Nullable Response response) {
                // cartListSuccess is the only view call on this path; no loading indicator is
                // touched.
                cartListView.cartListSuccess(cartListModel);
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Delegates entirely to JsonCallback; the view is not notified when the list fails
                // to load.
                super.onError(isFromCache, call, response, e);
            }
        });
    }
}
