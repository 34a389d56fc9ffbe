/*
 * Shows cart entries on the order submission screen: round thumbnail, name, specification, price
 * and quantity, with an optional tap listener. The list comes from the constructor or setList, and
 * onBindViewHolder writes one entry per row, substituting fallback text for missing name, spec or
 * price.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.glide.GlideCircleTransform;
import com.renrinor.beveragewholesale.http.model.entity.CartListModel;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class OrderSubmitAdapter extends RecyclerView.Adapter<OrderSubmitAdapter.ViewHolder> {
	
	private Context                        mContext;
	/**
	 * The constructor replaces this default, so a null list passed in makes getItemCount throw.
	 */
	private List<CartListModel.DataBean.CartsBean> list = new ArrayList<>();
	
	public OrderSubmitAdapter(Context context, List<CartListModel.DataBean.CartsBean> list) {
		this.mContext = context;
		this.list = list;
	}
	
	protected OnItemClickListener mItemClickListener;
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
	}
	
	//传递数据源
	public void setList(List<CartListModel.DataBean.CartsBean> list) {
		// Swaps the list without notifying; the caller must call a notify method for rows to
		// refresh.
		this.list = list;
	}
	
	
	@Override
	public OrderSubmitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rootView = LayoutInflater.from(mContext).inflate(R.layout.order_submit_item, parent, false);
		ViewHolder holder = new ViewHolder(rootView);
		return holder;
	}
	
	
	@Override
	public void onBindViewHolder(final OrderSubmitAdapter.ViewHolder holder, int p) {
		CartListModel.DataBean.CartsBean cartsBean = list.get(p);
		String img = cartsBean.getGoods_thumb();
		String goods_name = cartsBean.getGoods_name();
		String propertyTags = cartsBean.getPropertyTags();
		String price = cartsBean.getPrice();
		String num = cartsBean.getNum();
		// Each text has a fallback so a recycled row shows no stale value, e.g. a missing price
		// shows "￥0".
		if (!Tools.isNull(goods_name)) {
			holder.tv_title.setText(goods_name);
		} else {
			holder.tv_title.setText("");
		}
		if (!Tools.isNull(propertyTags)) {
			holder.tv_spec.setText("规格："+propertyTags);
		} else {
			holder.tv_spec.setText("规格：");
		}
		if (!Tools.isNull(price)) {
			holder.tv_money.setText("￥"+price);
		} else {
			holder.tv_money.setText("￥0");
		}
		// The quantity is not checked, so a null value shows as "x null".
		holder.tv_num.setText("x "+num);
		// The thumbnail is center-cropped then clipped to a circle by GlideCircleTransform; with
		// no path check, a null thumbnail yields BASE_IMAGE followed by "null".
		Glide.with(mContext).load(HttpUtil.BASE_IMAGE + img).centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transform(new GlideCircleTransform(mContext))
				.into(holder.iv_banner);
		// Only rows bound after setOnItemClickListener get a click handler, and it reports the
		// position at click time.
		if (mItemClickListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
				}
			});
		}
	}
	
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		
		ImageView iv_banner;
		TextView  tv_title;
		TextView  tv_spec;
		TextView  tv_money;
		TextView  tv_num;
		public ViewHolder(View view) {
			super(view);
			iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
			tv_title = (TextView) view.findViewById(R.id.tv_title);
			tv_spec = (TextView) view.findViewById(R.id.tv_spec);
			tv_money = (TextView) view.findViewById(R.id.tv_money);
			tv_num = (TextView) view.findViewById(R.id.tv_num);
		}
	}
	
	/**
	 * The position comes from getAdapterPosition and can be RecyclerView.NO_POSITION (-1) while a
	 * layout is pending.
	 */
	public interface OnItemClickListener {
		void onItemClick(int position, View v);
	}
}
