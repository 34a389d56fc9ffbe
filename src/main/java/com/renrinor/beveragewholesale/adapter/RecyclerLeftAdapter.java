/*
 * Shows first-level goods types as single-line rows in recycler_left_item, where an entry whose
 * isChecked is true gets a white background and the others get color_f7. The caller supplies data
 * with setList and must then notify the adapter, because setList only swaps the reference. Taps go
 * to the listener set through setOnItemClickListener. That listener gets the row's current adapter
 * position and is expected to change the checked flags and refresh the rows.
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

public class RecyclerLeftAdapter extends RecyclerView.Adapter<RecyclerLeftAdapter.DefaultViewHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setList is called; handing setList a null
     * would make getItemCount throw.
     */
    private List<GetGoodsType1Model.DataBean> list = new ArrayList<>();
    private Context mContext;
    protected OnItemClickListener mItemClickListener;

    public RecyclerLeftAdapter(Context mContext) {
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
                inflate(R.layout.recycler_left_item, parent, false);
        return new DefaultViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {
        final GetGoodsType1Model.DataBean commodity = list.get(position);
        // Both branches set a color because holders are recycled. Without the else, a reused row
        // could keep the white of an earlier checked entry.
        if (commodity.isChecked()) {
            holder.tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        } else {
            holder.tv_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f7));
        }
        holder.tv_title.setText(commodity.getName());
        // The listener is attached only if one exists at bind time. Rows bound before
        // setOnItemClickListener stay unclickable until they are bound again.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
