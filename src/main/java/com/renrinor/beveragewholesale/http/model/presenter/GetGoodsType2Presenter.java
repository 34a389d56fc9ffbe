/*
 * Loads the second-level goods types under a parent tid and passes them to a GetGoodsType2View.
 * Every call records its tid in lastTid before the request starts. Each callback keeps the tid it
 * was made for and compares it with lastTid. Only the newest tid's replies reach the view, though
 * every reply, success or error, still hides loading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.GetType2Controller;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType2Model;
import com.renrinor.beveragewholesale.http.model.view.GetGoodsType2View;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GetGoodsType2Presenter implements GetType2Controller {
    private final String TAG = getClass().getSimpleName();
    private GetGoodsType2View goodsType2View;
    private Context mContext;
    /** The tid of the last call; the answers for an earlier tid are not handed to the view. */
    private String lastTid;

    public GetGoodsType2Presenter(GetGoodsType2View goodsType2View, Context mContext) {
        this.goodsType2View = goodsType2View;
        this.mContext = mContext;
    }

    @Override
    public void appGetGoodsType2(String tid) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("tid",tid);
        // This assignment must come before the request is sent, so that any callback of an older
        // request already sees the newer tid.
        lastTid = tid;

        // In cache-first mode a cached result arrives, then the network result. Unlike
        // GetGoodsType1Presenter, no cacheTime is set here; each tid has its own cache key.
        OkHttpUtils.post(HttpUtil.GET_TYPE2).tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey(TAG + tid).params(httpParams)
                .execute(new JsonCallback(mContext, GetGoodsType2Model.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // Suppose calls are made with "3" and then "5". A late reply for "3"
                        // compares "3" with "5" and is dropped. TextUtils.equals treats two nulls
                        // as equal, so a null tid still reaches the view.
                        if (TextUtils.equals(tid, lastTid)) {
                            goodsType2View.getGoodsType2Success((GetGoodsType2Model) o);
                        }
                        // This call is outside the tid check, so a dropped reply for an older tid
                        // still hides the indicator.
                        goodsType2View.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // Errors are not filtered by tid. A failure of an older request also hides
                        // loading.
                        super.onError(isFromCache, call, response, e);
                        goodsType2View.hideLoading();
                    }
                });
    }
}
