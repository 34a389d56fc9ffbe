/*
 * Lists second-level goods types as name-only rows in recycler_right_pop_item, without any checked
 * highlight. setList replaces the backing list without notifying, so the caller refreshes the
 * adapter afterwards. A tap reports the row's current adapter position to the registered
 * OnItemClickListener.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType2Model;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPopRightAdapter extends RecyclerView.Adapter<RecyclerPopRightAdapter.DefaultViewHolder> {
    /**
     * Empty by default so getItemCount is 0 until setList runs; a null passed to setList would
     * break getItemCount.
     */
    private List<GetGoodsType2Model.DataBean> list = new ArrayList<>();
    private Context mContext;
    protected OnItemClickListener mItemClickListener;

    public RecyclerPopRightAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<GetGoodsType2Model.DataBean> list) {
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).
                inflate(R.layout.recycler_right_pop_item, parent, false);
        return new DefaultViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {
        final GetGoodsType2Model.DataBean commodity = list.get(position);

        holder.tv_title.setText(commodity.getName());
        // Replacing an existing listener takes effect at once, because onClick reads the field
        // when tapped. A listener that was first registered after rows were bound reaches those
        // rows only once they rebind.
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
