/*
 * Shows a ranking screen. A header holds the top three entries (avatar, nickname, total amount),
 * the list holds the remaining entries, and a footer holds the bonus description. Only
 * recyclerView is bound by ButterKnife; every other view is looked up when the adapter creates the
 * header or the footer. The header's onCreateView also creates OrderRankPresenter and sends the
 * request, so the request starts only once that header view exists. getOrderRank then writes into
 * the header and footer fields and, when there are more than three entries, refills the adapter
 * with the rest. The status bar is made translucent before super.onCreate runs.
 */
package com.renrinor.beveragewholesale.ui;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.TopAdapter;
import com.renrinor.beveragewholesale.custom.RoundedImageView;
import com.renrinor.beveragewholesale.http.model.controller.OrderRankController;
import com.renrinor.beveragewholesale.http.model.entity.OrderRankModel;
import com.renrinor.beveragewholesale.http.model.presenter.OrderRankPresenter;
import com.renrinor.beveragewholesale.http.model.view.OrderRankView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.SystemBarTintManager;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * description：排行榜
 */

public class MyTopActivity extends BaseActivity implements OrderRankView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Header avatar slots for places one to three. They are null until the header's onCreateView
     * assigns them.
     */
    RoundedImageView riv_one_avatar;
    RoundedImageView riv_two_avatar;
    RoundedImageView riv_three_avatar;

    /**
     * Score and name text for the three header slots, assigned in the header's onCreateView
     * together with the avatars.
     */
    TextView tvTwoScore;
    TextView tvTwoName;
    TextView tvThreeName;
    TextView tvOneScore;
    TextView tvThreeScore;
    TextView tvOneName;

    /**
     * Back button inside the header layout; its listener finishes the activity.
     */
    ImageButton left_back;

    private TopAdapter adapter;
    /**
     * Starts empty and is passed to TopAdapter. getOrderRank reassigns the field to the server's
     * rank list, or to that list's tail, rather than changing the list it started with.
     */
    private List<OrderRankModel.DataBean.RankBean> list = new ArrayList<>();
    private OrderRankController rankController;

    /**
     * Footer text, assigned in the footer's onCreateView; getOrderRank writes the bonus
     * description into it.
     */
    TextView tv_prize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_TRANSLUCENT_STATUS lets the layout draw beneath the status bar, and the tint
        // manager colours the bar transparent. All of this is set up before super.onCreate and
        // setContentView.
        setTranslucentStatus(true);
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.transparent);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_top);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a 0.5dp divider between rows, converted to pixels by Utils.dip2px and drawn in
        // line_color.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(manager);
        adapter = new TopAdapter(mContext, list);
        recyclerView.setAdapter(adapter);


        // The header's onCreateView does three things: it looks up every header view, sends the
        // ranking request, and wires the back button. onBindView does nothing.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                // Inflated with a null parent, so the layout_ attributes on the XML root element
                // are not applied.
                View top_header = LayoutInflater.from(mContext).inflate(R.layout.my_top_header,null);


                iv_st1 = (ImageView) top_header.findViewById(R.id.iv_st1);
                iv_st2 = (ImageView) top_header.findViewById(R.id.iv_st2);
                iv_st3 = (ImageView) top_header.findViewById(R.id.iv_st3);
                riv_one_avatar = (RoundedImageView) top_header.findViewById(R.id.riv_one_avatar);
                riv_two_avatar = (RoundedImageView) top_header.findViewById(R.id.riv_two_avatar);
                riv_three_avatar = (RoundedImageView) top_header.findViewById(R.id.riv_three_avatar);
                tvTwoScore = (TextView) top_header.findViewById(R.id.tv_two_score);
                tvTwoName = (TextView) top_header.findViewById(R.id.tv_two_name);
                tvThreeName = (TextView) top_header.findViewById(R.id.tv_three_name);
                tvOneScore = (TextView) top_header.findViewById(R.id.tv_one_score);
                tvThreeScore = (TextView) top_header.findViewById(R.id.tv_three_score);
                tvOneName = (TextView) top_header.findViewById(R.id.tv_one_name);
                left_back = (ImageButton) top_header.findViewById(R.id.left_back);

                // Because the request is sent after the header fields above are assigned, the
                // response finds them set. Each call of onCreateView builds a new presenter and
                // sends another request.
                showProgressDialog("请稍候...");
                rankController = new OrderRankPresenter(MyTopActivity.this, mContext);
                rankController.appOrderRank();
                left_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                return top_header;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });


        // The footer only supplies tv_prize; its text is filled later, by getOrderRank.
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View top_footer = LayoutInflater.from(mContext).inflate(R.layout.my_top_footer, null);
                tv_prize = (TextView) top_footer.findViewById(R.id.tv_prize);
                return top_footer;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // list is still empty at this point, so no rows are added here; rows arrive in
        // getOrderRank.
        adapter.addAll(list);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
            }
        });
    }


    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    @Override
    public void getOrderRank(OrderRankModel orderRankModel) {
        if (orderRankModel != null) {
            if (orderRankModel.getStatus() == HttpUtil.RESULT_OK) {
                OrderRankModel.DataBean data = orderRankModel.getData();
                if (data != null) {
                    String bonus_desc = data.getBonus_desc();
                    // Set before the size checks, so the footer text updates even when the rank
                    // list is empty.
                    tv_prize.setText(bonus_desc);
                    list = data.getRank();
                    // A null rank becomes an empty list, which matches none of the size branches;
                    // the header and rows keep what they showed before.
                    if (list == null) {
                        list = new ArrayList<>();
                    }

                    // Example with five entries: indices 0, 1 and 2 fill header slots one, two and
                    // three, and subList(3, 5) leaves entries 3 and 4 for the list. Unlike the
                    // one-to-three branches, these avatar loads set no placeholder image.
                    if (list.size() > 3) {
                        OrderRankModel.DataBean.RankBean rankBean1 = list.get(0);
                        OrderRankModel.DataBean.RankBean rankBean2 = list.get(1);
                        OrderRankModel.DataBean.RankBean rankBean3 = list.get(2);

                        String avatar_path1 = rankBean1.getAvatar_path();
                        String avatar_path2 = rankBean2.getAvatar_path();
                        String avatar_path3 = rankBean3.getAvatar_path();

                        // The avatar URL is HttpUtil.BASE_IMAGE followed by the entry's path.
                        // DiskCacheStrategy.ALL keeps both the source image and the centre-cropped
                        // result on disk.
                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path1).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_one_avatar);
                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path2).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_two_avatar);
                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path3).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_three_avatar);

                        String nickname1 = rankBean1.getNickname();
                        String nickname2 = rankBean2.getNickname();
                        String nickname3 = rankBean3.getNickname();

                        String total_amount1 = rankBean1.getTotal_amount();
                        String total_amount2 = rankBean2.getTotal_amount();
                        String total_amount3 = rankBean3.getTotal_amount();

                        tvOneScore.setText(total_amount1);
                        tvTwoScore.setText(total_amount2);
                        tvThreeScore.setText(total_amount3);

                        // When Tools.isNull reports the nickname missing, the name is set to empty
                        // text, so an earlier name is not left showing.
                        if (!Tools.isNull(nickname1)) {
                            tvOneName.setText(nickname1);
                        } else {
                            tvOneName.setText("");
                        }
                        if (!Tools.isNull(nickname2)) {
                            tvTwoName.setText(nickname2);
                        } else {
                            tvTwoName.setText("");
                        }
                        if (!Tools.isNull(nickname3)) {
                            tvThreeName.setText(nickname3);
                        } else {
                            tvThreeName.setText("");
                        }

                        // subList returns a view backed by the server's list that skips the first
                        // three entries, so the header entries do not appear again as rows.
                        list = list.subList(3, list.size());

                        // Clearing before addAll makes the rows replace, rather than extend, what
                        // an earlier response added.
                        adapter.clear();
                        adapter.addAll(list);
                        adapter.notifyDataSetChanged();

                    } else if (list.size() == 1) {
                        // With one entry, only the first slot is set.
                        OrderRankModel.DataBean.RankBean rankBean1 = list.get(0);
                        tvOneScore.setText(rankBean1.getTotal_amount());
                        String nickname1 = rankBean1.getNickname();
                        if (!Tools.isNull(nickname1)) {
                            tvOneName.setText(nickname1);
                        } else {
                            tvOneName.setText("");
                        }
                        String avatar_path1 = rankBean1.getAvatar_path();
                        // This branch and the two- and three-entry branches show a placeholder
                        // while the avatar loads. Header slots two and three keep whatever they
                        // showed before.
                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path1).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_one_avatar);
                    } else if (list.size() == 2) {
                        OrderRankModel.DataBean.RankBean rankBean1 = list.get(0);
                        String avatar_path1 = rankBean1.getAvatar_path();
                        String total_amount1 = rankBean1.getTotal_amount();
                        String nickname1 = rankBean1.getNickname();

                        OrderRankModel.DataBean.RankBean rankBean2 = list.get(1);
                        String avatar_path2 = rankBean2.getAvatar_path();
                        String nickname2 = rankBean2.getNickname();
                        String total_amount2 = rankBean2.getTotal_amount();


                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path1).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_one_avatar);
                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path2).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_two_avatar);

                        if (!Tools.isNull(nickname1)) {
                            tvOneName.setText(nickname1);
                        } else {
                            tvOneName.setText("");
                        }
                        if (!Tools.isNull(nickname2)) {
                            tvTwoName.setText(nickname2);
                        } else {
                            tvTwoName.setText("");
                        }

                        tvOneScore.setText(total_amount1);
                        tvTwoScore.setText(total_amount2);

                    } else if (list.size() == 3) {

                        // With exactly three entries, all three header slots are filled and no
                        // entry is left over for the list.
                        OrderRankModel.DataBean.RankBean rankBean1 = list.get(0);
                        String avatar_path1 = rankBean1.getAvatar_path();
                        String total_amount1 = rankBean1.getTotal_amount();
                        String nickname1 = rankBean1.getNickname();

                        OrderRankModel.DataBean.RankBean rankBean2 = list.get(1);
                        String avatar_path2 = rankBean2.getAvatar_path();
                        String nickname2 = rankBean2.getNickname();
                        String total_amount2 = rankBean2.getTotal_amount();

                        OrderRankModel.DataBean.RankBean rankBean3 = list.get(2);
                        String avatar_path3 = rankBean3.getAvatar_path();
                        String nickname3 = rankBean3.getNickname();
                        String total_amount3 = rankBean3.getTotal_amount();

                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path1).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_one_avatar);
                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path2).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_two_avatar);
                        Glide.with(mContext).load(HttpUtil.BASE_IMAGE + avatar_path3).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(riv_three_avatar);

                        if (!Tools.isNull(nickname1)) {
                            tvOneName.setText(nickname1);
                        } else {
                            tvOneName.setText("");
                        }
                        if (!Tools.isNull(nickname2)) {
                            tvTwoName.setText(nickname2);
                        } else {
                            tvTwoName.setText("");
                        }
                        if (!Tools.isNull(nickname3)) {
                            tvThreeName.setText(nickname3);
                        } else {
                            tvThreeName.setText("");
                        }

                        tvOneScore.setText(total_amount1);
                        tvTwoScore.setText(total_amount2);
                        tvThreeScore.setText(total_amount3);


                    }
                }
            } else {
                // The server's message is shown as a toast; the header, footer and rows stay
                // unchanged.
                T.showToast(mContext, orderRankModel.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses the progress dialog opened in the header's onCreateView; the presenter calls
        // this.
        hideShowProgress();
    }


    /**
     * Header image views, null until the header's onCreateView assigns them along with the
     * avatars.
     */
    ImageView iv_st1, iv_st2, iv_st3;
}
