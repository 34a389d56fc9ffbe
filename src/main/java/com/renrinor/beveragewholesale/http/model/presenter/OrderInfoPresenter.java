/*
 * Fetches one order's details by order_id from HttpUtil.ORDER_INFO and gives the OrderInfoModel to
 * the OrderInfoView through its addOrderInfoSuccess callback. The call returns at once and the
 * response arrives later via JsonCallback. Loading is hidden after both success and failure.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.OrderInfoController;
import com.renrinor.beveragewholesale.http.model.entity.OrderInfoModel;
import com.renrinor.beveragewholesale.http.model.view.OrderInfoView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 订单详情
 */

public class OrderInfoPresenter implements OrderInfoController {

    /**
     * The simple class name at run time, used as the cache key for every order lookup.
     */
    private final String TAG = this.getClass().getSimpleName();

    private OrderInfoView orderInfoView;
    private Context mContext;

    public OrderInfoPresenter(OrderInfoView orderInfoView, Context mContext) {
        this.orderInfoView = orderInfoView;
        this.mContext = mContext;
    }

    @Override
    public void appOrderInfo(String order_id) {
        String url = HttpUtil.ORDER_INFO;
        HttpParams params = new HttpParams();
        // order_id is the only parameter and is sent as given.
        params.put("order_id", order_id);

        // Every order uses the same TAG cache key, so the details for different order ids share
        // one cache entry under CacheMode.DEFAULT.
        PostRequest<OrderInfoModel> CacheRequest = OkHttpUtils.<OrderInfoModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<OrderInfoModel>(mContext, OrderInfoModel.class) {

            @Override
            public void onResponse(boolean isFromCache, OrderInfoModel orderInfoModel, Request request, @Nullable Response response) {
                orderInfoView.addOrderInfoSuccess(orderInfoModel);
                orderInfoView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The callback's base error handling runs, then loading is hidden; the view gets
                // no model.
                super.onError(isFromCache, call, response, e);
                orderInfoView.hideLoading();
            }
        });
    }
}
