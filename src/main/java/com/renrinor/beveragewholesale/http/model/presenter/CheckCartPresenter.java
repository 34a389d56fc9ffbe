/*
 * Sends a cart selection change, given as a type string and a cids string, and reports the parsed
 * CheckCartModel to the CheckCartView. appCheckCart puts both values into form fields, tags the
 * request with this presenter and posts it to the check-cart endpoint. Success calls
 * checkCartSuccess and then hideLoading. Failure runs JsonCallback's onError and then hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.CheckCartController;
import com.renrinor.beveragewholesale.http.model.entity.CheckCartModel;
import com.renrinor.beveragewholesale.http.model.view.CheckCartView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CheckCartPresenter implements CheckCartController {
    /**
     * "CheckCartPresenter", reused as the cache key for every call.
     */
    private final String TAG = getClass().getSimpleName();
    private CheckCartView checkCartView;
    private Context mContext;

    public CheckCartPresenter(CheckCartView checkCartView, Context mContext) {
        this.checkCartView = checkCartView;
        this.mContext = mContext;
    }


    @Override
    public void appCheckCart(String type, String cids) {
        // type and cids go out as given; cids is one string, so any joining of several cart ids
        // happens in the caller.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("cids", cids);



        // The cache key ignores type and cids, so all check-cart requests from this class share
        // it.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.CHECK_CART)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<CheckCartModel>(mContext,CheckCartModel.class) {
            @Override
            public void onResponse(boolean isFromCache, CheckCartModel checkCartModel, Request request, @Nullable Response response) {
                // The view gets the model before hideLoading is called.
                checkCartView.checkCartSuccess(checkCartModel);
                checkCartView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Both outcomes end in hideLoading; on error the view receives no model and no
                // error details.
                super.onError(isFromCache, call, response, e);
                checkCartView.hideLoading();
            }
        });
    }
}
