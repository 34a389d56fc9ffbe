/*
 * Requests the user's red packets from HttpUtil.MY_RED_PACKAGES and hands the MyRedPackagesModel
 * to the MyRedPackagesView. appMyRedPackages takes no arguments and adds no parameters, so each
 * call sends the same request. The answer comes back asynchronously through JsonCallback, and both
 * the success and the error path finish with hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.MyRedPackagesController;
import com.renrinor.beveragewholesale.http.model.entity.MyRedPackagesModel;
import com.renrinor.beveragewholesale.http.model.view.MyRedPackagesView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的红包
 */

public class MyRedPackagesPresenter implements MyRedPackagesController {

    /**
     * The simple class name at run time, used as the fixed cache key for this request.
     */
    private final String TAG = this.getClass().getSimpleName();

    private MyRedPackagesView redPackagesView;
    private Context mContext;

    /**
     * The view and the context are stored once and used by every later request's callback.
     */
    public MyRedPackagesPresenter(MyRedPackagesView redPackagesView, Context context) {
        this.redPackagesView = redPackagesView;
        this.mContext = context;
    }

    @Override
    public void appMyRedPackages() {
        String url = HttpUtil.MY_RED_PACKAGES;
        HttpParams params = new HttpParams();

        // tag(this) ties the request to this presenter for cancellation by tag; CacheMode.DEFAULT
        // applies the HTTP cache rules to the entry kept under TAG.
        PostRequest<MyRedPackagesModel> CacheRequest = OkHttpUtils.<MyRedPackagesModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<MyRedPackagesModel>(mContext,MyRedPackagesModel.class) {

            @Override
            public void onResponse(boolean isFromCache, MyRedPackagesModel myRedPackagesModel, Request request, @Nullable Response response) {
                redPackagesView.myRedPackagesSuccess(myRedPackagesModel);
                redPackagesView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Failures get the callback's base handling; the view is only told to hide
                // loading.
                super.onError(isFromCache, call, response, e);
                redPackagesView.hideLoading();
            }
        });
    }
}
