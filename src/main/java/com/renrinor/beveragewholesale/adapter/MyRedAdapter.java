/*
 * Shows the user's red packets in a RecyclerArrayAdapter list, one red_item row per entry. setData
 * writes only the amount and the expiry date, each with a fallback for a missing value.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.MyRedPackagesModel;
import com.renrinor.beveragewholesale.util.Tools;

public class MyRedAdapter extends RecyclerArrayAdapter<MyRedPackagesModel.DataBean> {
	private Context mContext;
	private int     type;
	private double  orderMoney;
	
	
	public MyRedAdapter(Context context) {
		super(context);
		this.mContext = context;
	}
	
	
	public void setOrderMoney(double orderMoney) {
		this.orderMoney = orderMoney;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		// All view types share this holder and its red_item layout.
		return new CouponViewHolder(parent);
	}
	
	public class CouponViewHolder extends BaseViewHolder<MyRedPackagesModel.DataBean> {
		
		TextView tv_coupon_type;
		TextView tv_coupon_money;
		TextView tv_coupon_http;
		TextView tv_coupon_flag;
		TextView tv_time_line;
		
		
		public CouponViewHolder(ViewGroup parent) {
			super(parent, R.layout.red_item);
			tv_coupon_type = $(R.id.tv_coupon_type);
			tv_coupon_money = $(R.id.tv_coupon_money);
			tv_coupon_http = $(R.id.tv_coupon_http);
			tv_coupon_flag = $(R.id.tv_coupon_flag);
			tv_time_line = $(R.id.tv_time_line);
			
		}
		
		@Override
		public void setData(MyRedPackagesModel.DataBean dataBean, int p) {
			String amount = dataBean.getAmount();
			String effective_time = dataBean.getEffective_time();
			
			// A missing amount shows "0", which also replaces any value left from a recycled row.
			if (!Tools.isNull(amount)) {
				tv_coupon_money.setText(amount);
			} else {
				tv_coupon_money.setText("0");
			}
			// A date is formatted by Tools.SubTime3; without one only the label remains, e.g.
			// "有效期至：" followed by nothing.
			if (!Tools.isNull(effective_time)) {
				tv_time_line.setText("有效期至："+Tools.SubTime3(effective_time));
			} else {
				tv_time_line.setText("有效期至：");
			}
			
		}
	}
	

	
}
