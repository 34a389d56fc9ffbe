/*
 * Shows the goods of one order in detail rows: thumbnail, name, specification and price. The
 * caller owns the list passed to the constructor or setList, and each bind reads one entry by
 * position. Thumbnails are loaded from HttpUtil.BASE_IMAGE plus the item's path, with a
 * placeholder while loading or when no path exists.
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
import com.renrinor.beveragewholesale.http.model.entity.OrderInfoModel;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class OrderInfoItemAdapter extends RecyclerView.Adapter<OrderInfoItemAdapter.ShopAdapterHolder> {
	
	/**
	 * Overwritten by the constructor, so a null argument makes getItemCount throw.
	 */
	private List<OrderInfoModel.DataBean.InfoBean> list = new ArrayList<>();
	private Context mContext;
	
	public OrderInfoItemAdapter(List<OrderInfoModel.DataBean.InfoBean> list, Context mContext) {
		this.list = list;
		this.mContext = mContext;
	}
	
	//传递数据源
	public void setList(List<OrderInfoModel.DataBean.InfoBean> list) {
		// Replaces the reference only; rows change on screen after the caller notifies the
		// adapter.
		this.list = list;
	}
	
	@Override
	public OrderInfoItemAdapter.ShopAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_subclass_item, parent, false);
		ShopAdapterHolder holder = new ShopAdapterHolder(rootView);
		
		return holder;
	}
	
	@Override
	public void onBindViewHolder(final OrderInfoItemAdapter.ShopAdapterHolder holder, final int p) {
		
		OrderInfoModel.DataBean.InfoBean infoBean = list.get(p);
		String goods_thumb = infoBean.getGoods_thumb();
		// An empty path sets the placeholder directly, so a recycled row does not keep the
		// previous item's image.
		if (!Tools.isNull(goods_thumb)) {
			Glide.with(mContext).load(HttpUtil.BASE_IMAGE + goods_thumb).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_banner);
		} else {
			holder.iv_banner.setImageResource(R.mipmap.loading_4b3);
		}
		String propertyTags = infoBean.getPropertyTags();
		String price = infoBean.getPrice();
		String goods_name = infoBean.getGoods_name();
		holder.tv_title.setText(goods_name);
		// No empty check here: a null tag or price is concatenated as the text "null".
		holder.tv_spec.setText("规格："+propertyTags);
		holder.tv_money.setText("￥" + price);
	}
	
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	public class ShopAdapterHolder extends RecyclerView.ViewHolder {
		ImageView iv_banner;
		TextView  tv_title;
		TextView  tv_spec;
		TextView  tv_money;
		
		public ShopAdapterHolder(View view) {
			super(view);
			iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
			tv_title = ((TextView) view.findViewById(R.id.tv_title));
			tv_spec = (TextView) view.findViewById(R.id.tv_spec);
			tv_money = ((TextView) view.findViewById(R.id.tv_money));
		}
	}
}
