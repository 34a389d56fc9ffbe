/*
 * Shows the details of one order. It requests the order named by the "order_id" intent extra
 * through an info presenter, then fills the status, address block, summary lines and item list
 * from the reply. A broadcast with the action "app.refresh.data" requests the same order again, so
 * other screens can trigger a reload. The receiver is registered in onCreate and unregistered in
 * onDestroy. Tapping the comment button opens CommentActivity with the order id and the current
 * item list.
 */
package com.renrinor.beveragewholesale.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.OrderInfoItemAdapter;
import com.renrinor.beveragewholesale.http.model.controller.OrderInfoController;
import com.renrinor.beveragewholesale.http.model.entity.OrderInfoModel;
import com.renrinor.beveragewholesale.http.model.presenter.OrderInfoPresenter;
import com.renrinor.beveragewholesale.http.model.view.OrderInfoView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;
import com.renrinor.beveragewholesale.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailsAct extends BaseActivity implements OrderInfoView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_note)
    TextView tv_note;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.rl_tab_btn)
    RelativeLayout rl_tab_btn;
    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_address_details)
    TextView tv_address_details;

    private OrderInfoItemAdapter adapter;
    private OrderInfoController infoController;

    private String order_id = "";

    /**
     * Starts empty. It is replaced by the server's list on each reply and shared with both the
     * adapter and the comment screen.
     */
    private List<OrderInfoModel.DataBean.InfoBean> infos = new ArrayList<>();
    /**
     * Only the value 2 shows the address block; any other value hides it.
     */
    private int pick_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details, "订单详情", 1);
        ButterKnife.bind(this);
        // Field initializers run before onCreate, so the receiver declared below is already
        // non-null here.
        registerReceiver(receiver, "app.refresh.data");

        order_id = getIntent().getStringExtra("order_id");

        // The dialog stays up until hideLoading dismisses it.
        showProgressDialog("请稍候...");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider height is 0.5 dp converted to pixels for this screen's density.
        recyclerView.addItemDecoration(
                new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f),
                        ContextCompat.getColor(mContext, R.color.line_color)));
        recyclerView.setLayoutManager(layoutManager);

        infoController = new OrderInfoPresenter(this, mContext);
        infoController.appOrderInfo(order_id);

        // The adapter starts on the empty list; addOrderInfoSuccess later swaps in the server's
        // items.
        adapter = new OrderInfoItemAdapter(infos, mContext);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void addOrderInfoSuccess(OrderInfoModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {

                OrderInfoModel.DataBean dataBean = model.getData();

                if (dataBean != null) {
                    String order_sn = dataBean.getOrder_sn();
                    String created_at = dataBean.getCreated_at();
                    String note = dataBean.getNote();
                    String num = dataBean.getNum();
                    pick_type = dataBean.getPick_type();

                    if (pick_type == 2) {
                        ll_address.setVisibility(View.VISIBLE);

                        tv_name.setText("收货人：" + dataBean.getAddress_member());
                        tv_phone.setText(dataBean.getAddress_mobile());
                        tv_address_details.setText("收货地址：" + dataBean.getAddress_str());
                    } else {
                        ll_address.setVisibility(View.GONE);
                    }

                    int status = dataBean.getStatus();

                    // Status 1 (awaiting payment) hides the button bar. Status 2 shows "completed"
                    // with the bar visible. Status 3 shows "completed" with the bar hidden. Any
                    // other value leaves the earlier text and visibility unchanged.
                    switch (status) {
                        case 1:
                            tv_status.setText("订单待支付");
                            rl_tab_btn.setVisibility(View.GONE);

                            break;
                        case 2:
                            tv_status.setText("订单已完成");
                            rl_tab_btn.setVisibility(View.VISIBLE);

                            break;
                        case 3:
                            rl_tab_btn.setVisibility(View.GONE);
                            tv_status.setText("订单已完成");
                            break;
                    }

                    String order_price = dataBean.getOrder_price();

                    // Each line is always rewritten, with a fallback when the value is empty, so a
                    // reload never leaves stale text. For example, an empty note shows "留言备注：无".
                    if (!Tools.isNull(order_sn)) {
                        tv_order_sn.setText("订单号：" + order_sn);
                    } else {
                        tv_order_sn.setText("订单号：");
                    }

                    if (!Tools.isNull(created_at)) {
                        tv_order_time.setText("下单时间：" + Tools.SubTime3(created_at));
                    } else {
                        tv_order_time.setText("下单时间：");
                    }

                    if (!Tools.isNull(note)) {
                        tv_note.setText("留言备注：" + note);
                    } else {
                        tv_note.setText("留言备注：无");
                    }

                    if (!Tools.isNull(num)) {
                        tv_num.setText(num);
                    } else {
                        tv_num.setText("0");
                    }

                    // A price of "12.50" shows as "￥：12.50". An empty price shows the fixed
                    // default "￥0.00" without the colon.
                    if (!Tools.isNull(order_price)) {
                        tv_money.setText("￥：" + order_price);
                    } else {
                        tv_money.setText("￥0.00");
                    }

                    // The infos field is reassigned so that onClick passes the latest items to the
                    // comment screen.
                    infos = dataBean.getInfo();
                    adapter.setList(infos);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A non-OK status shows the server message and keeps whatever was displayed
                // before.
                T.showToast(mContext, model.getMsg());
            }
        }
    }


    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    /**
     * Reuses the stored order_id, so a refresh reloads the same order and runs the same success
     * callback again.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {// 刷新订单详情
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("app.refresh.data")) {
                infoController.appOrderInfo(order_id);
            }
        }
    };

    @OnClick(R.id.tv_comment)
    public void onClick() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", order_id);
        // The cast is needed because List itself is not Serializable. It works only when the
        // actual list class implements Serializable, as ArrayList does.
        bundle.putSerializable("infos", (Serializable) infos);
        startAct(CommentActivity.class, bundle);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
