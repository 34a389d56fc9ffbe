/*
 * Fetches one page of the user's orders, filtered by a status string, from HttpUtil.MY_ORDERS and
 * passes the MyOrderModel to the MyOrderView. The request is asynchronous and ends in hideLoading
 * whether it succeeds or fails. The presenter keeps no paging state, so the caller must supply the
 * page on each call.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.MyOrderController;
import com.renrinor.beveragewholesale.http.model.entity.MyOrderModel;
import com.renrinor.beveragewholesale.http.model.view.MyOrderView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 *我的订单
 */

public class MyOrderPresenter implements MyOrderController {

    private final String TAG = this.getClass().getSimpleName();

    private MyOrderView myOrderView;
    private Context mContext;

    public MyOrderPresenter(MyOrderView myOrderView, Context mContext) {
        this.myOrderView = myOrderView;
        this.mContext = mContext;
    }

    @Override
    public void appMyOrders(String status, int page) {
        String url = HttpUtil.MY_ORDERS;
        HttpParams params = new HttpParams();
        params.put("status", status);
        // The int page is appended to an empty string to give the string value put here: page 2 is
        // sent as "2".
        params.put("page", page+"");

        // The cache key is the same TAG for every status and page, so all order queries share one
        // cache entry under CacheMode.DEFAULT.
        PostRequest<MyOrderModel> CacheRequest = OkHttpUtils.<MyOrderModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<MyOrderModel>(mContext,MyOrderModel.class) {

            @Override
            public void onResponse(boolean isFromCache, MyOrderModel myOrderModel, Request request, @Nullable Response response) {
                // Each response is passed on as is, whether or not isFromCache is set, and the
                // loading state is hidden after it.
                myOrderView.getMyOrderSuccess(myOrderModel);
                myOrderView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The callback's base error handling runs first, then the loading state is
                // cleared.
                super.onError(isFromCache, call, response, e);
                myOrderView.hideLoading();
            }
        });
    }
}
