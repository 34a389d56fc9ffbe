/*
 * Binds goods types to grid cells, each showing the type name and an image loaded with a
 * placeholder and full disk caching. A tap reaches the listener set with setOnItemClickListener,
 * if there is one, with the cell's position at tap time. The list is held by reference and swapped
 * by setList, which does not redraw on its own.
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
import com.renrinor.beveragewholesale.http.model.entity.GoodsHomeModel;
import com.renrinor.beveragewholesale.util.HttpUtil;

import java.util.List;

/**
 * Adapter for the home category grid: each goods type's image and name.
 */
public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Must not be null, because getItemCount calls size() on it.
     */
    private List<GoodsHomeModel.DataBean.GoodsTypeBean> list;
    /**
     * Optional: while it is null, taps are ignored.
     */
    private OnItemClickListener mItemClickListener;

    public HeaderAdapter(Context context, List<GoodsHomeModel.DataBean.GoodsTypeBean> list) {
        this.mContext = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Swaps the list; the caller notifies the adapter.
     */
    public void setList(List<GoodsHomeModel.DataBean.GoodsTypeBean> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_header_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        GoodsHomeModel.DataBean.GoodsTypeBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        // The URL is HttpUtil.BASE_IMAGE followed by the type's relative img_path.
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so scrolling
        // back reuses them.
        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + bean.getImg_path()).centerCrop()
                .placeholder(R.mipmap.loading_4b3)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.iv_type);
        // Each bind sets a new listener, which replaces the one left from the holder's previous
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position is taken at tap time, so it stays correct after the list
                    // shifted.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_type;
        TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            iv_type = (ImageView) view.findViewById(R.id.iv_type);
            tv_name = (TextView) view.findViewById(R.id.tv_type_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
