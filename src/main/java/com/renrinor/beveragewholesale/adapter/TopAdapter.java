/*
 * Shows leaderboard entries as rows of rank number, nickname and total amount, each built from the
 * top_item layout.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.OrderRankModel;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class TopAdapter extends RecyclerArrayAdapter<OrderRankModel.DataBean.RankBean> {
    private Context mContext;
    private List<OrderRankModel.DataBean.RankBean> list = new ArrayList<>();

    public TopAdapter(Context context, List<OrderRankModel.DataBean.RankBean> all) {
        super(context);

        this.mContext = context;
        this.list = all;

    }

    public void setList(List<OrderRankModel.DataBean.RankBean> list){
        this.list = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    public class CouponViewHolder extends BaseViewHolder<OrderRankModel.DataBean.RankBean> {

        TextView tv_top_position,tv_name,tv_score;

        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.top_item);
            tv_top_position = $(R.id.tv_top_position);
            tv_name = $(R.id.tv_name);
            tv_score = $(R.id.tv_score);
        }

        @Override
        public void setData(OrderRankModel.DataBean.RankBean bean, int p) {
            // Ranks 1-3 are shown elsewhere, so this list starts at 4
            int position = p + 4;
            String nickname = bean.getNickname();


            tv_top_position.setText(position+"");

            // A missing nickname shows a fixed placeholder name, which also replaces a recycled
            // row's previous text.
            if (!Tools.isNull(nickname)) {
                tv_name.setText(nickname);
            }else {
                tv_name.setText("不详");
            }

            // The total amount goes straight to the view with no fallback, unlike the nickname.
            tv_score.setText(bean.getTotal_amount());

        }
    }

}
