/*
 * Builds one review row per ordered item, each showing a thumbnail, name, spec tags, a star bar
 * and a text box. Input is written straight back into the bound InfoBean: a per-holder TextWatcher
 * copies the text into content, and the star listener copies the count into score. After editing,
 * the caller reads the results from the adapter's data objects rather than from the views.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.XLHRatingBar;
import com.renrinor.beveragewholesale.http.model.entity.OrderInfoModel;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

/**
 * 评价
 */

public class CommentEvaluateAdapter extends RecyclerArrayAdapter<OrderInfoModel.DataBean.InfoBean> {

    private Context mContext;

    public CommentEvaluateAdapter(Context context) {
        super(context);

        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    public class CouponViewHolder extends BaseViewHolder<OrderInfoModel.DataBean.InfoBean> {

        XLHRatingBar ratingBar3;
        EditText et_evaluate;
        ImageView iv_banner;
        TextView tv_title, tv_spec;
        /**
         * Holds the watcher added at the previous bind so the next bind can remove it. It is null
         * before the first bind.
         */
        TextWatcher watcher;

        public CouponViewHolder(ViewGroup parent) {
            super(parent,R.layout.comment_evaluate);

            ratingBar3 = $(R.id.ratingBar3);
            et_evaluate = $(R.id.et_evaluate);
            iv_banner = $(R.id.iv_banner);
            tv_title = $(R.id.tv_title);
            tv_spec = $(R.id.tv_spec);
        }

        @Override
        public void setData(final OrderInfoModel.DataBean.InfoBean data, int position) {

            String goods_thumb = data.getGoods_thumb();
            if(!Tools.isNull(goods_thumb)){

                String url;
                // Thumbnails that already start with "http" are used as full URLs. Any other value
                // is treated as relative, so "a/b.jpg" becomes BASE_IMAGE + "a/b.jpg".
                if(goods_thumb.startsWith("http")){
                    url = goods_thumb;
                }else {
                    url = HttpUtil.BASE_IMAGE + goods_thumb;
                }
                Glide.with(mContext)
                        .load(url)
                        .centerCrop()
                        .placeholder(R.mipmap.loading_4b3)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(iv_banner);
            }else {
                iv_banner.setImageResource(R.mipmap.loading_4b3);
            }

            String goods_name = data.getGoods_name();

            String propertyTags = data.getPropertyTags();

            if(!Tools.isNull(goods_name)){
                tv_title.setText(goods_name);
            }else {
                tv_title.setText("");
            }
            // With no tags the row shows only the "规格：" prefix.
            if(!Tools.isNull(propertyTags)){
                tv_spec.setText("规格：" + propertyTags);
            }else {
                tv_spec.setText("规格：");
            }

            // The bar shows this item's score, or the 5 stars a new bar starts at, and seeds the
            // score from it at bind time, so an item the user never rates still carries a score.
            ratingBar3.setCountSelected(Tools.isNull(data.getScore()) ? 5 : Integer.parseInt(data.getScore()));
            // The count is stored as a string, so 5 becomes "5". The parseInt above needs any
            // stored score to be an integer string, or it throws NumberFormatException.
            data.setScore(ratingBar3.getCountSelected() + "");

            // A recycled holder drops the watcher of the item it showed before and shows this
            // item's text.
            et_evaluate.removeTextChangedListener(watcher);
            // The old watcher is removed before setText. Otherwise this item's text would be
            // written into the item the holder showed before.
            et_evaluate.setText(data.getContent());
            // Each bind makes a new watcher that captures this bind's item, so edits go only to
            // the item now on screen.
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    data.setContent(s.toString());
                }
            };
            et_evaluate.addTextChangedListener(watcher);
            // setOnRatingChangeListener replaces the previous listener rather than adding one, so
            // only the current item receives star changes.
            ratingBar3.setOnRatingChangeListener(new XLHRatingBar.OnRatingChangeListener() {
                @Override
                public void onChange(int countSelected) {
                    data.setScore(countSelected + "");
                }
            });
        }
    }
}
