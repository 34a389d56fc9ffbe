/*
 * Lists the goods of one order as rows showing a thumbnail, the name, labelled property tags and
 * the price. A tap on any row goes to OnItemClickListener. Every row reports the same baseIndex
 * fixed at construction, not its own position, so a listener learns which adapter was tapped but
 * not which goods row.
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
import com.renrinor.beveragewholesale.http.model.entity.MyOrderModel;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class ShopCardItemAdapter extends RecyclerView.Adapter<ShopCardItemAdapter.ShopAdapterHolder> {
    private int baseIndex = 0;
    /**
     * The constructor's list is stored as given, and both binding and the item count read it
     * directly. Changes to it show only after a notify call, and it must not shrink without one.
     */
    private List<MyOrderModel.DataBean.ModelsBean.OrderInfoBean> list = new ArrayList<>();
    private Context mContext;

    // 为了使用RecyclerView，需要定义的点击事件
    protected OnItemClickListener mItemClickListener;

    public ShopCardItemAdapter(int baseIndex, List<MyOrderModel.DataBean.ModelsBean.OrderInfoBean> list, Context context) {
        this.baseIndex = baseIndex;
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ShopAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_subclass_item, parent, false);
        return new ShopAdapterHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ShopAdapterHolder holder, int position) {
        MyOrderModel.DataBean.ModelsBean.OrderInfoBean bean = list.get(position);
        String goods_thumb = bean.getGoods_thumb();
        // As in the cart rows, a missing thumb sets the placeholder so a recycled view drops its
        // old image.
        if (!Tools.isNull(goods_thumb)) {
            Glide.with(mContext).load(HttpUtil.BASE_IMAGE+goods_thumb).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_banner);
        }else {
            holder.iv_banner.setImageResource(R.mipmap.loading_4b3);
        }

        String skuName = bean.getPropertyTags();
        String price = bean.getPrice();
        String goods_name = bean.getGoods_name();

        holder.tv_title.setText(goods_name);
        holder.tv_spec.setText("规格："+skuName);
        holder.tv_money.setText("￥"+price);


        // A fresh listener is attached on every bind. It reads mItemClickListener at click time,
        // so setOnItemClickListener must be called before the first tap or the click throws on the
        // null field.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(baseIndex,v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // 点击事件的接口，在需要用到的地方实现此接口即可
    public interface OnItemClickListener {
        /**
         * baseIndex is the constructor value, the same for every row of this adapter.
         */
        void onItemClick(int baseIndex,View itemView);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /**
     * 视图持有者（列表的一个条目代表一个视图持有者）
     */
    public class ShopAdapterHolder extends RecyclerView.ViewHolder {
        ImageView iv_banner;
        TextView tv_title, tv_spec, tv_money;

        /**
         * The views are looked up once per inflated row and reused across every later bind of that
         * holder.
         */
        public ShopAdapterHolder(View itemView) {
            super(itemView);

            iv_banner =  itemView.findViewById(R.id.iv_banner);
            tv_title =  itemView.findViewById(R.id.tv_title);
            tv_spec =  itemView.findViewById(R.id.tv_spec);
            tv_money =  itemView.findViewById(R.id.tv_money);
        }
    }

}
