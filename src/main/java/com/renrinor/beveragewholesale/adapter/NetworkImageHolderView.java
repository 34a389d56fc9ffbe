/*
 * Shows one page of the home ad carousel as a ConvenientBanner holder. createView builds one
 * centre-cropped ImageView and keeps it in a field, and UpdateUI later loads the ad image into
 * that same view. For this reason createView has to run on a holder before its UpdateUI.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.GoodsHomeModel;
import com.renrinor.beveragewholesale.util.HttpUtil;

/**
 * One page of the home ad carousel: the ad's image.
 */
public class NetworkImageHolderView implements Holder<GoodsHomeModel.DataBean.AdsBean> {

    /**
     * Set by createView and reused by every UpdateUI call on this holder.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, GoodsHomeModel.DataBean.AdsBean data) {
        // The URL is HttpUtil.BASE_IMAGE plus the ad's relative img_path. The placeholder shows
        // until the load finishes, and disk caching lets later pages show the image without
        // downloading it again.
        Glide.with(context).load(HttpUtil.BASE_IMAGE + data.getImg_path()).centerCrop()
                .placeholder(R.mipmap.loading_4b3)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
