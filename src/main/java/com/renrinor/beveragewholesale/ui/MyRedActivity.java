/*
 * Shows the user's red packets in a pull-to-refresh list filled by MyRedPackagesPresenter. The
 * presenter answers through myRedPackagesSuccess with the data and through hideLoading to dismiss
 * the progress dialog. When the activity is started with the extra "type" equal to 1, the screen
 * acts as a picker. Tapping a row then finishes with RESULT_OK, carrying that row's "amount" and
 * "rid". The title bar's right button finishes with an empty amount and rid "0" instead. A refresh
 * re-requests the whole list and replaces the rows shown.
 */
package com.renrinor.beveragewholesale.ui;

import android.content.Intent;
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
import com.renrinor.beveragewholesale.adapter.MyRedAdapter;
import com.renrinor.beveragewholesale.http.model.controller.MyRedPackagesController;
import com.renrinor.beveragewholesale.http.model.entity.MyRedPackagesModel;
import com.renrinor.beveragewholesale.http.model.presenter.MyRedPackagesPresenter;
import com.renrinor.beveragewholesale.http.model.view.MyRedPackagesView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;

import java.util.ArrayList;
import java.util.List;

/**
 * description：我的红包
 */

public class MyRedActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, MyRedPackagesView {


    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private MyRedAdapter adapter;
    /**
     * Rows currently shown. onItemClick indexes into this list, so it is reassigned together with
     * every adapter refill.
     */
    private List<MyRedPackagesModel.DataBean> list = new ArrayList<>();

    private int totalPage = 1;
    private int page = 1;

    private int isRefresh = 0;


    /**
     * 1 means picker mode, read from the "type" extra with a default of 0. It chooses the title
     * bar that has the right-hand button, enables the row-click result, and is passed on to the
     * adapter.
     */
    private int type = 0;
    /**
     * Order total from the "money" extra. It is read only in picker mode, stays 0 otherwise, and
     * is handed to the adapter.
     */
    private double orderMoney = 0;
    private MyRedPackagesController packagesController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setContentView(R.layout.activity_my_red, "我的红包", "不使用红包", 1);
            orderMoney = getIntent().getDoubleExtra("money", 0);
        } else {
            setContentView(R.layout.activity_my_red, "我的红包", 1);
        }
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        adapter = new MyRedAdapter(mContext);
        adapter.setType(type);
        adapter.setOrderMoney(orderMoney);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (type == 1) {
                    // The click position is used directly as an index into list, so the adapter
                    // must hold the same items in the same order, with no header ahead of them.
                    MyRedPackagesModel.DataBean dataBean = list.get(position);
                    String rid = dataBean.getRid();
                    String amount = dataBean.getAmount();
                    setResult(RESULT_OK, new Intent().putExtra("amount", amount).putExtra("rid", rid));
                    finish();
                }
            }
        });
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        // Dismissed when the presenter calls hideLoading.
        showProgressDialog("请稍候...");
        packagesController = new MyRedPackagesPresenter(this, mContext);
        packagesController.appMyRedPackages();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // An empty amount with rid "0" is the result for choosing no red packet; a row tap returns
        // that row's own values instead.
        setResult(RESULT_OK, new Intent().putExtra("amount", "").putExtra("rid", "0"));
        finish();
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
        // Sends the same request as onCreate without a page number, so the reply replaces the list
        // rather than extending it.
        packagesController.appMyRedPackages();
    }

    @Override
    public void myRedPackagesSuccess(MyRedPackagesModel myRedPackagesModel) {
        if (myRedPackagesModel != null) {
            // The refresh spinner is stopped for any non-null reply, whether its status is OK or
            // an error.
            recyclerView.getSwipeToRefresh().setRefreshing(false);
            if (myRedPackagesModel.getStatus() == HttpUtil.RESULT_OK) {
                List<MyRedPackagesModel.DataBean> data = myRedPackagesModel.getData();
                // A missing data list is treated as empty, so the rows are cleared instead of
                // throwing.
                if (data == null) {
                    data = new ArrayList<>();
                }
                list = data;
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                T.showToast(mContext, myRedPackagesModel.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
