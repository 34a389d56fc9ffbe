/*
 * Updates an existing address and reports the parsed AddressModel through the same
 * AddressView.addressSuccess method that AddressPresenter uses for new addresses. appAddress sends
 * address_id plus the six address fields as form data to the edit-address endpoint, tagged with
 * this presenter. A JsonCallback parses the reply. Success calls addressSuccess and then
 * hideLoading. Failure runs the base onError and then hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.EditAddressController;
import com.renrinor.beveragewholesale.http.model.entity.AddressModel;
import com.renrinor.beveragewholesale.http.model.view.AddressView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class EditAddressPresenter implements EditAddressController{
    /**
     * "EditAddressPresenter", so edit requests use a different cache key from add requests.
     */
    private final String TAG = getClass().getSimpleName();
    private AddressView addressView;
    private Context mContext;

    public EditAddressPresenter(AddressView addressView, Context context) {
        this.addressView = addressView;
        this.mContext = context;
    }

    @Override
    public void appAddress(String address_id, String name, String phone, String province, String city, String town, String street) {
        // address_id picks which address is changed; the other fields are sent under the same keys
        // as in AddressPresenter, with name as "uname" and phone as "mobile".
        HttpParams httpParams = new HttpParams();
        httpParams.put("address_id", address_id);
        httpParams.put("uname", name);
        httpParams.put("mobile", phone);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("town", town);
        httpParams.put("street", street);

        // The cache key is the class name alone, so edits to different addresses share it.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.EDIT_ADDRESS)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<AddressModel>(mContext,AddressModel.class) {
            @Override
            public void onResponse(boolean isFromCache, AddressModel addressModel, Request request, @Nullable Response response) {
                // Because this uses the add presenter's view method, the model reaches
                // addressSuccess before hideLoading.
                addressView.addressSuccess(addressModel);
                addressView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // After JsonCallback's handling only hideLoading runs; the view gets no separate
                // failure call.
                super.onError(isFromCache, call, response, e);
                addressView.hideLoading();
            }
        });
    }
}
