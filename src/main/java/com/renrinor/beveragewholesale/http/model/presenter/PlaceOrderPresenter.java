/*
 * Places an order for either a single item or a set of cart entries, chosen by the type argument,
 * and reports the PlaceOrderModel to the PlaceOrderView. type picks the endpoint and the item
 * fields. The red packet, voucher, pick type, address and note are added for every type. The POST
 * runs asynchronously, and both outcomes end with hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.PlaceOrderController;
import com.renrinor.beveragewholesale.http.model.entity.PlaceOrderModel;
import com.renrinor.beveragewholesale.http.model.view.PlaceOrderView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 生成订单
 */

public class PlaceOrderPresenter implements PlaceOrderController {

    private final String TAG = this.getClass().getSimpleName();

    private PlaceOrderView placeOrderView;
    private Context mContext;

    public PlaceOrderPresenter(PlaceOrderView placeOrderView, Context mContext) {
        this.placeOrderView = placeOrderView;
        this.mContext = mContext;
    }

    @Override
    public void appPlaceOrder(int type, String pick_type, String cids, String address_id, String gid, String num, String batch_id, String red_paper_id, String voucher_id, String note) {
        // url starts empty and is filled in only by a matching switch case.
        String url = "";
        HttpParams params = new HttpParams();
        // Type 1 sends num, gid and batch_id to PLACE_ORDER, and type 2 sends cids to
        // PLACE_ORDER_BY_CART. Any other value matches no case, so url stays empty and no item
        // fields are added.
        switch (type) {
            case 1://单个商品下单
                url = HttpUtil.PLACE_ORDER;
                params.put("num", num);
                params.put("gid", gid);
                params.put("batch_id", batch_id);
                break;
            case 2://购物车下单
                url = HttpUtil.PLACE_ORDER_BY_CART;
                params.put("cids", cids);
                break;
        }
        // These five fields are added after the item fields for every type; arguments that the
        // chosen type does not use, such as cids for type 1, are not sent.
        params.put("red_paper_id", red_paper_id);
        params.put("voucher_id", voucher_id);
        params.put("pick_type", pick_type);
        params.put("address_id", address_id);
        params.put("note", note);

        // The cache key is the fixed TAG, the same for single-item and cart orders.
        PostRequest<PlaceOrderModel> CacheRequest = OkHttpUtils.<PlaceOrderModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<PlaceOrderModel>(mContext, PlaceOrderModel.class) {

            @Override
            public void onResponse(boolean isFromCache, PlaceOrderModel placeOrderModel, Request request, @Nullable Response response) {
                // The order result reaches the view before loading is hidden.
                placeOrderView.placeOrderSuccess(placeOrderModel);
                placeOrderView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The callback's base error handling runs, and then loading is hidden.
                super.onError(isFromCache, call, response, e);
                placeOrderView.hideLoading();
            }
        });
    }
}
