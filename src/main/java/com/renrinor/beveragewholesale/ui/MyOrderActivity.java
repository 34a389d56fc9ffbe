/*
 * Lists the user's orders for one status, chosen by three radio tabs that map to "0", "1" and "2",
 * with an indicator bar that slides under the checked tab. Requests go through MyOrderPresenter
 * with status and page, and replies arrive at getMyOrderSuccess. There, isRefresh decides whether
 * the page replaces list (0) or is appended to it (1), and the adapter is then refilled from the
 * whole list. Tab changes, pull-to-refresh and the "app.refresh.data" broadcast each reset to page
 * 1 in replace mode, while load-more moves to the next page. Tapping an order opens
 * OrderDetailsAct with its order_id.
 */
package com.renrinor.beveragewholesale.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.OrderAdapter;
import com.renrinor.beveragewholesale.http.model.controller.MyOrderController;
import com.renrinor.beveragewholesale.http.model.entity.MyOrderModel;
import com.renrinor.beveragewholesale.http.model.presenter.MyOrderPresenter;
import com.renrinor.beveragewholesale.http.model.view.MyOrderView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener ,MyOrderView{

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private OrderAdapter adapter;
    @BindView(R.id.indicator)
    View indicator;
    @BindView(R.id.rabs)
    RadioGroup rabs;
    @BindView(R.id.rb_tab1)
    RadioButton rbTab1;
    @BindView(R.id.rb_tab2)
    RadioButton rbTab2;

    //data
    private String status="0";
    @BindView(R.id.rb_tab3)
    RadioButton rbTab3;
    private List<MyOrderModel.DataBean.ModelsBean> list = new ArrayList<>();
    private int totalPage = 1;
    private int page = 1;
    private int isRefresh = 0;
    private MyOrderController orderController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order, "我的订单",1);
        ButterKnife.bind(this);
        // The receiver registered here is unregistered in onDestroy.
        registerReceiver(receiver, "app.refresh.data");


        status=getIntent().getStringExtra("status");
        rabs.setOnCheckedChangeListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A 5dp divider in color_f7 is drawn between order rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 5.0F), ContextCompat.getColor(mContext, R.color.color_f7)));
        recyclerView.setLayoutManager(manager);
        adapter = new OrderAdapter(mContext);

        // This makes this activity the adapter's load-more listener, showing view_more while
        // loading and view_nomore once stopMore is called.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,View v) {
                // The position matches list because each reply refills the adapter from the whole
                // list.
                MyOrderModel.DataBean.ModelsBean bean=list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", bean.getOrder_id());
                startAct(OrderDetailsAct.class,bundle);
            }
        });

        adapter.addAll(list);
        recyclerView.setAdapter(adapter);

        recyclerView.setRefreshListener(this);


        // The move is posted so that it runs after layout, since tab.getX and getMeasuredWidth are
        // still 0 before that. initCheckedTab posts once more, so the animation starts one queue
        // turn later again.
        rabs.post(new Runnable() {
            @Override
            public void run() {
                initCheckedTab(rbTab1);
            }
        });

        showProgressDialog("请稍候...");

        orderController = new MyOrderPresenter(this, mContext);

        orderController.appMyOrders(status,page);
    }

    private void initCheckedTab(final RadioButton rbTab) {
        rabs.post(new Runnable(){
            @Override
            public void run() {
                buildIndicatorAnimatorTowards(rbTab).start();
            }
        });
    }
    private AnimatorSet buildIndicatorAnimatorTowards(final TextView tab) {
        // The indicator's X and width are animated together toward the tab. For example, an
        // indicator at x 0 with width 100 moving to a tab at x 240 with width 240 ends at x 240
        // with width 240.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(indicator, "X", indicator.getX(), tab.getX());
        final ViewGroup.LayoutParams params = indicator.getLayoutParams();
        ValueAnimator widthAnimator = ValueAnimator.ofInt(params.width, tab.getMeasuredWidth());
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Writing back the layout params triggers a new layout, which is what makes each
                // width step visible.
                params.width = (Integer) valueAnimator.getAnimatedValue();
                indicator.setLayoutParams(params);
            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.playTogether(xAnimator, widthAnimator);
        return animatorSet;
    }
    @Override
    public void onLoadMore() {
        // Marks the next reply to be appended to list instead of replacing it.
        isRefresh = 1;
        // Online, page is advanced before the bound check. With totalPage 3, the calls load pages
        // 2 and 3, and the third call stops the footer. Offline it stays for the retry.
        if (!isNetworkConnected()) {
            adapter.pauseMore();
        } else if(++page > totalPage) {
            adapter.stopMore();
        } else {
            orderController.appMyOrders(status,page);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh returns to page 1 and replace mode, so the reply becomes the whole list.
        isRefresh = 0;
        page = 1;
        orderController.appMyOrders(status,page);

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each tab sets the status that is sent with every later request and slides the indicator
        // under that tab.
        switch (checkedId) {
            case R.id.rb_tab1:
                status="0";
                buildIndicatorAnimatorTowards(rbTab1).start();
                break;
            case R.id.rb_tab2:
                status="1";
                buildIndicatorAnimatorTowards(rbTab2).start();
                break;
            case R.id.rb_tab3:
                status="2";
                buildIndicatorAnimatorTowards(rbTab3).start();
                break;
        }
        // Switching status starts again at page 1 in replace mode, so orders from the previous
        // status are dropped.
        isRefresh = 0;
        page = 1;
        orderController.appMyOrders(status,page);
    }

    @Override
    public void getMyOrderSuccess(MyOrderModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                MyOrderModel.DataBean data= model.getData();
                if(data==null){
                    // Without data, the list becomes empty and the adapter is cleared, while
                    // totalPage keeps its last value.
                    list=new ArrayList<>();
                }else{
                    // Load-more compares against this value, so it stops once page passes the
                    // server's page count.
                    totalPage=data.getTotalPage();
                    // For example, if page 1 brings 10 orders and a load-more reply brings 8 more,
                    // the append case leaves 18 in list and the adapter shows all 18.
                    switch (isRefresh) {
                        case 0:
                            list.clear();
                            list = model.getData().getModels();
                            break;
                        case 1:
                            list.addAll(model.getData().getModels());
                            break;
                    }
                }
                // The adapter is rebuilt from the full list rather than only the new rows, which
                // keeps its positions in step with list.
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                T.showToast(mContext, model.getMsg());
            }
        }
    }

   //data
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断广播的Action
            if (intent.getAction().equals("app.refresh.data")) {
                // The broadcast reloads the current status from page 1, the same way onRefresh
                // does.
                isRefresh = 0;
                page=1;
                orderController.appMyOrders(status,page);
            }
        }
    };

    @Override
    public void hideLoading() {
        // Closes the progress dialog opened in onCreate.
        hideShowProgress();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the receiver stops getting broadcasts
        // once the activity is destroyed.
        if(receiver!=null){
            unregisterReceiver(receiver);
        }
    }
}
