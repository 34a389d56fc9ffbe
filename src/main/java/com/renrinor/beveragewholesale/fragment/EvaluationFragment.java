/*
 * Builds a list in code, asks EvaluationPresenter for the first page of comments on the goods
 * whose id is in the host activity's intent, and fills the adapter when the presenter answers
 * through the EvaluationView callbacks. The adapter must exist before the request goes out,
 * because addEvaluationSuccess writes into it.
 */
package com.renrinor.beveragewholesale.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrinor.beveragewholesale.adapter.EvaluationRecyAdapter;
import com.renrinor.beveragewholesale.http.model.entity.EvaluationModel;
import com.renrinor.beveragewholesale.http.model.presenter.EvaluationPresenter;
import com.renrinor.beveragewholesale.http.model.view.EvaluationView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;

/**
 * "商品评价" page of FragmentShopMoreViewPager: the comments on the goods whose "gid" the host
 * screen was started with.
 */
public class EvaluationFragment extends BaseFragment implements EvaluationView {

    private EvaluationRecyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Created before the presenter call below, so a callback always finds a non-null adapter.
        adapter = new EvaluationRecyAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Only page 1 is requested, and no later page is fetched here. A missing "gid" extra
        // passes null on to the presenter.
        new EvaluationPresenter(this, mContext).appEvaluation(getActivity().getIntent().getStringExtra("gid"), 1);
        return recyclerView;
    }

    @Override
    public void addEvaluationSuccess(EvaluationModel model) {
        if (model == null) {
            return;
        }
        // On success the rows are cleared first, so a repeated answer replaces the list instead of
        // appending to it, and a null data leaves it empty. Any other status shows the server's
        // msg as a toast.
        if (model.getStatus() == HttpUtil.RESULT_OK) {
            adapter.clear();
            if (model.getData() != null) {
                adapter.addAll(model.getData().getModels());
            }
            adapter.notifyDataSetChanged();
        } else {
            T.showToast(mContext, model.getMsg());
        }
    }

    /**
     * Left empty because this fragment shows no loading indicator of its own.
     */
    @Override
    public void hideLoading() {
    }
}
