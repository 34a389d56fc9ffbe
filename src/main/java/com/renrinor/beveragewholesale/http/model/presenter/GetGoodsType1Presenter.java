/*
 * Loads the first-level goods type list, which takes no request parameters, and delivers it to a
 * GetGoodsType1View. It uses cache-first mode with a cache time, so one call to appGetGoodsType1
 * can reach the view twice: first with a cached model, then with the network one. Each delivery
 * calls getGoodsType1Success and then hides loading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.GetType1Controller;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType1Model;
import com.renrinor.beveragewholesale.http.model.view.GetGoodsType1View;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GetGoodsType1Presenter implements GetType1Controller {
    /**
     * A single cache key is enough here because the request never carries parameters.
     */
    private final String TAG = getClass().getSimpleName();
    private GetGoodsType1View goodsType1View;
    private Context mContext;

    public GetGoodsType1Presenter(GetGoodsType1View goodsType1View, Context mContext) {
        this.goodsType1View = goodsType1View;
        this.mContext = mContext;
    }

    @Override
    public void appGetGoodsType1() {
        // Left empty on purpose: the endpoint is posted with no fields.
        HttpParams httpParams = new HttpParams();

        // FIRST_CACHE_THEN_REQUEST reads the cached entry under TAG before going to the network.
        // cacheTime(30 * 60) passes 1800 as that entry's lifetime.
        OkHttpUtils.post(HttpUtil.GET_TYPE1).tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(TAG).cacheTime(30 * 60).params(httpParams)
                .execute(new JsonCallback(mContext, GetGoodsType1Model.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // isFromCache is not checked, so the view must accept a cached list
                        // followed by a fresh one.
                        goodsType1View.getGoodsType1Success((GetGoodsType1Model) o);
                        goodsType1View.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The base handler runs, then the indicator is hidden whether the failure
                        // came from the cache or the network.
                        super.onError(isFromCache, call, response, e);
                        goodsType1View.hideLoading();
                    }
                });
    }
}
