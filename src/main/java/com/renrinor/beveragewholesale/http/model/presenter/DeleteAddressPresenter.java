/*
 * Deletes a saved address by id and reports the reply, parsed into SingeBaseModel, to a
 * DelAddressView. appDelAddress sends address_id as the only form field, tags the request with
 * this presenter and posts it to the delete-address endpoint. Success calls deleteSuccess and then
 * hideLoading; failure runs JsonCallback's onError and then hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.DelAddressController;
import com.renrinor.beveragewholesale.http.model.entity.SingeBaseModel;
import com.renrinor.beveragewholesale.http.model.view.DelAddressView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class DeleteAddressPresenter implements DelAddressController {
    /**
     * "DeleteAddressPresenter", shared as the cache key by every call.
     */
    private final String TAG = getClass().getSimpleName();
    private DelAddressView addressView;
    private Context mContext;

    public DeleteAddressPresenter(DelAddressView addressView, Context context) {
        this.addressView = addressView;
        this.mContext = context;
    }


    @Override
    public void appDelAddress(String address_id) {
        // The id is forwarded unchanged; one call deletes the address named by that string.
        HttpParams httpParams = new HttpParams();
        httpParams.put("address_id",address_id);

        // The class-name cache key ignores address_id.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.DEL_ADDRESS)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        // The reply is parsed into SingeBaseModel, not an address-specific model.
        postRequest.execute(new JsonCallback<SingeBaseModel>(mContext,SingeBaseModel.class) {
            @Override
            public void onResponse(boolean isFromCache, SingeBaseModel singeBaseModel, Request request, @Nullable Response response) {
                // deleteSuccess receives that model before hideLoading is called.
                addressView.deleteSuccess(singeBaseModel);
                addressView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // Only the loading indicator is cleared here; error handling stays in
                // JsonCallback.
                super.onError(isFromCache, call, response, e);
                addressView.hideLoading();
            }
        });
    }
}
