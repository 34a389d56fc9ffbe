/*
 * Fetches the batches for one goods item, identified by gid, and hands the parsed
 * GoodsBatchesModel to a GoodsBatchesView. appGoodsBatches posts a single-field form with the
 * default cache mode and returns at once. The JsonCallback then either delivers the model and
 * hides loading, or runs its base error handling and hides loading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.GoodsBatchesController;
import com.renrinor.beveragewholesale.http.model.entity.GoodsBatchesModel;
import com.renrinor.beveragewholesale.http.model.view.GoodsBatchesView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class GoodsBatchesPresenter implements GoodsBatchesController {
    /**
     * All gids share this one cache key, since it is just the class name.
     */
    private final String TAG = getClass().getSimpleName();
    private GoodsBatchesView goodsBatchesView;
    private Context mContext;

    public GoodsBatchesPresenter(GoodsBatchesView goodsBatchesView, Context mContext) {
        this.goodsBatchesView = goodsBatchesView;
        this.mContext = mContext;
    }

    @Override
    public void appGoodsBatches(String gid) {
        HttpParams httpParams = new HttpParams();
        // gid is the only field sent.
        httpParams.put("gid", gid);

        // The request is tagged with this presenter so that it can be matched or cancelled by that
        // tag.
        OkHttpUtils.post(HttpUtil.GOODS_BATCHES).tag(this)
                .cacheMode(CacheMode.DEFAULT).cacheKey(TAG).params(httpParams)
                .execute(new JsonCallback(mContext, GoodsBatchesModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        // The cast matches GoodsBatchesModel.class, which is passed to
                        // JsonCallback. The view is served before loading is hidden.
                        goodsBatchesView.goodsBatchesSuccess((GoodsBatchesModel) o);
                        goodsBatchesView.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // JsonCallback's error handling runs first.
                        super.onError(isFromCache, call, response, e);
                        goodsBatchesView.hideLoading();
                    }
                });
    }
}
