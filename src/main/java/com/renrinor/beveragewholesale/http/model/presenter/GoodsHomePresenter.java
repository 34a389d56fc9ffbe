/*
 * Loads the goods home data, with no request parameters, and gives it to a GoodsHomeView. In
 * cache-first mode, one appGoodsHome call can deliver a cached GoodsHomeModel and then the network
 * one. Neither callback touches a loading indicator. A success only calls goodsHomeSuccess, and an
 * error only runs JsonCallback's base handling.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.GoodsHomeController;
import com.renrinor.beveragewholesale.http.model.entity.GoodsHomeModel;
import com.renrinor.beveragewholesale.http.model.view.GoodsHomeView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsHomePresenter implements GoodsHomeController {
    /**
     * There are no parameters, so this one key covers the only possible request.
     */
    private final String TAG = getClass().getSimpleName();
    private GoodsHomeView goodsHomeView;
    private Context mContext;

    public GoodsHomePresenter(GoodsHomeView goodsHomeView, Context mContext) {
        this.goodsHomeView = goodsHomeView;
        this.mContext = mContext;
    }

    @Override
    public void appGoodsHome() {
        HttpParams params = new HttpParams();
        // FIRST_CACHE_THEN_REQUEST is used here with no cacheTime set.
        OkHttpUtils.post(HttpUtil.GOODS_HOME).tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(TAG).params(params)
                .execute(new JsonCallback(mContext, GoodsHomeModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // isFromCache is ignored, so the view may receive the cached model and
                        // then a fresh one.
                        goodsHomeView.goodsHomeSuccess((GoodsHomeModel) o);
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Only the base error handling runs here; the view is not told about the
                        // failure.
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }


}
