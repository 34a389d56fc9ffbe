/*
 * A ListView adapter for product reviews. setList replaces the data. getView inflates
 * evaluation_item only when no view is offered for reuse, and keeps its child views in a Holder
 * stored as the view's tag. Each call then fills the avatar, name, formatted time, star count and
 * comment for that position.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

public class EvaluationAdapter extends BaseAdapter {

    private Context mContext;

    /**
     * Starts empty, so getCount is 0 until setList supplies data. A null list would make getCount
     * throw.
     */
    private List<EvaluationModel.DataBean.ModelsBean> list = new ArrayList<>();

    public EvaluationAdapter(Context context){
        this.mContext = context;
    }

    /**
     * notifyDataSetChanged is not called here, so the caller must call it before the list redraws.
     */
    public void setList(List<EvaluationModel.DataBean.ModelsBean> list){
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the position itself, so position 3 gives 3 rather than
        // the review entry.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        final Holder holder;
        // A null convertView means a new row, so its views are looked up once and cached. A reused
        // row gets its Holder back from the tag.
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.evaluation_item,null);

            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.riv_avatar = (RoundedImageView) convertView.findViewById(R.id.riv_avatar);

            holder.ratingBar3 = (XLHRatingBar) convertView.findViewById(R.id.ratingBar3);

            convertView.setTag(holder);
        }else {
            holder = (Holder) convertView.getTag();
        }

        // Binding reads straight from list, so the position must be below the size that getCount
        // reported.
        EvaluationModel.DataBean.ModelsBean data = list.get(position);

        String uname = data.getUname();
        String avatar_path = data.getUavatar();
        String content = data.getComment();
        int shop_star = data.getScore();
        String created_at = data.getCreated_at();

        // The avatar path is joined to HttpUtil.BASE_IMAGE and loaded with a circle transform.
        // With no path, the placeholder replaces any earlier image.
        if(!Tools.isNull(avatar_path)){

            Glide.with(mContext)
                    .load(HttpUtil.BASE_IMAGE + avatar_path)
                    .centerCrop()
                    .placeholder(R.mipmap.loading_4b3)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideCircleTransform(mContext))//圆形图片
                    .into(holder.riv_avatar);
        }else {
            holder.riv_avatar.setImageResource(R.mipmap.loading_4b3);
        }

        // Every field is set on both branches so reused rows show nothing from their previous
        // review.
        if(!Tools.isNull(uname)){
            holder.tv_name.setText(uname);
        }else {
            holder.tv_name.setText("");

        }

        if(!Tools.isNull(created_at)){
            // A missing time leaves the label empty rather than passing nothing to Tools.SubTime2.
            holder.tv_time.setText(Tools.SubTime2((created_at + "")));
        }else {
            holder.tv_time.setText("");
        }

        // The integer score is passed to the star bar as the number of selected stars.
        holder.ratingBar3.setCountSelected(shop_star);

        if(!Tools.isNull(content)){
            holder.tv_content.setText(content);
        }else {
            holder.tv_content.setText("");
        }
        return convertView;
    }

    class Holder{

        RoundedImageView riv_avatar;
        TextView tv_name, tv_time, tv_content;

        XLHRatingBar ratingBar3;
    }
}
