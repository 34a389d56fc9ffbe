/*
 * Shows banner rows, each loading one image into a rounded image view, and reports row taps to an
 * optional listener. The caller supplies the list through the constructor or setList.
 * onCreateViewHolder inflates header_banner_item, and onBindViewHolder fills the row at the given
 * position.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.RoundedImageView;
import com.renrinor.beveragewholesale.glide.GlideRoundTransform;
import com.renrinor.beveragewholesale.http.model.entity.GoodsHomeModel;

import java.util.ArrayList;
import java.util.List;

public class HeaderBannerAdapter extends RecyclerView.Adapter<HeaderBannerAdapter.ViewHolder> {
	
	private Context                        mContext;
	/**
	 * Replaced by the constructor's argument, so the empty default is never used for counting; a
	 * null list makes getItemCount throw.
	 */
	private List<GoodsHomeModel.DataBean.BannerBean> list = new ArrayList<>();
	
	public HeaderBannerAdapter(Context context, List<GoodsHomeModel.DataBean.BannerBean> list) {
		this.mContext = context;
		this.list = list;
	}
	
	protected OnItemClickListener mItemClickListener;
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
	}
	
	//传递数据源
	public void setList(List<GoodsHomeModel.DataBean.BannerBean> list) {
		// Only swaps the reference; RecyclerView redraws rows only after the caller calls one of
		// the adapter's notify methods.
		this.list = list;
	}
	
	
	@Override
	public HeaderBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rootView = LayoutInflater.from(mContext).inflate(R.layout.header_banner_item, parent, false);
		ViewHolder holder = new ViewHolder(rootView);
		return holder;
	}
	
	
	@Override
	public void onBindViewHolder(final HeaderBannerAdapter.ViewHolder holder, int p) {
		GoodsHomeModel.DataBean.BannerBean bannerBean = list.get(p);
		String img = bannerBean.getBrand_path();
		String brand_base_path = bannerBean.getBrand_base_path();
		// The URL joins the base path and the relative path with a slash, e.g. base "x" and path
		// "y.jpg" give "x/y.jpg"; it is center-cropped, then rounded by GlideRoundTransform, with
		// every cache level on disk.
		Glide.with(mContext).load(brand_base_path + "/" + img).centerCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.transform(new GlideRoundTransform(mContext))
				.into(holder.iv_banner);
		// The listener is read at bind time, so one set after rows are bound reaches only rows
		// bound again later; the click reports getAdapterPosition at click time rather than p,
		// which can be RecyclerView.NO_POSITION (-1) while a layout is pending.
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
		
		RoundedImageView iv_banner;
		
		public ViewHolder(View view) {
			super(view);
			// The cast requires the view with id iv_banner in header_banner_item to be a
			// RoundedImageView.
			iv_banner = ((RoundedImageView) view.findViewById(R.id.iv_banner));
		}
	}
	
	
	public interface OnItemClickListener {
		void onItemClick(int position, View v);
	}
}
