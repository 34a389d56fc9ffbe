/*
 * Shows batches as selectable pill-shaped items whose look follows each entry's checked flag. A
 * tap reports the tapped position to the listener; this adapter never changes the flag itself, so
 * the caller updates the entries and notifies the adapter for the new selection to show.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.GoodsBatchesModel;

import java.util.ArrayList;
import java.util.List;

public class PeriodfoAdapter extends RecyclerView.Adapter<PeriodfoAdapter.StaffViewHolder> {
	/**
	 * Empty until setList is called, so the list starts with zero rows.
	 */
	private List<GoodsBatchesModel.DataBean> list = new ArrayList<>();
	private Context mContext;
	
	public PeriodfoAdapter(Context context) {
		this.mContext = context;
	}
	
	public void setList(List<GoodsBatchesModel.DataBean> list) {
		this.list = list;
	}
	
	/**
	 * Read in onCreateViewHolder, so it must be set before holders are created.
	 */
	protected OnItemClickListener mItemClickListener;
	
	@Override
	public PeriodfoAdapter.StaffViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.peroid_item, parent, false);
		final StaffViewHolder viewHolder = new StaffViewHolder(rootView);
		// The click handler is attached only when the holder is created; holders created before
		// setOnItemClickListener stay without one even after recycling.
		if (mItemClickListener != null) {
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The final holder reference lets the handler ask for the position at click
					// time instead of fixing it at creation.
					mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
				}
			});
		}
		return viewHolder;
	}
	
	@Override
	public void onBindViewHolder(PeriodfoAdapter.StaffViewHolder holder, int position) {
		GoodsBatchesModel.DataBean dataBean = list.get(position);
		// Both branches set background and text color, so a recycled row never keeps the previous
		// entry's selected look.
		if (dataBean.isChecked()) {
			holder.ll_root.setBackgroundResource(R.drawable.btn_oval_bg);
			holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.tab_color_true));
		} else {
			holder.ll_root.setBackgroundResource(R.drawable.btn_oval__false_bg);
			holder.tv_name.setTextColor(ContextCompat.getColor(mContext,R.color.tab_color_false));
		}
		
		holder.tv_name.setText(dataBean.getName());
	}
	
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	public void setOnItemClickListener(OnItemClickListener listener) {
		mItemClickListener = listener;
	}
	
	public interface OnItemClickListener {
		
		void onItemClick(int pos, View v);
	}
	
	class StaffViewHolder extends RecyclerView.ViewHolder {
		TextView     tv_name;
		LinearLayout ll_root;
		
		public StaffViewHolder(View view) {
			super(view);
			tv_name = ((TextView) view.findViewById(R.id.tv_name));
			ll_root = (LinearLayout) view.findViewById(R.id.ll_root);
		}
	}
}
