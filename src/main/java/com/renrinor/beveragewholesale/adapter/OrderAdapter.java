/*
 * Shows the user's orders, one row per order with its number, time, item count, price and status,
 * plus a nested RecyclerView listing the order's goods. Each holder sets up its nested list once;
 * every bind then gives it a fresh ShopCardItemAdapter over that order's goods. Clicks on a nested
 * goods row are forwarded to the outer adapter's mItemClickListener with the position reported by
 * the nested adapter.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.luck.easyrecyclerview.swipe.MyLayoutManager;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.MyOrderModel;
import com.renrinor.beveragewholesale.util.Tools;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderAdapter extends RecyclerArrayAdapter<MyOrderModel.DataBean.ModelsBean> {
	private Context mContext;
	
	public OrderAdapter(Context context) {
		super(context);
		this.mContext = context;
	}
	
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		return new CouponViewHolder(parent);
	}
	
	public class CouponViewHolder extends BaseViewHolder<MyOrderModel.DataBean.ModelsBean> {
		
		RecyclerView recyclerView;
		TextView     tv_order_number;
		TextView     tv_order_time;
		TextView     tv_num;
		TextView     tv_money;
		TextView     tv_status;
		
		
		public CouponViewHolder(ViewGroup parent) {
			super(parent, R.layout.order_item);
			
			recyclerView = $(R.id.recyclerView);
			tv_order_number = (TextView) $(R.id.tv_order_number);
			tv_order_time = (TextView) $(R.id.tv_order_time);
			tv_num = ((TextView) $(R.id.tv_num));
			tv_money = ((TextView) $(R.id.tv_money));
			tv_status = ((TextView) $(R.id.tv_status));
			
			// Layout manager, animator and divider are set once per holder; addItemDecoration adds
			// a further decoration on every call, so doing this in setData would stack dividers on
			// recycled rows.
			MyLayoutManager manager = new MyLayoutManager(mContext);
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			// The divider is 0.5dp converted to pixels by Utils.dip2px and drawn in line_color.
			recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5F), ContextCompat.getColor(mContext, R.color.line_color)));
			
			recyclerView.setLayoutManager(manager);
		}
		
		@Override
		public void setData(MyOrderModel.DataBean.ModelsBean dataBean, int p) {
			String order_sn = dataBean.getOrder_sn();
			String created_at = dataBean.getCreated_at();
			// Appending "" turns the count into text, e.g. 3 becomes "3".
			String goodsNum = dataBean.getGoods_num() + "";
			
			if (!Tools.isNull(order_sn)) {
				tv_order_number.setText("订单号：" + order_sn);
			} else {
				tv_order_number.setText("订单号：");
			}
			// Rows without a creation time get an empty string so a recycled row does not show
			// another order's time.
			if (!Tools.isNull(created_at)) {
				tv_order_time.setText(Tools.SubTime3(created_at));
			} else {
				tv_order_time.setText("");
			}
			if (!Tools.isNull(goodsNum)) {
				tv_num.setText(goodsNum);
			} else {
				tv_num.setText("0");
			}
			
			// The price is shown exactly as getOrder_price returns it after a yuan sign, e.g. 12.5
			// shows as "￥12.5".
			tv_money.setText("￥" + dataBean.getOrder_price());
			int status = dataBean.getStatus();
			
			// Statuses 1, 2 and 3 have a label; any other value clears the previously bound row's.
			switch (status) {
				case 1:
					// In progress uses tab_color_true; completed and rated both use
					// tab_color_false.
					tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_true));
					tv_status.setText("进行中");
					break;
				case 2:
					tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_false));
					tv_status.setText("已完成");
					break;
				case 3:
					tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.tab_color_false));
					tv_status.setText("已评价");
					break;
				default:
					tv_status.setText("");
					break;
			}
			List<MyOrderModel.DataBean.ModelsBean.OrderInfoBean> orderInfo = dataBean.getOrderInfo();
			
			// A null goods list is swapped for an empty one, so the nested adapter always receives
			// a list.
			if (orderInfo == null) {
				orderInfo = new ArrayList<MyOrderModel.DataBean.ModelsBean.OrderInfoBean>();
			}
			// A new nested adapter is built on every bind and replaces the one left on the
			// recycled row.
			ShopCardItemAdapter shopCardItemAdapter = new ShopCardItemAdapter(p, orderInfo, mContext);
			recyclerView.setAdapter(shopCardItemAdapter);
			shopCardItemAdapter.setOnItemClickListener(new ShopCardItemAdapter.OnItemClickListener() {
				@Override
				public void onItemClick(int position, View v) {
					// The outer listener is read at click time, so one set after binding still
					// receives clicks.
					if (mItemClickListener != null) {
						mItemClickListener.onItemClick(position, v);
					}
				}
			});
		}
	}
}
