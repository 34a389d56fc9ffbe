/*
 * Marks an address as the default one by posting its id, then passes the parsed
 * DefaultAddressModel to a DefaultAddressView. appDefaultAddress builds a single form field and
 * tags the request with this presenter. A JsonCallback parses the reply. Success calls
 * defaultAddressSuccess and then hideLoading. Failure runs JsonCallback's onError and then
 * hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.DefaultAddressController;
import com.renrinor.beveragewholesale.http.model.entity.DefaultAddressModel;
import com.renrinor.beveragewholesale.http.model.view.DefaultAddressView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultAddressPresenter implements DefaultAddressController {
    /**
     * Evaluates to "DefaultAddressPresenter" and is used as the cache key.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Typed DefaultAddressView, unlike the AddressView that the add and edit presenters hold.
     */
    private DefaultAddressView addressView;
    private Context mContext;

    public DefaultAddressPresenter(DefaultAddressView addressView, Context context) {
        this.addressView = addressView;
        this.mContext = context;
    }

    @Override
    public void appDefaultAddress(String address_id) {
        // address_id is the only field sent; it goes out unchanged as a string.
        HttpParams httpParams = new HttpParams();
        httpParams.put("address_id", address_id);

        // Requests for different address ids share one cache key, the class name.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.DEFAULT_ADDRESS)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<DefaultAddressModel>(mContext,DefaultAddressModel.class) {
            @Override
            public void onResponse(boolean isFromCache, DefaultAddressModel defaultAddressModel, Request request, @Nullable Response response) {
                // Result first, then hideLoading.
                addressView.defaultAddressSuccess(defaultAddressModel);
                addressView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // JsonCallback handles the failure; this override only ends the loading state.
                super.onError(isFromCache, call, response, e);
                addressView.hideLoading();
            }
        });
    }
}
