/*
 * Shows expired vouchers in a RecyclerArrayAdapter list using the overdue_coupon_item layout. Each
 * row gets the amount with a yuan sign, the title and the expiry date, with fallbacks for a
 * missing amount or date.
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

public class OverdueCouponAdapter extends RecyclerArrayAdapter<MyVouchersModel.DataBean> {
	private Context mContext;
	
	public OverdueCouponAdapter(Context context) {
		super(context);
		this.mContext = context;
	}
	
	@Override
	public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
		// All view types use this holder.
		return new CouponViewHolder(parent);
	}
	
	public class CouponViewHolder extends BaseViewHolder<MyVouchersModel.DataBean> {
		
		TextView tv_coupon_type;
		TextView tv_coupon_money;
		TextView tv_coupon_title;
		TextView tv_coupon_flag;
		TextView tv_time_line;
		
		
		public CouponViewHolder(ViewGroup parent) {
			super(parent, R.layout.overdue_coupon_item);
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
			
			// The amount carries a yuan sign; a missing one shows "￥0", the int 0 being appended
			// as text.
			if (!Tools.isNull(dec_money)) {
				tv_coupon_money.setText("￥" + dec_money);
			} else {
				tv_coupon_money.setText("￥" + 0);
			}
			// The title is set unchecked, as returned by getTitle.
			tv_coupon_title.setText(title);
			// With no date only the label is written, which clears a recycled row's previous date.
			if (!Tools.isNull(effective_time)) {
				tv_time_line.setText("有效期至："+Tools.SubTime3(effective_time));
			} else {
				tv_time_line.setText("有效期至：");
			}
			
		}
	}
}
