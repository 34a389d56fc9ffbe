/*
 * Shows the items of one order for review and posts their scores and comments. onCreate reads the
 * order id and the item list from the intent and fills an EasyRecyclerView through
 * CommentEvaluateAdapter. rightClick, the title bar's right action, turns each item into a
 * Comment, serialises the list to JSON with Gson, and sends it through AddEvaluatePresenter. A
 * successful reply broadcasts "app.refresh.data" and closes the screen.
 */
package com.renrinor.beveragewholesale.ui;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.CommentEvaluateAdapter;
import com.renrinor.beveragewholesale.entity.Comment;
import com.renrinor.beveragewholesale.http.model.controller.AddEvaluateController;
import com.renrinor.beveragewholesale.http.model.entity.AddEvaluateModel;
import com.renrinor.beveragewholesale.http.model.entity.OrderInfoModel;
import com.renrinor.beveragewholesale.http.model.presenter.AddEvaluatePresenter;
import com.renrinor.beveragewholesale.http.model.view.AddEvaluateView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements AddEvaluateView {

    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;

    private CommentEvaluateAdapter adapter;
    private Gson gson;
    private String order_id = "";
    private String data = "";

    private AddEvaluateController evaluateController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment, "发表评论", "发布", 1);
        ButterKnife.bind(this);
        gson = new Gson();

        // May be null if the extra is absent. It is passed as it is to appAddEvaluate.
        order_id = getIntent().getStringExtra("order_id");
        // If the extra is absent, infos becomes an empty list, and rightClick then posts the JSON
        // array "[]".
        infos = (List<OrderInfoModel.DataBean.InfoBean>) getIntent().getSerializableExtra("infos");
        if (infos == null) {
            infos = new ArrayList<>();
        }

        adapter = new CommentEvaluateAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f), getResources()
                .getColor(R.color.line_color)));//分割线
        recyclerView.setLayoutManager(manager);
        // The adapter receives the same InfoBean objects. rightClick reads the scores and content
        // from infos, not from the adapter.
        adapter.clear();
        adapter.addAll(infos);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts as an empty list and is replaced in onCreate by the intent's list or a new empty one.
     */
    private List<OrderInfoModel.DataBean.InfoBean> infos = new ArrayList<>();

    @Override
    public void rightClick() {
        super.rightClick();
        evaluateController = new AddEvaluatePresenter(this, mContext);
        showProgressDialog("请稍候...");
        List<Comment> comments  = new ArrayList<>();
        for (OrderInfoModel.DataBean.InfoBean item : infos) {
            Comment comment = new Comment();
            comment.setScore(item.getScore());
            // Content that Tools.isNull reports is sent as an empty string instead.
            if (!Tools.isNull(item.getContent())) {
                comment.setComment(item.getContent());
            } else {
                comment.setComment("");
            }
            // gid is made a string by appending "", so 15 becomes "15".
            comment.setGid(item.getGid() + "");
            comments.add(comment);
        }

        data = gson.toJson(comments);
        evaluateController.appAddEvaluate(order_id, data);
    }

    @Override
    public void addEvaluateSuccess(AddEvaluateModel model) {
        if (model != null) {
            // Only RESULT_OK closes the screen. Any other status shows the server message and
            // keeps the screen open so the user can post again.
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                sendBroadcast("app.refresh.data");
                finish();
            } else {
                T.showToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }


}
