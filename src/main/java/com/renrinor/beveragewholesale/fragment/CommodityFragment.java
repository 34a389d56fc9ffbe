/*
 * Shows a two-pane category browser, with top-level categories in a left list and the selected
 * category's sub-categories in a three-column right grid. Each list is first filled from the App
 * object cache, where the top level is stored under "type1" and sub-categories under the parent's
 * tid. The list is then replaced when the matching presenter reports success, and that success
 * also rewrites the cache entry. A type-1 success selects the first category and requests its
 * sub-categories, and a left click does the same for the clicked category. Tapping a sub-category
 * opens CommodityListActivity with its tid, and tapping the search field opens SearchActivity.
 */
package com.renrinor.beveragewholesale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.RecyclerLeftAdapter;
import com.renrinor.beveragewholesale.adapter.RecyclerRightAdapter;
import com.renrinor.beveragewholesale.http.model.controller.GetType1Controller;
import com.renrinor.beveragewholesale.http.model.controller.GetType2Controller;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType1Model;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType2Model;
import com.renrinor.beveragewholesale.http.model.presenter.GetGoodsType1Presenter;
import com.renrinor.beveragewholesale.http.model.presenter.GetGoodsType2Presenter;
import com.renrinor.beveragewholesale.http.model.view.GetGoodsType1View;
import com.renrinor.beveragewholesale.http.model.view.GetGoodsType2View;
import com.renrinor.beveragewholesale.ui.CommodityListActivity;
import com.renrinor.beveragewholesale.ui.SearchActivity;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommodityFragment extends BaseFragment implements GetGoodsType1View, GetGoodsType2View {
    @BindView(R.id.tv_input_search_query)
    TextView tv_input_search_query;
    @BindView(R.id.ll_del)
    LinearLayout llDel;
    @BindView(R.id.recycler_left)
    RecyclerView recyclerLeft;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    @BindView(R.id.iv_nodata)
    ImageView iv_nodata;
    private RecyclerLeftAdapter leftAdapter;
    private RecyclerRightAdapter rightAdapter;
    /**
     * Tid of the selected category and the cache key for its sub-category list; it stays empty
     * until a category is chosen.
     */
    private String left_id = "";
    private List<GetGoodsType1Model.DataBean> left_list = new ArrayList<>();
    private List<GetGoodsType2Model.DataBean> right_list = new ArrayList<>();
    /**
     * Index of the last clicked category, set only by a left click.
     */
    private int left_position = 0;
    private GetType1Controller type1Controller;
    private GetType2Controller type2Controller;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When rootView is already set, the kept view is returned and nothing is inflated, bound
        // or fetched again.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fc_commodity, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    private void initViews() {
        type1Controller = new GetGoodsType1Presenter(this, mContext);
        type1Controller.appGetGoodsType1();
        // type2Controller must exist before any left click or type-1 success, because both send
        // the sub-category request through it.
        type2Controller = new GetGoodsType2Presenter(this, mContext);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerLeft.setItemAnimator(new DefaultItemAnimator());
        recyclerLeft.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f), ContextCompat.getColor(mContext, R.color.color_6d)));
        recyclerLeft.setLayoutManager(manager);
        leftAdapter = new RecyclerLeftAdapter(getActivity());
        // The last saved category list is shown at once, until the network answer arrives; it is
        // null when nothing has been cached yet.
        left_list = (List<GetGoodsType1Model.DataBean>) App.getInstance().readObject("type1");
        if (left_list == null) {
            left_list = new ArrayList<>();
        }
        leftAdapter.setList(left_list);
        recyclerLeft.setAdapter(leftAdapter);

        leftAdapter.setOnItemClickListener(new RecyclerLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                GetGoodsType1Model.DataBean dataBean = left_list.get(position);
                // Only one category is checked at a time: every item is cleared here, and the
                // clicked one is marked just before the redraw.
                for (GetGoodsType1Model.DataBean bean : left_list) {
                    bean.setChecked(false);
                }
                left_position = position;
                // Example: clicking position 2 makes left_id that item's tid, so the cached
                // sub-categories for that tid show now and the fresh request below uses the same
                // key.
                left_id = dataBean.getTid();
                right_list = (List<GetGoodsType2Model.DataBean>) App.getInstance().readObject(left_id);
                if (right_list == null) {
                    right_list = new ArrayList<>();
                }
                // An empty or missing cache does not show the no-data image; that waits for the
                // server's answer.
                if (right_list.size() > 0) {
                    iv_nodata.setVisibility(View.INVISIBLE);
                }
                rightAdapter.setList(right_list);
                rightAdapter.notifyDataSetChanged();
                type2Controller.appGetGoodsType2(left_id);
                dataBean.setChecked(true);
                leftAdapter.notifyDataSetChanged();

            }
        });
        // Sub-categories are shown in a three-column vertical staggered grid
        StaggeredGridLayoutManager manager1 = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerRight.setLayoutManager(manager1);
        // rightAdapter is created after the left click listener that uses it, but that listener
        // only runs on a later click.
        rightAdapter = new RecyclerRightAdapter(getActivity());
        recyclerRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new RecyclerRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // right_list is the list last given to rightAdapter, so the clicked position
                // indexes the item that is shown.
                GetGoodsType2Model.DataBean bean = right_list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("tid2", bean.getTid());
                startAct(CommodityListActivity.class, bundle);
            }
        });

    }

    @OnClick(R.id.tv_input_search_query)
    public void onClick() {
        startAct(SearchActivity.class);
        getActivity().overridePendingTransition(R.anim.fade, R.anim.hold);
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    public void getGoodsType1Success(GetGoodsType1Model model) {
        // A null model, or any status other than RESULT_OK, leaves the list, the cache and the
        // selection untouched.
        if (model != null && model.getStatus() == HttpUtil.RESULT_OK) {
            left_list = model.getData();
            if (left_list == null) {
                left_list = new ArrayList<>();
            }
            App.getInstance().saveObject((Serializable) left_list, "type1");
            // With an empty response the cache is still overwritten with the empty list, the
            // adapter shows it, and no type-2 request is sent.
            if (left_list.size() > 0) {
                String leftTid = left_list.get(0).getTid();
                // The first category is selected by default, like a click on position 0, except
                // that no cached sub-categories are shown first.
                left_list.get(0).setChecked(true);
                // Sub-category results are cached under the selected category id
                left_id = leftTid;
                type2Controller.appGetGoodsType2(leftTid);
            }
            leftAdapter.setList(left_list);
            leftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGoodsType2Success(GetGoodsType2Model model) {
        // Same guard as the type-1 callback: a failed answer keeps the current grid and cache.
        if (model != null && model.getStatus() == HttpUtil.RESULT_OK) {
            right_list = model.getData();
            if (right_list == null) {
                right_list = new ArrayList<>();
            }
            // The key is whatever left_id holds on arrival, which is the key the left item click
            // reads back; the presenter delivers only the answers for the last id asked.
            App.getInstance().saveObject((Serializable) right_list, left_id);
            // An empty answer shows the no-data image over the cleared grid, and any items hide it
            // again.
            if (right_list.size() == 0) {
                iv_nodata.setVisibility(View.VISIBLE);
            } else {
                iv_nodata.setVisibility(View.INVISIBLE);
            }
            rightAdapter.setList(right_list);
            rightAdapter.notifyDataSetChanged();
        }
    }
}
