/*
 * Submits a new delivery address and hands the parsed reply to an AddressView. appAddress copies
 * its six strings into form fields, posts them to the add-address endpoint tagged with this
 * presenter, and parses the reply into an AddressModel through a JsonCallback. Success calls
 * addressSuccess and then hideLoading; failure runs the base onError and then hideLoading.
 * EditAddressPresenter reports through the same view type and model.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.AddAddressController;
import com.renrinor.beveragewholesale.http.model.entity.AddressModel;
import com.renrinor.beveragewholesale.http.model.view.AddressView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AddressPresenter implements AddAddressController {
    /**
     * "AddressPresenter", used as the request's cache key.
     */
    private final String TAG = getClass().getSimpleName();
    private AddressView addressView;
    private Context mContext;

    public AddressPresenter(AddressView addressView, Context context) {
        this.addressView = addressView;
        this.mContext = context;
    }

    @Override
    public void appAddress(String name, String phone, String province, String city, String town, String street) {
        // Form keys differ from the argument names: name is sent as "uname" and phone as "mobile";
        // province, city, town and street keep their names.
        HttpParams httpParams = new HttpParams();
        httpParams.put("uname", name);
        httpParams.put("mobile", phone);
        httpParams.put("province", province);
        httpParams.put("city", city);
        httpParams.put("town", town);
        httpParams.put("street", street);

        // Every add-address call uses the same cache key because it is built from the class name
        // only, not from the address fields.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.ADD_ADDRESS)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<AddressModel>(mContext,AddressModel.class) {
            @Override
            public void onResponse(boolean isFromCache, AddressModel addressModel, Request request, @Nullable Response response) {
                // The parsed model reaches the view before hideLoading, so the view handles the
                // result while still in its loading state.
                addressView.addressSuccess(addressModel);
                addressView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // After JsonCallback's handling, only the loading indicator is cleared;
                // addressView gets no error callback.
                super.onError(isFromCache, call, response, e);
                addressView.hideLoading();
            }
        });

    }
}
