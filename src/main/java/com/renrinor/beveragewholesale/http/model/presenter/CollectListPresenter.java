/*
 * Requests one page of the user's collection list and passes the parsed CollectModel to the
 * CollectListView. appGetCollectList turns the int page into a form field, posts to the my-collect
 * endpoint tagged with this presenter, and parses the reply through a JsonCallback. Success calls
 * addCollectListSuccess and then hideLoading; failure runs the base onError and then hideLoading.
 */
package com.renrinor.beveragewholesale.http.model.presenter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.model.HttpParams;
import com.lzy.okhttputils.request.PostRequest;
import com.renrinor.beveragewholesale.callback.JsonCallback;
import com.renrinor.beveragewholesale.http.model.controller.CollectListController;
import com.renrinor.beveragewholesale.http.model.entity.CollectModel;
import com.renrinor.beveragewholesale.http.model.view.CollectListView;
import com.renrinor.beveragewholesale.util.HttpUtil;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class CollectListPresenter implements CollectListController {

    /**
     * "CollectListPresenter", the cache key shared by all pages.
     */
    private final String TAG = getClass().getSimpleName();
    private CollectListView collectListView;
    private Context mContext;

    public CollectListPresenter(CollectListView collectListView,Context context) {
        this.collectListView = collectListView;
        this.mContext = context;
    }

    @Override
    public void appGetCollectList(int page) {
        HttpParams httpParams = new HttpParams();
        // page is sent as text, so page 2 goes out as "2". Zero or negative values are sent
        // unchanged.
        httpParams.put("page",page+"");

        // Because the key is the class name only, page 1 and page 2 are both stored under
        // "CollectListPresenter".
        PostRequest postRequest = OkHttpUtils.post(HttpUtil.MY_COLLECT)
                .tag(this)
                .cacheMode(CacheMode.DEFAULT)
                .cacheKey(TAG)
                .params(httpParams);

        postRequest.execute(new JsonCallback<CollectModel>(mContext,CollectModel.class) {
            @Override
            public void onResponse(boolean isFromCache, CollectModel collectModel, Request request, @Nullable Response response) {
                // Each page's model is passed to addCollectListSuccess on its own; combining pages
                // is left to the view.
                collectListView.addCollectListSuccess(collectModel);
                collectListView.hideLoading();
            }

            @Override
            public void onError(boolean isFromCache, Call call, @Nullable Response response, @Nullable Exception e) {
                // On failure the page's data never reaches the view; only the loading indicator is
                // cleared.
                super.onError(isFromCache, call, response, e);
                collectListView.hideLoading();
            }
        });

    }
}
