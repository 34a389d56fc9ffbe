/*
 * Shows a user's saved goods using the commodity_item layout. Each entry wraps a goods record, and
 * ItemViewHolder.setData copies that record's image, name, stock and price into the row. The base
 * RecyclerArrayAdapter holds the data, and OnCreateViewHolder builds one holder per new row.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.CollectModel;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

/**
 * 描述：收藏列表适配器
 */
public class CollectAdapter extends RecyclerArrayAdapter<CollectModel.DataBean.ModelsBean> {

    /**
     * Kept for Glide, which binds image loads to this context.
     */
    private Context mContext;

    public CollectAdapter(Context context) {
        super(context);

        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    public class ItemViewHolder extends BaseViewHolder<CollectModel.DataBean.ModelsBean> {

        ImageView iv_banner;
        TextView tv_title, tv_price, tv_stock;

        public ItemViewHolder(ViewGroup parent) {
            super(parent,R.layout.commodity_item);

            iv_banner = (ImageView) $(R.id.iv_banner);
            tv_title = (TextView) $(R.id.tv_title);
            tv_price = (TextView) $(R.id.tv_price);
            tv_stock = (TextView) $(R.id.tv_stock);

        }

        @Override
        public void setData(CollectModel.DataBean.ModelsBean data, int position) {

            // Every displayed field comes from the nested goods record, so an entry without one
            // would fail on the next line.
            CollectModel.DataBean.ModelsBean.GoodsBean goods = data.getGoods();

            String img_path = goods.getImg_path();
            String goods_name = goods.getGoods_name();
            String total_stock = goods.getTotal_stock();
            String price = goods.getPrice();

            // A relative path is appended to HttpUtil.BASE_IMAGE. With no path, the placeholder is
            // set directly so a reused row does not keep the previous item's picture.
            if(!Tools.isNull(img_path)){

                Glide.with(mContext)
                        .load(HttpUtil.BASE_IMAGE + img_path)
                        .centerCrop()
                        .placeholder(R.mipmap.loading_4b3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_banner);
            }else {
                iv_banner.setImageResource(R.mipmap.loading_4b3);
            }

            // Each field is set on both branches, so a recycled row never shows text left over
            // from its last item.
            if(!Tools.isNull(goods_name)){
                tv_title.setText(goods_name);
            }else {
                tv_title.setText("");
            }

            // A missing stock value shows as "库存：0" and a missing price as "￥0", so the labels
            // always keep a number.
            if(!Tools.isNull(total_stock)){
                tv_stock.setText("库存：" + total_stock);
            }else {
                tv_stock.setText("库存：" + 0);
            }

            if(!Tools.isNull(price)){
                tv_price.setText("￥" + price);
            }else {
                tv_price.setText("￥" + 0);
            }

        }
    }
}
