/*
 * Binds first-level goods types into recycler_left_pop_item rows, showing the name and giving the
 * entry whose isChecked is true a white background and the rest color_f4. Data arrives through
 * setList, which does not notify the adapter, so the caller must refresh the rows. Clicks are
 * forwarded with the row's live adapter position to the listener from setOnItemClickListener.
 * Toggling the checked flags is left to that listener, because this adapter only reads them.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType1Model;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPopLeftAdapter extends RecyclerView.Adapter<RecyclerPopLeftAdapter.DefaultViewHolder> {
    /**
     * An empty list by default lets the view lay out zero rows before any data arrives.
     */
    private List<GetGoodsType1Model.DataBean> list = new ArrayList<>();
    private Context mContext;
    protected OnItemClickListener mItemClickListener;

    public RecyclerPopLeftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<GetGoodsType1Model.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).
                inflate(R.layout.recycler_left_pop_item, parent, false);
        return new DefaultViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {
        final GetGoodsType1Model.DataBean commodity = list.get(position);
        // The else branch resets the color so that a recycled holder never carries the highlight
        // of the item it showed before.
        if (commodity.isChecked()) {
            holder.tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            holder.tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f4));
        }
        holder.tv_title.setText(commodity.getName());
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, not captured at bind time, so it
                    // follows later moves; it can be RecyclerView.NO_POSITION while a removal is
                    // still pending.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    //列表的item点击接口
    public interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }
}
