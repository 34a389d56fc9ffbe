/*
 * Posts a gid to the collect endpoint and reports the reply to a GoodsCollectView. The reply is
 * parsed as SingeBaseModel, a model not specific to this screen. A call to appGoodsCollect starts
 * the request and returns. The callback later passes the model to goodsCollectSuccess, or runs the
 * base error handling. Either way it hides the loading indicator at the end.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.GoodsCollectController;
import com.renrinor.beveragewholesale.http.model.entity.SingeBaseModel;
import com.renrinor.beveragewholesale.http.model.view.GoodsCollectView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsCollectPresenter implements GoodsCollectController {
    /**
     * Cache key for this presenter's requests; it is the same for every gid.
     */
    private final String TAG = getClass().getSimpleName();
    private GoodsCollectView goodsCollectView;
    private Context mContext;

    public GoodsCollectPresenter(GoodsCollectView goodsCollectView, Context mContext) {
        this.goodsCollectView = goodsCollectView;
        this.mContext = mContext;
    }

    @Override
    public void appGoodsCollect(String gid) {
        HttpParams httpParams = new HttpParams();
        // The goods item is identified only by its gid.
        httpParams.put("gid", gid);

        // The request is tagged with this presenter and follows the default cache mode.
        OkHttpUtils.post(HttpUtil.GOODS_COLLECT).tag(this)
                .cacheMode(CacheMode.DEFAULT).cacheKey(TAG).params(httpParams)
                .execute(new JsonCallback(mContext, SingeBaseModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // The cast relies on JsonCallback producing the SingeBaseModel.class it
                        // was given.
                        goodsCollectView.goodsCollectSuccess((SingeBaseModel) o);
                        goodsCollectView.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The base handler runs first, then the indicator is hidden.
                        super.onError(isFromCache, call, response, e);
                        goodsCollectView.hideLoading();

                    }
                });
    }
}
