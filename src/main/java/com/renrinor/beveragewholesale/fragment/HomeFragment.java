/*
 * Shows the home screen: a pull-to-refresh commodity list whose single header row holds an ad
 * carousel, a four-column category grid and a banner list. The home-data request starts when the
 * adapter first creates that header view. goodsHomeSuccess then swaps new lists into all three
 * header widgets and the main adapter, and restarts the carousel. A refresh repeats the same
 * request. The search bar opens search, and the contact area checks the call permission before
 * showing a dial dialog. Every click handler indexes the list fields, so positions refer to the
 * data from the last successful load.
 */
package com.renrinor.beveragewholesale.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.luck.easyrecyclerview.swipe.MyLayoutManager;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.CommodityAdapter;
import com.renrinor.beveragewholesale.adapter.HeaderAdapter;
import com.renrinor.beveragewholesale.adapter.HeaderBannerAdapter;
import com.renrinor.beveragewholesale.adapter.NetworkImageHolderView;
import com.renrinor.beveragewholesale.dialog.CustomDialog;
import com.renrinor.beveragewholesale.entity.CommodityModel;
import com.renrinor.beveragewholesale.http.model.controller.GoodsHomeController;
import com.renrinor.beveragewholesale.http.model.entity.GoodsHomeModel;
import com.renrinor.beveragewholesale.http.model.presenter.GoodsHomePresenter;
import com.renrinor.beveragewholesale.http.model.view.GoodsHomeView;
import com.renrinor.beveragewholesale.ui.CommodityListActivity;
import com.renrinor.beveragewholesale.ui.ProductDetailsActivity;
import com.renrinor.beveragewholesale.ui.SearchActivity;
import com.renrinor.beveragewholesale.ui.WebActivity;
import com.renrinor.beveragewholesale.util.FullyGridLayoutManager;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

