/*
 * Shows the user's vouchers in a RecyclerArrayAdapter list; the base adapter holds the items and
 * passes each one with its position to CouponViewHolder.setData. Each row shows the amount, title
 * and expiry date, with a fallback when the amount or date is missing.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.MyVouchersModel;
import com.renrinor.beveragewholesale.util.Tools;

public class MyCouponAdapter extends RecyclerArrayAdapter<MyVouchersModel.DataBean> {
	private Context mContext;
	private int     type;
	private double  orderMoney;
	
	public MyCouponAdapter(Context context) {
		super(context);
		this.mContext = context;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setOrderMoney(double orderMoney) {
		this.orderMoney = orderMoney;
	}
	
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		// Every view type gets the same holder, so all rows use the coupon_item layout.
		return new CouponViewHolder(parent);
	}
	
	public class CouponViewHolder extends BaseViewHolder<MyVouchersModel.DataBean> {
		
		TextView tv_coupon_type;
		TextView tv_coupon_money;
		TextView tv_coupon_title;
		TextView tv_coupon_flag;
		TextView tv_time_line;
		
		
		public CouponViewHolder(ViewGroup parent) {
			super(parent, R.layout.coupon_item);
			tv_coupon_type = $(R.id.tv_coupon_type);
			tv_coupon_money = $(R.id.tv_coupon_money);
			tv_coupon_title = $(R.id.tv_coupon_title);
			tv_coupon_flag = $(R.id.tv_coupon_flag);
			tv_time_line = $(R.id.tv_time_line);
			
		}
		
		@Override
		public void setData(MyVouchersModel.DataBean dataBean, int p) {
			String dec_money = dataBean.getDec_money();
			String title = dataBean.getTitle();
			String effective_time = dataBean.getEffective_time();
			
			// When Tools.isNull reports the amount missing, "0" is written instead; the fallback
			// also overwrites a recycled row's earlier amount.
			if (!Tools.isNull(dec_money)) {
				tv_coupon_money.setText(dec_money);
			} else {
				tv_coupon_money.setText("0");
			}
			// Written without a check, so whatever getTitle returns is shown as is.
			tv_coupon_title.setText(title);
			// The expiry text goes through Tools.SubTime3; with no date only the label is written,
			// so a recycled row does not keep an earlier date.
			if (!Tools.isNull(effective_time)) {
				tv_time_line.setText("有效期至："+Tools.SubTime3(effective_time));
			} else {
				tv_time_line.setText("有效期至：");
			}
			
	
		}
	}
	

	
}
