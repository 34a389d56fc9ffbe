/*
 * Posts a request for one goods item's comments at a given page and reports the outcome to an
 * EvaluationView. The caller builds the presenter with its view and a Context, then calls
 * appEvaluation; the reply comes back later through JsonCallback, which is built with
 * EvaluationModel.class. The success and error paths both end by hiding the view's loading
 * indicator.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.EvaluationController;
import com.renrinor.beveragewholesale.http.model.entity.EvaluationModel;
import com.renrinor.beveragewholesale.http.model.view.EvaluationView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Presenter for a goods item's comments. It posts the gid and page and hands the parsed
 * EvaluationModel to the view.
 */
public class EvaluationPresenter implements EvaluationController {
    /**
     * The simple class name serves as the cache key for every request this presenter makes,
     * whatever gid or page is asked for.
     */
    private final String TAG = getClass().getSimpleName();
    private EvaluationView evaluationView;
    private Context mContext;

    public EvaluationPresenter(EvaluationView evaluationView, Context mContext) {
        this.evaluationView = evaluationView;
        this.mContext = mContext;
    }

    @Override
    public void appEvaluation(String gid, int page) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("gid", gid);
        // page + "" turns the int into its decimal text, so page 2 is sent as "2".
        httpParams.put("page", page + "");

        // tag(this) marks the request with this presenter, so it can be matched or cancelled by
        // that tag.
        OkHttpUtils.post(HttpUtil.GET_COMMENT).tag(this)
                .cacheMode(CacheMode.DEFAULT).cacheKey(TAG).params(httpParams)
                .execute(new JsonCallback(mContext, EvaluationModel.class) {
                    @Override
                    public void onResponse(boolean isFromCache, Object o, Request request, @Nullable Response response) {
                        evaluationView.addEvaluationSuccess((EvaluationModel) o);
                        evaluationView.hideLoading();
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                        // JsonCallback's own error handling runs first, and the loading indicator
                        // is hidden after it.
                        super.onError(isFromCache, call, response, e);
                        evaluationView.hideLoading();
                    }
                });
    }
}
