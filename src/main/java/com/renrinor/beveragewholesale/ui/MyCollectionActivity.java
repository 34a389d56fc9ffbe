/*
 * Paged list of the user's collected products. onCreate sets up the list and adapter and requests
 * page 1, pull-to-refresh reloads page 1, and reaching the end requests the next page until
 * totalPage is passed. Every reply arrives in addCollectListSuccess, which uses isRefresh to
 * decide whether to replace or extend the local list, then reloads the adapter from it. Tapping an
 * item opens product details with its gid, and a cart broadcast closes the screen.
 */
package com.renrinor.beveragewholesale.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.CollectAdapter;
import com.renrinor.beveragewholesale.http.model.controller.CollectListController;
import com.renrinor.beveragewholesale.http.model.entity.CollectModel;
import com.renrinor.beveragewholesale.http.model.presenter.CollectListPresenter;
import com.renrinor.beveragewholesale.http.model.view.CollectListView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, CollectListView {
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private CollectAdapter adapter;
    private CollectListController controller;
    /**
     * Local copy of every loaded item. The adapter is always refilled from it and item clicks
     * index into it, so its order must match the adapter's positions.
     */
    private List<CollectModel.DataBean.ModelsBean> list = new ArrayList<>();
    private boolean isPrice = false;
    /**
     * Overwritten by each successful reply that carries data; onLoadMore stops once page would go
     * past it.
     */
    private int totalPage = 1;
    private int page = 1;
    /**
     * Set by whichever of onRefresh or onLoadMore ran last and read when the reply arrives, so it
     * decides how that reply is merged.
     */
    private int isRefresh = 0;//0:刷新,1:加载更多
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.app.cart")) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection, "我的收藏", 1);
        ButterKnife.bind(this);
        registerReceiver(receiver, "action.app.cart");
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider is 0.5dp converted to pixels and drawn in the line colour.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f), ContextCompat.getColor(mContext, R.color.line_color)));
        recyclerView.setLayoutManager(manager);
        adapter = new CollectAdapter(this);
        // Registers this activity as the load-more listener, along with the footers used while
        // loading and after loading stops.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        // list is still empty at this point, so this only attaches an empty adapter.
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                //去详情
                CollectModel.DataBean.ModelsBean bean = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", bean.getGid() + "");
                startAct(ProductDetailsActivity.class, bundle);
            }
        });
        controller = new CollectListPresenter(this, mContext);
        // The first request asks for page 1; hideLoading closes this dialog.
        showProgressDialog("请稍候...");
        controller.appGetCollectList(page);
        recyclerView.setRefreshListener(this);
    }

    @Override
    public void onLoadMore() {
        isRefresh = 1;
        // When offline, the footer is paused and page is not advanced, so the next attempt asks
        // for the same page again.
        if (!isNetworkConnected()) {
            adapter.pauseMore();
        } else {
            // Example: with page 2 and totalPage 3, the next call requests page 3. The call after
            // that makes page 4, which is past totalPage, so stopMore runs and nothing is
            // requested.
            page = page + 1;
            if (page > totalPage) {
                adapter.stopMore();
            } else {
                controller.appGetCollectList(page);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = 0;
        // Resets to page 1; because isRefresh is now 0, the reply replaces the list.
        page = 1;
        controller.appGetCollectList(page);
    }

    @Override
    public void addCollectListSuccess(CollectModel requestModel) {
        // The swipe indicator is stopped on every reply, including a failed or empty one.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        if (requestModel != null) {
            if (requestModel.getStatus() == HttpUtil.RESULT_OK) {//请求成功
                CollectModel.DataBean data = requestModel.getData();
                // A successful reply with no data empties the list, so the adapter is cleared
                // below as well.
                if (data == null) {
                    list = new ArrayList<CollectModel.DataBean.ModelsBean>();
                } else {
                    totalPage = data.getTotalPage();
                    switch (isRefresh) {
                        case 0://刷新
                            list.clear();
                            // On refresh, the old items are dropped and list becomes the models
                            // list from the reply.
                            list = requestModel.getData().getModels();
                            break;
                        case 1://加载更多
                            // On load more, the new page goes after the items already held; for
                            // example, 10 held plus 10 new gives 20 positions for the click
                            // handler.
                            list.addAll(requestModel.getData().getModels());
                            break;
                    }
                }
                // The adapter is emptied and refilled from list instead of being updated piece by
                // piece, so its positions always follow list.
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // A status other than OK leaves the list and adapter untouched and only shows the
                // server's message.
                T.showAnimToast(mContext, requestModel.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

}