/* 首页 */
public class HomeFragment extends BaseFragment implements GoodsHomeView, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Set by the ButterKnife binder and nulled again on unbind.
     */
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    /**
     * Both live inside the header view, so they stay null until the header's onCreateView runs.
     */
    private RecyclerView recycler, recycler_banner;
    private CommodityAdapter adapter;
    /**
     * Backs the commodity rows and is replaced on each successful load; item clicks read from it.
     */
    private List<CommodityModel> list = new ArrayList<>();

    /**
     * headers, images and banners start empty and are reassigned in goodsHomeSuccess; the click
     * listeners read the current field, so they see the new lists.
     */
    private List<GoodsHomeModel.DataBean.GoodsTypeBean> headers = new ArrayList<>();
    private HeaderAdapter headerAdapter;
    private HeaderBannerAdapter bannerAdapter;

    private ConvenientBanner convenientBanner;//顶部广告栏控件
    private List<GoodsHomeModel.DataBean.AdsBean> images = new ArrayList<>();

    private List<GoodsHomeModel.DataBean.BannerBean> banners = new ArrayList<>();
    @BindView(R.id.ll_right_title)
    LinearLayout llRightTitle;
    @BindView(R.id.rl_searchBarContainer)
    RelativeLayout rlSearchBarContainer;

    /**
     * Created when the header view is built, or lazily in onRefresh if a refresh comes first.
     */
    private GoodsHomeController homeController;//首页

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is kept across view recreation, so inflating, binding and initViews run once
        // per fragment instance; later calls return the same view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fc_home, container, false);
            ButterKnife.bind(this, rootView);

            initViews();
        }
        return rootView;
    }

    private void initViews() {
        final LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider is 0.5 dp, converted to pixels for the current screen density.
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(manager);
        adapter = new CommodityAdapter(getActivity());

        // The adapter builds this header itself, so the request below and the header fields depend
        // on the header being created.
        adapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View header = LayoutInflater.from(mContext).inflate(R.layout.viewpage_title, null);
                // The presenter receives this fragment as its GoodsHomeView, and results come back
                // through goodsHomeSuccess.
                homeController = new GoodsHomePresenter(HomeFragment.this, mContext);
                homeController.appGoodsHome();//首页

                convenientBanner = (ConvenientBanner) header.findViewById(R.id.convenientBanner);
                recycler = (RecyclerView) header.findViewById(R.id.recycler);
                recycler_banner = (RecyclerView) header.findViewById(R.id.recycler_banner);

                recycler.setItemAnimator(new DefaultItemAnimator());

                // Four columns, so eight categories fill two rows.
                FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
                recycler.setLayoutManager(manager);

                headerAdapter = new HeaderAdapter(mContext, headers);
                recycler.setAdapter(headerAdapter);
                headerAdapter.setOnItemClickListener(new HeaderAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        Bundle bundle = null;
                        // Position indexes headers, which after a load is the same list that was
                        // handed to headerAdapter through setList.
                        GoodsHomeModel.DataBean.GoodsTypeBean goodsTypeBean = headers.get(position);

                        int tid = goodsTypeBean.getTid();
                        bundle = new Bundle();
                        // The type id is sent as a string, e.g. 7 becomes "7".
                        bundle.putString("tid", "" + tid);
                        startAct(CommodityListActivity.class, bundle);

                    }
                });

                bannerAdapter = new HeaderBannerAdapter(mContext, banners);
                MyLayoutManager manager1 = new MyLayoutManager(mContext);
                recycler_banner.setLayoutManager(manager1);
                recycler_banner.setAdapter(bannerAdapter);
                bannerAdapter.setOnItemClickListener(new HeaderBannerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View v) {
                        Bundle bundle = null;
                        GoodsHomeModel.DataBean.BannerBean bannerBean = banners.get(position);
                        bundle = new Bundle();
                        bundle.putString("gids", bannerBean.getGids());
                        startAct(CommodityListActivity.class, bundle);
                    }
                });

                return header;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // list is still empty here, so only the header shows until the first response arrives.
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Reads from list, which is refilled together with the adapter on each load.
                CommodityModel model = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", "" + model.getGid());
                startAct(ProductDetailsActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.rl_searchBarContainer, R.id.ll_right_title})
    public void onClick(View view) {
        // Only the two bound ids are handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.rl_searchBarContainer://搜索
                startAct(SearchActivity.class);
                // The transition override follows startAct so that it applies to the activity just
                // started.
                this.getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
                break;
            case R.id.ll_right_title://联系客服
                onCall(HttpUtil.CALL_PHONE);
                break;
        }
    }

    private void showPhoneDialog(){
        // The dialog is three quarters of the screen wide and a quarter high, e.g. 810 by 480 px
        // on a 1080 by 1920 screen.
        final CustomDialog dialog = new CustomDialog(mContext, App.screenWidth * 3 / 4, App.screenHeight / 4, R.layout.wind_base_dialog_xml, R.style.Theme_dialog);
        Button btn_cancel  = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_commit  = (Button) dialog.findViewById(R.id.btn_commit);
        TextView tv_title  = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content  = (TextView) dialog.findViewById(R.id.tv_content);
        tv_title.setText("联系客服");
        tv_content.setText("拨打 " + HttpUtil.CALL_PHONE);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog places the call first and then closes.
                Tools.callPhone(HttpUtil.CALL_PHONE, mContext);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 轮播图片监听事件
     */
    @Override
    public void onItemClick(int position) {
        // Carousel positions map onto images, the ads list from the last load.
        GoodsHomeModel.DataBean.AdsBean bean = images.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("title", bean.getAds_title());
        bundle.putString("url", bean.getHref());
        startAct(WebActivity.class, bundle);
    }

    @Override
    public void goodsHomeSuccess(GoodsHomeModel model) {
        // The spinner stops before the status check, so a failed or null response still ends the
        // refresh.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        // On a null model or a non-OK status nothing else changes, and the old data stays on
        // screen.
        if (model != null && model.getStatus() == HttpUtil.RESULT_OK) {
            GoodsHomeModel.DataBean data = model.getData();

            // The field and the adapter are given the same list, so click positions resolve
            // against what is displayed.
            banners = data.getBanner();
            bannerAdapter.setList(banners);
            bannerAdapter.notifyDataSetChanged();
            images = data.getAds();
            // Pages are rebuilt on every load; the two indicator images mark unselected and
            // selected pages.
            convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, images)
                    .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setOnItemClickListener(this);
            //开始自动翻页
            convenientBanner.startTurning(3000);

            headers = data.getGoods_type();
            headerAdapter.setList(headers);
            headerAdapter.notifyDataSetChanged();
            list = data.getGoods();
            // Clearing first makes a refresh replace the rows instead of appending to them.
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBanner != null) {
            convenientBanner.startTurning(3000);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (convenientBanner != null) {
            // Paging halts while paused and restarts in onResume.
            convenientBanner.stopTurning();
        }
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh can arrive before the header created the presenter, so it is built
        // here if missing.
        if (homeController == null) homeController = new GoodsHomePresenter(this, mContext);
        homeController.appGoodsHome();
    }

    public void onCall(String mobile) {
        /*申请拨号权限*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // Without the grant this call only requests the permission with request code 1,
                // and no dialog appears, so the user must tap again once it is granted.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                showPhoneDialog();
            }
        } else {
            showPhoneDialog();
        }
    }

}
