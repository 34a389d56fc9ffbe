/*
 * Fetches the details of one goods item by gid and hands the parsed GoodsInfoModel to a
 * GoodsInfoView. appGoodsInfo posts the gid with the default cache mode, and its JsonCallback
 * reports back asynchronously. A success passes the model to goodsInfoSuccess, then hides loading.
 * A failure runs the base error handling, then hides loading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.GoodsInfoController;
import com.renrinor.beveragewholesale.http.model.entity.GoodsInfoModel;
import com.renrinor.beveragewholesale.http.model.view.GoodsInfoView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsInfoPresenter implements GoodsInfoController {
    /**
     * Cache key shared by every gid requested through this presenter.
     */
    private final String TAG = getClass().getSimpleName();
    private GoodsInfoView goodsInfoView;
    private Context mContext;

    public GoodsInfoPresenter(GoodsInfoView goodsInfoView, Context mContext) {
        this.goodsInfoView = goodsInfoView;
        this.mContext = mContext;
    }

    @Override
    public void appGoodsInfo(String gid) {
        HttpParams httpParams = new HttpParams();
        // The gid is the single form field.
        httpParams.put("gid", gid);

        // Tagging the request with this presenter lets it be cancelled by that tag.
        OkHttpUtils.post(HttpUtil.GOODS_INFO).tag(this)
                .cacheMode(CacheMode.DEFAULT).cacheKey(TAG).params(httpParams)
                .execute(new JsonCallback(mContext, GoodsInfoModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // The cast matches GoodsInfoModel.class given to JsonCallback.
                        goodsInfoView.goodsInfoSuccess((GoodsInfoModel) o);
                        goodsInfoView.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // The base handler runs before the indicator is hidden.
                        super.onError(isFromCache, call, response, e);
                        goodsInfoView.hideLoading();
                    }
                });

    }

}
