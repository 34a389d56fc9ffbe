/*
 * Shows the user's vouchers in a list, fetched through MyVouchersPresenter with state "1"; each
 * reply reaches voucherstSuccess, which rebuilds list and reloads the adapter from it. When the
 * intent extra "type" is 1, the screen works as a picker. It shows only vouchers whose full_money
 * is below the order total from "money", and tapping a row finishes with that voucher's dec_money
 * and id as the result. With any other type, every voucher is listed and row taps do nothing.
 * Pull-to-refresh and load-more send the same request again.
 */
package com.renrinor.beveragewholesale.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.MyCouponAdapter;
import com.renrinor.beveragewholesale.http.model.controller.MyVouchersController;
import com.renrinor.beveragewholesale.http.model.entity.MyVouchersModel;
import com.renrinor.beveragewholesale.http.model.presenter.MyVouchersPresenter;
import com.renrinor.beveragewholesale.http.model.view.MyVoucherstView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

//我的优惠券
public class MyCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener ,MyVoucherstView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private MyCouponAdapter adapter;
    @BindView(R.id.tv_more_overdue)
    TextView tvMoreOverdue;
    @BindView(R.id.tv_explain)
    TextView tv_explain;

    //data
    private int type=0;
    /**
     * These are the rows the adapter shows; item clicks index into this list by adapter position.
     */
    private List<MyVouchersModel.DataBean> list = new ArrayList<>();
    private int totalPage = 1;
    private int page = 1;
    private int isRefresh = 0;
    private MyVouchersController vouchersController;
    /**
     * This is the only request argument, sent unchanged by onCreate, onRefresh and onLoadMore.
     */
    private String state="1";
    /**
     * Only filled when type is 1; a voucher is offered only if this total is strictly greater than
     * its full_money.
     */
    private double orderMoney=0.00;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, the plain listing mode.
        type=getIntent().getIntExtra("type",0);
        if(type==1) {
            setContentView(R.layout.activity_my_coupon, "我的优惠券", "不使用优惠券",1);
             // This reads the order total only in picker mode; otherwise orderMoney stays 0.00.
             orderMoney = getIntent().getDoubleExtra("money", 0);
        }else{
            setContentView(R.layout.activity_my_coupon, "我的优惠券",1);
        }
        ButterKnife.bind(this);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(manager);
        adapter = new MyCouponAdapter(mContext);
        // The adapter gets the same type and orderMoney values that the filter in voucherstSuccess
        // uses.
        adapter.setType(type);
        adapter.setOrderMoney(orderMoney);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position,View v) {
                // The position matches list because every successful reply clears the adapter and
                // refills it from list.
                MyVouchersModel.DataBean bean = list.get(position);
                if (type == 1) {
                    String dec_money=bean.getDec_money();
                    String vid=bean.getId();
                    // The caller receives the voucher's dec_money string and its id under "vid";
                    // in plain mode the tap is ignored.
                    setResult(RESULT_OK,new Intent().putExtra("dec_money",dec_money).putExtra("vid",vid));
                    finish();
                }
            }
        });
        // The list is still empty here; rows arrive only when voucherstSuccess runs.
        adapter.addAll(list);

        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);

        // The dialog stays up until hideLoading is called.
        showProgressDialog("请稍候...");

        vouchersController = new MyVouchersPresenter(this, mContext);
        vouchersController.appMyVouchers(state);
    }

    @Override
    public void rightClick() {
        super.rightClick();
        // Finishes with RESULT_OK but an empty dec_money and vid "0" in place of a voucher's
        // values.
        setResult(RESULT_OK,new Intent().putExtra("dec_money","").putExtra("vid","0"));
        finish();
    }

    @OnClick({R.id.tv_more_overdue,R.id.tv_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_overdue:
                startAct(OverdueCouponActivity.class);
                break;
            case R.id.tv_explain:

                break;
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = 1;
        if (!isNetworkConnected()) {
            adapter.pauseMore();
        } else if(++page > totalPage) {
            adapter.stopMore();
        } else {
            vouchersController.appMyVouchers(state);
        }
    }

    @Override
    public void onRefresh() {
        // This resets the counters and fetches the whole list again with the same state.
        isRefresh = 0;
        page = 1;
        vouchersController.appMyVouchers(state);

    }

    @Override
    public void voucherstSuccess(MyVouchersModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                List<MyVouchersModel.DataBean> data= model.getData() ;
                if(data==null){
                    data=new ArrayList<>();
                }
               // In picker mode, list is rebuilt from only the vouchers that qualify. For example,
               // with an order total of 100, full_money "80" is kept while "100" is dropped.
               if(type==1){
                   list.clear();
                   for (MyVouchersModel.DataBean item:data){
                       String full_money=item.getFull_money();
                       // Items for which Tools.isNull reports full_money are left out rather than
                       // parsed.
                       if(!Tools.isNull(full_money)){
                           double price =Double.parseDouble(full_money);
                           if(orderMoney>price){
                               list.add(item);
                           }
                       }
                   }
               }else{
                   // Outside picker mode, the reply's list becomes list itself, so each reply
                   // replaces the previous rows rather than adding to them.
                   list=data;
               }

                // The adapter is emptied and refilled from list so that its positions stay equal
                // to list indexes.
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
        // Closes the dialog opened in onCreate through BaseActivity's hideShowProgress.
        hideShowProgress();
    }
}
