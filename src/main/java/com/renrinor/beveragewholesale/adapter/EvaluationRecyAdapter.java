/*
 * Shows product reviews in a RecyclerView. The base RecyclerArrayAdapter holds the entries,
 * OnCreateViewHolder builds an ItemViewHolder per new row, and setData fills it. Each row gets the
 * avatar, reviewer name, formatted creation time, star score and comment text from one review
 * entry.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.RoundedImageView;
import com.renrinor.beveragewholesale.custom.XLHRatingBar;
import com.renrinor.beveragewholesale.glide.GlideCircleTransform;
import com.renrinor.beveragewholesale.http.model.entity.EvaluationModel;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:商品评论列表适配器
 */

public class EvaluationRecyAdapter extends RecyclerArrayAdapter<EvaluationModel.DataBean.ModelsBean> {

    /**
     * Used only for Glide loads, which are bound to this context.
     */
    private Context mContext;

    private List<EvaluationModel.DataBean.ModelsBean> list = new ArrayList<>();

    public EvaluationRecyAdapter(Context context){
        super(context);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(parent);
    }

    public class ItemViewHolder extends BaseViewHolder<EvaluationModel.DataBean.ModelsBean> {

        RoundedImageView riv_avatar;
        TextView tv_name, tv_time, tv_content;

        XLHRatingBar ratingBar3;

        public ItemViewHolder(ViewGroup parent) {
            // Each row inflates evaluation_item, and the $ lookups below find its child views once
            // when the holder is built.
            super(parent,R.layout.evaluation_item);

            riv_avatar = (RoundedImageView) $(R.id.riv_avatar);
            tv_name = (TextView) $(R.id.tv_name);
            tv_time = (TextView) $(R.id.tv_time);
            tv_content = (TextView) $(R.id.tv_content);

            ratingBar3 = (XLHRatingBar) $(R.id.ratingBar3);
        }

        @Override
        public void setData(EvaluationModel.DataBean.ModelsBean data, int position) {

            String uname = data.getUname();
            String avatar_path = data.getUavatar();
            String content = data.getComment();
            int shop_star = data.getScore();
            String created_at = data.getCreated_at();

            // A relative avatar path is joined to HttpUtil.BASE_IMAGE and cropped to a circle.
            // With no path, the placeholder is set so a recycled row drops the old avatar.
            if(!Tools.isNull(avatar_path)){

                Glide.with(mContext)
                        .load(HttpUtil.BASE_IMAGE + avatar_path)
                        .centerCrop()
                        .placeholder(R.mipmap.loading_4b3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new GlideCircleTransform(mContext))//圆形图片
                        .into(riv_avatar);
            }else {
                riv_avatar.setImageResource(R.mipmap.loading_4b3);
            }

            // Name, time and comment are each set on both branches, so a recycled holder keeps
            // nothing from its previous review.
            if(!Tools.isNull(uname)){
                tv_name.setText(uname);
            }else {
                tv_name.setText("");

            }

            // An empty creation time leaves the label blank rather than passing nothing to
            // Tools.SubTime2.
            if(!Tools.isNull(created_at)){
                tv_time.setText(Tools.SubTime2((created_at + "")));
            }else {
                tv_time.setText("");
            }

            // The integer score from the entry becomes the number of selected stars.
            ratingBar3.setCountSelected(shop_star);

            if(!Tools.isNull(content)){
                tv_content.setText(content);
            }else {
                tv_content.setText("");
            }

        }
    }

}
