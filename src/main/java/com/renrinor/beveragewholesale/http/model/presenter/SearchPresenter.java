/*
 * Posts a product search/listing request and reports the result back to the screen. appGoodsLists
 * packs its six arguments into form parameters, posts them to HttpUtil.GOODS_LISTS and gives the
 * request a JsonCallback that parses the body into SearchListModel. On success the view gets the
 * model and then hideLoading. On error the inherited error handling runs and then hideLoading, so
 * searchListSuccess is not called.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.SearchController;
import com.renrinor.beveragewholesale.http.model.entity.SearchListModel;
import com.renrinor.beveragewholesale.http.model.view.SearchListView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class SearchPresenter implements SearchController{
    /**
     * The class simple name, "SearchPresenter", is the cache key, so every search shares one key
     * whatever parameters it sends.
     */
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private SearchListView searchListView;

    public SearchPresenter(SearchListView searchListView, Context mContext) {
        this.searchListView = searchListView;
        this.mContext = mContext;
    }


    @Override
    public void appGoodsLists(int page, String keywords, String sort, String tid, String tid2, String gids) {
        HttpParams params = new HttpParams();
        params.put("keywords", keywords);
        params.put("sort", sort);
        params.put("tid", tid);
        params.put("tid2", tid2);
        // The page number is sent as text, e.g. 2 becomes "2".
        params.put("page", page + "");
        params.put("gids", gids);
        // The presenter instance is the request tag, which groups its calls under this object.
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.GOODS_LISTS)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(params);

        postRequest.execute(new JsonCallback<SearchListModel>(mContext, SearchListModel.class) {
            @Override
            public void onResponse(boolean isFromCache, SearchListModel searchListModel, Request request, @Nullable Response response) {
                searchListView.searchListSuccess(searchListModel);
                searchListView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(isFromCache, call, response, e);
                searchListView.hideLoading();
            }
        });
    }
}
