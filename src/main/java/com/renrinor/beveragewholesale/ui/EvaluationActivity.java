/*
 * Shows a paged list of evaluations for the id passed in the launching intent's "gid" extra.
 * onCreate shows a progress dialog, requests page 1 through the controller and sets up the list
 * view. Responses arrive in addEvaluationSuccess, which either replaces or extends the held list
 * depending on isRefresh, then reloads the whole adapter from it. Pull-to-refresh switches to
 * replace mode at page 1, while the load-more footer switches to append mode and asks for the next
 * page until it passes totalPage.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.EvaluationRecyAdapter;
import com.renrinor.beveragewholesale.http.model.controller.EvaluationController;
import com.renrinor.beveragewholesale.http.model.entity.EvaluationModel;
import com.renrinor.beveragewholesale.http.model.presenter.EvaluationPresenter;
import com.renrinor.beveragewholesale.http.model.view.EvaluationView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表页
 */
public class EvaluationActivity extends BaseActivity implements EvaluationView, SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {

    private EvaluationController evaluationController;
    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    private EvaluationRecyAdapter adapter;
    private String gid = "";
    private List<EvaluationModel.DataBean.ModelsBean> list = new ArrayList<>();
    /**
     * Last page number reported by the latest response with data; it bounds onLoadMore.
     */
    private int totalPage = 1;
    private int page = 1;
    /**
     * 0 means the next response replaces the list (first load and pull refresh); 1 means it is
     * appended (load more).
     */
    private int isRefresh = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation, "评论列表", 1);
        gid = getIntent().getStringExtra("gid");
        ButterKnife.bind(this);
        evaluationController = new EvaluationPresenter(this, mContext);
        showProgressDialog("请稍候...");
        evaluationController.appEvaluation(gid, page);
        adapter = new EvaluationRecyAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A 0.5dp line converted to pixels for this screen, drawn in line_color between rows.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL,
                Utils.dip2px(mContext, 0.5f),
                getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(manager);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        recyclerView.setRefreshListener(this);
        // The list is still empty here, so the adapter starts with no rows until the first
        // response fills it.
        adapter.addAll(list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void addEvaluationSuccess(EvaluationModel model) {
        if (null != model) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                EvaluationModel.DataBean dataBean = model.getData();
                // With no data the list becomes empty and the adapter is cleared below; totalPage
                // keeps its previous value.
                if (dataBean == null) {
                    list = new ArrayList<>();
                } else {
                    totalPage = dataBean.getTotalPage();
                    if (isRefresh == 0) {
                        list.clear();
                        // After this, list is the response's own list object, so later load-more
                        // pages are appended to it.
                        list = model.getData().getModels();
                    } else {
                        list.addAll(model.getData().getModels());
                    }
                }

                // The adapter is refilled from the whole accumulated list each time, not just the
                // new page, e.g. page 2 of 10 items shows rows 1 to 20.
                adapter.clear();
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
            } else {
                // A non-OK status only shows the server message; list and adapter keep their
                // contents. A null model is ignored entirely.
                T.showToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    @Override
    public void onLoadMore() {
        isRefresh = 1;
        if (!isNetworkConnected()) {
            // Offline, the footer is paused rather than stopped so loading can be retried, and
            // the page stays so the retry asks for it.
            adapter.pauseMore();
        } else {
            // The counter advances before the bound check: with totalPage 3, the fourth call
            // reaches page 4 and stops the footer.
            page++;
            if (page > totalPage) {
                adapter.stopMore();
            } else {
                evaluationController.appEvaluation(gid, page);
            }
        }
    }

    @Override
    public void onRefresh() {
        // totalPage is not reset here; it is updated only when the page-1 response arrives with
        // data.
        isRefresh = 0;
        page = 1;
        evaluationController.appEvaluation(gid, page);
    }


}
