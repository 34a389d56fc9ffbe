/*
 * Shows the user's expired vouchers in a pull-to-refresh list with a load-more footer. onCreate
 * binds the views, builds the adapter and asks the presenter for vouchers in state "2". onRefresh
 * and onLoadMore repeat that request, and isRefresh records which of them asked, so
 * voucherstSuccess either replaces or appends to list. list is the backing copy, and each
 * successful response refills the adapter from it. The progress dialog opened in onCreate is
 * closed through hideLoading.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.OverdueCouponAdapter;
import com.renrinor.beveragewholesale.http.model.controller.MyVouchersController;
import com.renrinor.beveragewholesale.http.model.entity.MyVouchersModel;
import com.renrinor.beveragewholesale.http.model.presenter.MyVouchersPresenter;
import com.renrinor.beveragewholesale.http.model.view.MyVoucherstView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：已过期优惠券
 */
public class OverdueCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, MyVoucherstView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private MyVouchersController vouchersController;

    private OverdueCouponAdapter adapter;
    private List<MyVouchersModel.DataBean> list = new ArrayList<>();
    private int totalPage = 1;                   // 总页数
    private int page = 1;
    /**
     * 0 means the next response replaces list and 1 means it is appended; onRefresh and onLoadMore
     * set it before they request.
     */
    private int isRefresh = 0;                   // 是否下拉刷新 0
    private String state = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overdue_coupon, "已过期优惠券", 1);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        adapter = new OverdueCouponAdapter(mContext);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });
        // list is still empty here, so the screen starts empty until the first response arrives.
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);

        showProgressDialog("请稍候...");
        vouchersController = new MyVouchersPresenter(this, mContext);
        vouchersController.appMyVouchers(state);
    }

    @Override
    public void onLoadMore() {
        // This is set before any branch runs, so even a paused or stopped load leaves the next
        // response in append mode until a refresh resets it.
        isRefresh = 1;
        if (!isNetworkConnected()) {
            // While offline the footer is paused, and the page kept, so loading can resume later.
            // stopMore shows the view_nomore layout set in onCreate.
            adapter.pauseMore();
        } else if (++page > totalPage) {
            // Advanced before the bound check. From page 1 with totalPage 1, the first load-more
            // gives 2 > 1 and shows the no-more footer.
            adapter.stopMore();
        } else {
            vouchersController.appMyVouchers(state);
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = 0;
        page = 1;
        vouchersController.appMyVouchers(state);
    }

    @Override
    public void voucherstSuccess(MyVouchersModel model) {
        // A null model is ignored, and the list and adapter stay as they were.
        if (null != model) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                List<MyVouchersModel.DataBean> data = model.getData();
                // Null data empties the list even during a load-more, so the adapter is cleared
                // below and nothing is shown.
                if (null == data) {
                    list = new ArrayList<>();
                } else {
                    switch (isRefresh) {
                        case 0:
                            list.clear();
                            // The old list is emptied and the response list itself becomes the
                            // backing list, so later appends add into it.
                            list = data;
                            break;
                        case 1:
                            // New items are appended to what is already held; for example, 10
                            // shown plus 10 received gives 20 items after the refill.
                            list.addAll(data);
                            break;
                    }
                }
                // The adapter is cleared and refilled from the whole list rather than given only
                // the new items, so it always mirrors list.
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                T.showToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
