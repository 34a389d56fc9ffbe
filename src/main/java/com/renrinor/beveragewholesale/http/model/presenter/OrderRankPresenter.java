/*
 * Asks HttpUtil.ORDER_RANK for the order-volume ranking and passes the OrderRankModel to the
 * OrderRankView's getOrderRank. No parameters are sent, so repeated calls make identical requests.
 * Each call is asynchronous and ends with hideLoading on success or on error.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.OrderRankController;
import com.renrinor.beveragewholesale.http.model.entity.OrderRankModel;
import com.renrinor.beveragewholesale.http.model.view.OrderRankView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 订单量排名
 */

public class OrderRankPresenter implements OrderRankController {

    /**
     * The simple class name at run time, used as this request's fixed cache key.
     */
    private final String TAG = this.getClass().getSimpleName();

    private OrderRankView orderRankView;
    private Context mContext;

    public OrderRankPresenter(OrderRankView orderRankView, Context mContext) {
        this.orderRankView = orderRankView;
        this.mContext = mContext;
    }

    @Override
    public void appOrderRank() {
        String url = HttpUtil.ORDER_RANK;
        // The params object stays empty, so no fields are added to the request.
        HttpParams params = new HttpParams();

        // tag(this) allows cancellation by this presenter as the tag; CacheMode.DEFAULT applies
        // the HTTP cache rules under TAG.
        PostRequest<OrderRankModel> CacheRequest = OkHttpUtils.<OrderRankModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<OrderRankModel>(mContext, OrderRankModel.class) {

            @Override
            public void onResponse(boolean isFromCache, OrderRankModel orderRankModel, Request request, @Nullable Response response) {
                // The ranking is handed over first and the loading state is hidden after it.
                orderRankView.getOrderRank(orderRankModel);
                orderRankView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                orderRankView.hideLoading();
            }
        });
    }
}
