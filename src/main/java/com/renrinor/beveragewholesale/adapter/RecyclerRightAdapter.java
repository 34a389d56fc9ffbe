/*
 * Shows second-level goods types as rows in recycler_right_item, each holding an image and a name.
 * Data comes in through setList, which does not call notify, so the caller must refresh the view.
 * Images load through Glide from HttpUtil.BASE_IMAGE joined with the entry's img path, and a local
 * placeholder is used when Tools.isNull reports no path. Taps pass the row's live adapter position
 * to the registered listener.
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
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType2Model;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class RecyclerRightAdapter extends RecyclerView.Adapter<RecyclerRightAdapter.DefaultViewHolder> {
    /**
     * Protected, unlike the other fields, so subclasses can read the backing list directly. It
     * starts empty, which keeps getItemCount at 0 before setList.
     */
    protected List<GetGoodsType2Model.DataBean> list = new ArrayList<>();
    private Context mContext;
    protected OnItemClickListener mItemClickListener;

    public RecyclerRightAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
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
                inflate(R.layout.recycler_right_item, parent, false);
        return new DefaultViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, int position) {
        GetGoodsType2Model.DataBean dataBean = list.get(position);
        String title = dataBean.getName();
        String img = dataBean.getImg();
        holder.tv_title.setText(title);
        // The image URL is plain concatenation: with an img of "a.jpg" Glide loads
        // HttpUtil.BASE_IMAGE + "a.jpg". The result is center-cropped and both source and result
        // are cached on disk (DiskCacheStrategy.ALL).
        if (!Tools.isNull(img)) {
            Glide.with(mContext).load(HttpUtil.BASE_IMAGE + img).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.iv_icon);
        } else {
            // This branch is needed because holders are recycled. Without it, a row with no image
            // would keep showing the picture of the item it displayed before.
            holder.iv_icon.setImageResource(R.mipmap.loading_4b3);
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken when tapped, so it stays correct after items shift.
                    mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    //列表的item点击接口
    public interface OnItemClickListener {
        public void onItemClick(int position, View v);
    }

    class DefaultViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_icon;
        TextView tv_title;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);

        }
    }
}
