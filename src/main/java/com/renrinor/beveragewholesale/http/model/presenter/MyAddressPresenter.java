/*
 * Loads the user's address list from HttpUtil.MY_ADDRESS without adding any parameters and
 * delivers each MyAddressListModel to the MyAddressView. Unlike the other presenters here, it asks
 * for cached data first and then for the network. One call can therefore hand the view a stored
 * list and then a fresh one.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.MyAddressController;
import com.renrinor.beveragewholesale.http.model.entity.MyAddressListModel;
import com.renrinor.beveragewholesale.http.model.view.MyAddressView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 我的地址列表
 */

public class MyAddressPresenter implements MyAddressController {

    private final String TAG = this.getClass().getSimpleName();

    private MyAddressView addressView;
    private Context mContext;

    public MyAddressPresenter(MyAddressView addressView, Context mContext) {
        this.addressView = addressView;
        this.mContext = mContext;
    }


    @Override
    public void appMyAddressList() {
        String url = HttpUtil.MY_ADDRESS;
        // No parameters are added here, so every call makes the same request.
        HttpParams params = new HttpParams();

        // With FIRST_CACHE_THEN_REQUEST, the entry stored under TAG is returned first when it
        // exists and the network is queried after it, so onResponse may run twice: first with
        // isFromCache true, then with it false.
        PostRequest<MyAddressListModel> CacheRequest = OkHttpUtils.<MyAddressListModel>post(url)
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(TAG)
                .params(params);

        CacheRequest.execute(new JsonCallback<MyAddressListModel>(mContext,MyAddressListModel.class) {

            @Override
            public void onResponse(boolean isFromCache, MyAddressListModel addressList, Request request, @Nullable Response response) {
                // Each delivery, cached or fresh, goes straight to the view and is followed by
                // hideLoading, so hideLoading can also run twice for one call.
                addressView.myAddressSuccess(addressList);
                addressView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Base error handling runs and the loading state is then cleared; no list is
                // passed on.
                super.onError(isFromCache, call, response, e);
                addressView.hideLoading();
            }
        });
    }

}
