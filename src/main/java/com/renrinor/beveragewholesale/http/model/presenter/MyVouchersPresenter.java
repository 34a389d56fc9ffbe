/*
 * Looks up the user's vouchers for a given state string at HttpUtil.MY_VOUCHERS and passes the
 * MyVouchersModel to the MyVoucherstView. The request is asynchronous. On success the view gets
 * the model and then hideLoading. On failure the callback's own error handling runs, followed only
 * by hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.MyVouchersController;
import com.renrinor.beveragewholesale.http.model.entity.MyVouchersModel;
import com.renrinor.beveragewholesale.http.model.view.MyVoucherstView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 【我的代金券】
 */

public class MyVouchersPresenter implements MyVouchersController{

    /**
     * The cache key is the simple class name at run time, the same for every state value.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * This view receives both callbacks; it is set once in the constructor and never replaced.
     */
    private MyVoucherstView myVoucherstView;
    private Context mContext;

    public MyVouchersPresenter(MyVoucherstView myVoucherstView, Context context) {
        this.myVoucherstView = myVoucherstView;
        this.mContext = context;
    }

    @Override
    public void appMyVouchers(String state) {
        String url = HttpUtil.MY_VOUCHERS;
        HttpParams params = new HttpParams();
        // state is passed through unchanged, with no check for null or empty values.
        params.put("state", state);

        PostRequest<MyVouchersModel> CacheRequest = OkHttpUtils.<MyVouchersModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<MyVouchersModel>(mContext,MyVouchersModel.class) {

            @Override
            public void onResponse(boolean isFromCache, MyVouchersModel myVouchersModel, Request request, @Nullable Response response) {
                // isFromCache is ignored, so a cached result and a network result are handled the
                // same way.
                myVoucherstView.voucherstSuccess(myVouchersModel);
                myVoucherstView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                myVoucherstView.hideLoading();
            }
        });
    }
}
