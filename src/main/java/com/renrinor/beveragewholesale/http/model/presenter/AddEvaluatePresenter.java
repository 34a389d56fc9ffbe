/*
 * Posts an order evaluation and passes the parsed reply to the AddEvaluateView held since
 * construction. appAddEvaluate sends order_id and data as form fields to the comment endpoint and
 * tags the request with this presenter. A JsonCallback parses the reply into an AddEvaluateModel.
 * Success calls addEvaluateSuccess and then hideLoading. Failure runs JsonCallback's onError and
 * then hideLoading, so both paths clear the loading state.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.AddEvaluateController;
import com.renrinor.beveragewholesale.http.model.entity.AddEvaluateModel;
import com.renrinor.beveragewholesale.http.model.view.AddEvaluateView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts an order's evaluation.
 */
public class AddEvaluatePresenter implements AddEvaluateController {
    /**
     * Evaluates to "AddEvaluatePresenter" and serves as the cache key below.
     */
    private final String TAG = getClass().getSimpleName();
    private AddEvaluateView addEvaluateView;
    private Context mContext;

    public AddEvaluatePresenter(AddEvaluateView addEvaluateView, Context context) {
        this.addEvaluateView = addEvaluateView;
        this.mContext = context;
    }

    @Override
    public void appAddEvaluate(String order_id, String data) {
        // data is forwarded unchanged; whatever structure it holds is built by the caller, not
        // here.
        HttpParams httpParams = new HttpParams();
        httpParams.put("order_id", order_id);
        httpParams.put("data", data);

        // The request goes to HttpUtil.USER_COMMENT. The cache key is the class name alone, so
        // evaluations for different order ids share one key.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.USER_COMMENT)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<AddEvaluateModel>(mContext,AddEvaluateModel.class) {
            @Override
            public void onResponse(boolean isFromCache, AddEvaluateModel addEvaluateModel, Request request, @Nullable Response response) {
                // The view receives the model first and only then loses its loading indicator.
                addEvaluateView.addEvaluateSuccess(addEvaluateModel);
                addEvaluateView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // JsonCallback's error handling runs before the indicator is cleared; the view is
                // not given the error itself.
                super.onError(isFromCache, call, response, e);
                addEvaluateView.hideLoading();
            }
        });
    }
}
