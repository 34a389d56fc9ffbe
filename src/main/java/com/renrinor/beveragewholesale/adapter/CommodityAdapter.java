/*
 * Lists goods with image, name, stock and price, and hides the price unless a stored user is
 * found. OnCreateViewHolder builds an ItemViewHolder for each new row, and setData fills it from a
 * CommodityModel. isCheckedLogin is checked on every bind, so a change in login state shows only
 * once rows are bound again.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.entity.CommodityModel;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

/**
 * 描述: 商品列表适配器
 */
public class CommodityAdapter extends RecyclerArrayAdapter<CommodityModel> {

    private Context mContext;

    public CommodityAdapter(Context context) {
        super(context);

        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    public class ItemViewHolder extends BaseViewHolder<CommodityModel> {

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
        public void setData(CommodityModel data, int position) {
            // Lets the base holder run its own setData before the views are filled here.
            super.setData(data, position);

            String img_path = data.getImg_path();
            String goods_name = data.getGoods_name();
            String total_stock = data.getTotal_stock();
            String price = data.getPrice();

            // A relative image path is joined to HttpUtil.BASE_IMAGE. An empty path sets the
            // placeholder so a recycled row drops its old picture.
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

            if(!Tools.isNull(goods_name)){
                tv_title.setText(goods_name);
            }else {
                tv_title.setText("");
            }

            // Missing stock shows as "库存：0" so the label still carries a number.
            if(!Tools.isNull(total_stock)){
                tv_stock.setText("库存：" + total_stock);
            }else {
                tv_stock.setText("库存：" + 0);
            }

            // Visibility is reset on every bind because a recycled row may have come from the
            // other login state.
            if(!isCheckedLogin()){
                tv_price.setVisibility(View.GONE);
            }else {
                tv_price.setVisibility(View.VISIBLE);
            }
            // The price text is set even while hidden. A missing price shows "￥0".
            if(!Tools.isNull(price)){
                tv_price.setText("￥" + price);
            }else {
                tv_price.setText("￥" + 0);
            }

        }
    }

    /**
     * 检测是否有登录
     */
    public static boolean isCheckedLogin() {
        // Reads the object stored under "userKey" and casts it to User. A null result counts as
        // not logged in.
        User user = (User) App.getInstance().readObject("userKey");
        return !(user == null || TextUtils.isEmpty(user.getUid() + ""));
    }

}
