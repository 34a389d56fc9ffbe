/*
 * Sends one add-to-cart POST built from the goods id, batch id and quantity, and reports the
 * result to the AddCartView given at construction. appAddCart fills form parameters, tags the
 * request with this presenter and runs it asynchronously through a JsonCallback that turns the
 * body into an AddCartModel. On success the model goes to addCartSuccess before hideLoading; on
 * failure JsonCallback's own onError runs, then hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.AddCartController;
import com.renrinor.beveragewholesale.http.model.entity.AddCartModel;
import com.renrinor.beveragewholesale.http.model.view.AddCartView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts one add-to-cart request per call.
 */
public class AddCartPresenter implements AddCartController {
    /**
     * getSimpleName of the runtime class, "AddCartPresenter" here, which becomes the cache key for
     * every request this class sends.
     */
    private final String TAG = getClass().getSimpleName();
    private AddCartView addCartView;
    private Context mContext;

    public AddCartPresenter(AddCartView addCartView, Context context) {
        this.addCartView = addCartView;
        this.mContext = context;
    }

    @Override
    public void appAddCart(String gid, String batch_id, String num) {

        // All three values are sent as strings exactly as passed, so the caller formats num, for
        // example "3".
        HttpParams httpParams = new HttpParams();
        httpParams.put("gid", gid);
        httpParams.put("batch_id", batch_id);
        httpParams.put("num", num);

        // tag(this) lets the library cancel pending requests by this presenter's tag. The cache
        // key is the class name and does not include gid, batch_id or num, so all add-to-cart
        // calls share one key.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.ADD_CART)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        // mContext is handed to JsonCallback together with the model class it parses into.
        postRequest.execute(new JsonCallback<AddCartModel>(mContext,AddCartModel.class) {
            @Override
            public void onResponse(boolean isFromCache, AddCartModel addCartModel, Request request, @Nullable Response response) {
                addCartView.addCartSuccess(addCartModel);
                addCartView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // The base error handling runs first. hideLoading then ends the loading state on
                // failure as well as on success.
                super.onError(isFromCache, call, response, e);
                addCartView.hideLoading();
            }
        });

    }
}
