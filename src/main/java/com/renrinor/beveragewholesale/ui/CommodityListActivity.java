/*
 * Shows a paged, sortable product list fetched by keyword, category ids and product ids, with a
 * search box, four sort tabs and a category popup. Every query goes through
 * searchController.appGoodsLists with the current page, keywords, sort, tid, tid2 and gids fields.
 * The reply arrives in searchListSuccess, which replaces or extends list depending on isRefresh
 * and isLoading. Resets (search, sort tab, pull-to-refresh, category pick) set page 1, isRefresh 0
 * and isLoading true before the request, while onLoadMore advances page up to totalPage. Top-level
 * categories load in onCreate, and the popup asks for sub-categories per tapped category, saving
 * each reply through App.
 */
package com.renrinor.beveragewholesale.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.CommodityAdapter;
import com.renrinor.beveragewholesale.adapter.RecyclerPopLeftAdapter;
import com.renrinor.beveragewholesale.adapter.RecyclerPopRightAdapter;
import com.renrinor.beveragewholesale.entity.CommodityModel;
import com.renrinor.beveragewholesale.http.model.controller.GetType1Controller;
import com.renrinor.beveragewholesale.http.model.controller.GetType2Controller;
import com.renrinor.beveragewholesale.http.model.controller.SearchController;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType1Model;
import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType2Model;
import com.renrinor.beveragewholesale.http.model.entity.SearchListModel;
import com.renrinor.beveragewholesale.http.model.presenter.GetGoodsType1Presenter;
import com.renrinor.beveragewholesale.http.model.presenter.GetGoodsType2Presenter;
import com.renrinor.beveragewholesale.http.model.presenter.SearchPresenter;
import com.renrinor.beveragewholesale.http.model.view.GetGoodsType1View;
import com.renrinor.beveragewholesale.http.model.view.GetGoodsType2View;
import com.renrinor.beveragewholesale.http.model.view.SearchListView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;
import com.renrinor.beveragewholesale.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class CommodityListActivity extends BaseActivity implements SearchListView,
        SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, GetGoodsType1View, GetGoodsType2View {

    @BindView(R.id.left_back)
    ImageButton left_back;
    @BindView(R.id.et_input_search_query)
    EditText et_input_search_query;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.rb_tab1)
    RadioButton rb_tab1;
    @BindView(R.id.rb_tab2)
    RadioButton rb_tab2;
    @BindView(R.id.rb_tab3)
    RadioButton rb_tab3;
    @BindView(R.id.rb_tab4)
    RadioButton rb_tab4;
    @BindView(R.id.rgbs)
    RadioGroup rgbs;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.ll_del)
    LinearLayout llDel;

    private SearchController searchController;
    private RecyclerPopLeftAdapter popLeftAdapter;
    private RecyclerPopRightAdapter popRightAdapter;
    private CommodityAdapter adapter;
    /**
     * onCreate and both search handlers replace a value that Tools.isNull rejects with the empty
     * string before any request.
     */
    private String keywords = "";   //关键字
    /**
     * Codes sent: "1" and "2" by the first two tabs, "3" and "4" alternately by the third tab.
     */
    private String sort = "1";      //排序，默认序号
    private String tid = "";        //类型1
    private String tid2 = "";       //类型2
    /**
     * The rows the adapter shows; item clicks read a row from here by adapter position, so this
     * must match the adapter contents.
     */
    private List<CommodityModel> list = new ArrayList<>();
    /**
     * Records which of the two price codes the third tab sent last.
     */
    private boolean isPrice = false;
    /**
     * Set by each successful reply that has data; onLoadMore stops paging once page would pass it.
     */
    private int totalPage = 1;
    private int page = 1;
    private int isRefresh = 0;//是否刷新:0-刷新数据；1-加载数据
    private String gids = "";//商品ID
    private GetType1Controller type1Controller;
    private GetType2Controller type2Controller;
    private List<GetGoodsType1Model.DataBean> left_list = new ArrayList<>();
    private List<GetGoodsType2Model.DataBean> right_list = new ArrayList<>();
    /**
     * Set true by each reset request and cleared when a successful reply is applied; while true,
     * onLoadMore sends nothing.
     */
    private boolean isLoading = false;


    //广播接收者
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closes this screen on the app.action.finish broadcast; registered in onCreate and
            // removed in onDestroy.
            if (intent.getAction().equals("app.action.finish")) {
                finish();
            }
        }
    };

    @OnClick({R.id.tv_search, R.id.left_back, R.id.ll_del, R.id.rb_tab1, R.id.rb_tab2, R.id.rb_tab3, R.id.rb_tab4})
    public void onClick(View v) {
        // Each search or sort branch restarts at page 1 with isRefresh 0 and isLoading true, so
        // its reply replaces the list instead of being appended.
        switch (v.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.ll_del:
                et_input_search_query.setText("");
                break;
            case R.id.tv_search:
                // The query is read only on a search tap; typing alone leaves keywords unchanged,
                // so the tabs and pull-to-refresh keep using the last submitted text.
                keywords = et_input_search_query.getText().toString().trim();
                if (Tools.isNull(keywords)) {
                    keywords = "";
                }
                isRefresh = 0;
                page = 1;
                isLoading = true;
                showProgressDialog("请稍候...");
                searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);
                break;
            case R.id.rb_tab1:
                sort = "1";
                isRefresh = 0;
                page = 1;
                isLoading = true;
                showProgressDialog("请稍候...");
                searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);
                break;
            case R.id.rb_tab2:
                sort = "2";
                isRefresh = 0;
                page = 1;
                isLoading = true;
                showProgressDialog("请稍候...");
                searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);
                break;
            case R.id.rb_tab3:
                // Toggles on each tap: the first sends sort "3" with the list_scre_2x icon, the
                // second sends "4" with list_scre_1x, and the third sends "3" again.
                if (!isPrice) {
                    sort = "3";
                    isPrice = true;
                    Tools.modifyRadioButtonDrawable(this, rb_tab3, R.mipmap.list_scre_2x, 2);
                } else {
                    sort = "4";
                    isPrice = false;
                    Tools.modifyRadioButtonDrawable(this, rb_tab3, R.mipmap.list_scre_1x, 2);
                }
                isRefresh = 0;
                page = 1;
                isLoading = true;
                showProgressDialog("请稍候...");
                searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);
                break;
            case R.id.rb_tab4:
                // The constructor builds and shows the popup itself, so the instance is not kept.
                new PopupWindows(mContext, rb_tab4);
                break;
            default:
                break;
        }
    }

    /**
     * The popup's left list scrolls back to this row when it opens again.
     */
    private int left_position = 0; // 标记上次滑动位置
    /**
     * tid of the last tapped top-level category; getGoodsType2Success saves its reply under this
     * key, which means under whichever row was tapped most recently.
     */
    private String left_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_list);
        // Runs right after setContentView so the bound fields exist before the listeners below use
        // them.
        ButterKnife.bind(this);
        registerReceiver(receiver, "app.action.finish");
        // A non-blank keywords extra only changes the progress text; the request sent below is the
        // same either way.
        keywords = getIntent().getStringExtra("keywords");
        if (!Tools.isNull(keywords)) {
            showProgressDialog("搜索中...");
        } else {
            keywords = "";
            showProgressDialog("加载中...");
        }
        // Missing extras become empty strings, so the first request never sends null for tid, tid2
        // or gids.
        tid = getIntent().getStringExtra("tid");
        tid2 = getIntent().getStringExtra("tid2");
        gids = getIntent().getStringExtra("gids");
        if (Tools.isNull(tid)) {
            tid = "";
        }
        if (Tools.isNull(tid2)) {
            tid2 = "";
        }
        if (Tools.isNull(gids)) {
            gids = "";
        }

        searchController = new SearchPresenter(this, mContext);
        // isLoading is still false here, so searchListSuccess takes its append branch; with list
        // still empty, the result matches a replace.
        searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);
        et_input_search_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the box holds text.
                if (s.length() > 0) {
                    llDel.setVisibility(View.VISIBLE);
                } else {
                    llDel.setVisibility(View.GONE);
                }
            }
        });
        et_input_search_query.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Only the keyboard's search action is consumed; any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike the search button, a blank box here shows a prompt instead of
                    // searching with empty keywords.
                    if (!Tools.isNull(et_input_search_query.getText().toString().trim())) {
                        keywords = et_input_search_query.getText().toString().trim();
                        isRefresh = 0;
                        page = 1;
                        isLoading = true;
                        showProgressDialog("请稍候...");
                        searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);

                        hideKeyboard(et_input_search_query);
                    } else {
                        T.showToast(mContext, "请输入关键字~");
                    }
                    flag = true;
                }
                return flag;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(manager);
        adapter = new CommodityAdapter(CommodityListActivity.this);
        // Registers this activity as the load-more listener with view_more as the footer;
        // view_nomore is the footer after stopMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Reads from list, not the adapter, which relies on searchListSuccess refilling
                // the adapter from list on each success.
                CommodityModel model = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("gid", model.getGid() + "");
                startAct(ProductDetailsActivity.class, bundle);
            }
        });

        // The reply fills left_list and is saved under "type1"; if the popup is not open yet, it
        // just waits there.
        type1Controller = new GetGoodsType1Presenter(this, mContext);
        type1Controller.appGetGoodsType1();
    }

    @Override
    public void searchListSuccess(SearchListModel model) {
        // Runs on every reply, even one with a non-OK status, so the pull-to-refresh spinner
        // always stops.
        recyclerView.getSwipeToRefresh().setRefreshing(false);
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                SearchListModel.DataBean data = model.getData();
                // A reply with no data block empties the list; totalPage keeps its previous value.
                if (data == null) {
                    list = new ArrayList<>();
                } else {
                    totalPage = data.getTotalPage();
                    // Example: a reset reply for page 1 replaces the list; onLoadMore then sets
                    // isRefresh 1 and page 2, and that reply is appended.
                    if (isRefresh == 0 && isLoading) {//刷新列表
                        list.clear();
                        list = model.getData().getModels();
                    } else {//加载更多
                        list.addAll(model.getData().getModels());
                    }
                }
                // The adapter is rebuilt from list on each success, not handed only the new rows.
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
                isLoading = false;
            } else {
                // A non-OK status shows the server message and leaves list, adapter and isLoading
                // as they were.
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void getGoodsType1Success(GetGoodsType1Model model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                left_list = model.getData();
                if (left_list == null) {
                    left_list = new ArrayList<>();
                }
                // The cast requires the list from getData to be Serializable.
                App.getInstance().saveObject((Serializable) left_list, "type1");
                if (left_list.size() > 0) {
                    String tid = left_list.get(0).getTid();
                    left_list.get(0).setChecked(true);
                    if (popLeftAdapter != null) {
                        type2Controller.appGetGoodsType2(tid);
                        popLeftAdapter.setList(left_list);
                        popLeftAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void getGoodsType2Success(GetGoodsType2Model model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                right_list = model.getData();
                if (right_list == null) {
                    right_list = new ArrayList<>();
                }
                App.getInstance().saveObject((Serializable) right_list, left_id);
                if (popLeftAdapter != null) {
                    popRightAdapter.setList(right_list);
                    popRightAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    public void onLoadMore() {
        // A reset still on its way keeps its marks, so its page replaces the list.
        if (isLoading) {
            return;
        }
        isLoading = false;
        // With isRefresh 1, the next reply is appended, since searchListSuccess replaces only when
        // isRefresh is 0 and isLoading is true.
        isRefresh = 1;
        // Offline the page stays, so the same page is asked for once loading resumes. Online it
        // is advanced before the bound check: with totalPage 3, the call after page 3 makes page
        // 4, which stops the footer without a request.
        if (!isNetworkConnected()) {
            adapter.pauseMore();
        } else {
            page++;
            if (page > totalPage) {
                adapter.stopMore();
            } else {
                searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = 0;
        page = 1;
        isLoading = true;
        searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);
    }

    /**
     * Category picker with top-level categories on the left and sub-categories on the right;
     * picking a sub-category filters the product list by tid2 alone and closes the popup.
     */
    public class PopupWindows extends PopupWindow {

        public PopupWindows(Context mContext, View parent) {
            super(mContext);
            View view = View.inflate(mContext, R.layout.pop_type_all, null);
            final RecyclerView recycler_left = (RecyclerView) view.findViewById(R.id.recycler_left);
            RecyclerView recycler_right = (RecyclerView) view.findViewById(R.id.recycler_right);

            // Created here, so no sub-category request can go out before the first popup opens;
            // each new popup replaces the controller and both adapters held by the activity.
            type2Controller = new GetGoodsType2Presenter(CommodityListActivity.this, mContext);
            LinearLayoutManager leftManager = new LinearLayoutManager(mContext);
            recycler_left.setItemAnimator(new DefaultItemAnimator());
            recycler_left.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0f), ContextCompat.getColor(mContext, R.color.transparent)));
            recycler_left.setLayoutManager(leftManager);
            popLeftAdapter = new RecyclerPopLeftAdapter(mContext);
            // Starts with whatever left_list holds, which is empty if the category reply has not
            // arrived; getGoodsType1Success fills this adapter later.
            popLeftAdapter.setList(left_list);
            recycler_left.setAdapter(popLeftAdapter);
            // Delayed 20 ms so the scroll back to left_position runs after the adapter is
            // attached.
            recycler_left.postDelayed(new Runnable() {
                @Override
                public void run() {
                    recycler_left.smoothScrollToPosition(left_position);
                }
            }, 20);
            popLeftAdapter.setOnItemClickListener(new RecyclerPopLeftAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(final int position, View view) {
                    left_position = position;
                    final GetGoodsType1Model.DataBean dataBean = left_list.get(position);
                    // Clearing every row first leaves only the tapped row checked.
                    for (GetGoodsType1Model.DataBean bean : left_list) {
                        bean.setChecked(false);
                    }
                    left_id = dataBean.getTid();

                    // Cached sub-types for this tid are shown at once. The request below then
                    // replaces them when getGoodsType2Success arrives. A null or empty cache
                    // leaves the right list, and the rows a tap on it reads, unchanged until then.
                    List<GetGoodsType2Model.DataBean> cached = (List<GetGoodsType2Model.DataBean>) App.getInstance().readObject(left_id);
                    if (cached != null && cached.size() > 0) {
                        right_list = cached;
                        popRightAdapter.setList(right_list);
                        popRightAdapter.notifyDataSetChanged();
                    }
                    type2Controller.appGetGoodsType2(left_id);

                    dataBean.setChecked(true);
                    // Scrolls at once and again after 20 ms, so the tapped row ends up in view
                    // after notifyDataSetChanged rebinds the list.
                    recycler_left.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recycler_left.smoothScrollToPosition(position);
                        }
                    }, 20);
                    recycler_left.smoothScrollToPosition(position);
                    popLeftAdapter.notifyDataSetChanged();
                }
            });
            LinearLayoutManager rightManager = new LinearLayoutManager(mContext);
            recycler_right.setItemAnimator(new DefaultItemAnimator());
            recycler_right.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f), ContextCompat.getColor(mContext, R.color.line_color)));
            recycler_right.setLayoutManager(rightManager);
            popRightAdapter = new RecyclerPopRightAdapter(mContext);
            popRightAdapter.setList(right_list);
            recycler_right.setAdapter(popRightAdapter);

            popRightAdapter.setOnItemClickListener(new RecyclerPopRightAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View view) {
                    // tid is cleared so the search filters by the sub-category alone; keywords,
                    // sort and gids carry over.
                    tid2 = right_list.get(position).getTid();
                    tid = "";
                    isRefresh = 0;
                    page = 1;
                    isLoading = true;
                    searchController.appGoodsLists(page, keywords, sort, tid, tid2, gids);
                    dismiss();
                }
            });

            // Both lists take three fifths of the screen height in integer pixels; for example,
            // 1920 gives 1920 * 3 / 5 = 1152.
            int height = App.screenHeight * 3 / 5;
            recycler_left.getLayoutParams().height = height;
            recycler_right.getLayoutParams().height = height;

            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            // 设置弹出窗体的背景
            this.setBackgroundDrawable(new BitmapDrawable());
            // Together with the background drawable and outside touch, focus lets a tap outside
            // the content or the back key dismiss the popup.
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            this.setAnimationStyle(R.style.popwin_anim_style);
            this.update();
            // Anchored below the view passed as parent, which onClick gives as the fourth tab.
            this.showAsDropDown(parent);
        }

    }

    @Override
    protected void onDestroy() {
        // Removes the finish receiver registered in onCreate.
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
