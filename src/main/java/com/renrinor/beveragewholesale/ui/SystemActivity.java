/*
 * Shows the locally stored messages of type "1" in a list whose rows swipe open a right-side
 * delete button. On open, messages of that type are updated through updateMessageRead and loaded
 * from MessageDB, and the list and an empty-state image are set up. Tapping delete sends the
 * removal to the server through DelMessagePresenter and removes the row from MessageDB at once.
 * When the presenter reports back, delMessageSuccess rereads the table and refreshes the adapter,
 * or shows the server's message. The messages field is what the swipe handler indexes into, so it
 * must match the rows the adapter shows.
 */
package com.renrinor.beveragewholesale.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.luck.easyrecyclerview.sideslip.Closeable;
import com.luck.easyrecyclerview.sideslip.OnSwipeMenuItemClickListener;
import com.luck.easyrecyclerview.sideslip.SwipeMenu;
import com.luck.easyrecyclerview.sideslip.SwipeMenuCreator;
import com.luck.easyrecyclerview.sideslip.SwipeMenuItem;
import com.luck.easyrecyclerview.sideslip.SwipeMenuRecyclerView;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.MenuSystemAdapter;
import com.renrinor.beveragewholesale.db.MessageDB;
import com.renrinor.beveragewholesale.entity.Message;
import com.renrinor.beveragewholesale.http.model.controller.DelMessageController;
import com.renrinor.beveragewholesale.http.model.entity.DelMessageModel;
import com.renrinor.beveragewholesale.http.model.presenter.DelMessagePresenter;
import com.renrinor.beveragewholesale.http.model.view.DelMessageView;
import com.renrinor.beveragewholesale.listener.OnItemClickListener;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SystemActivity extends BaseActivity implements DelMessageView {
    @BindView(R.id.recyclerView) SwipeMenuRecyclerView mSwipeMenuRecyclerView;
    @BindView(R.id.iv_nodata) ImageView iv_nodata;
    private MenuSystemAdapter adapter;
    private MessageDB messageDB;
    private List<Message> messages=new ArrayList<>();
    private DelMessageController messageController;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This three-argument setContentView belongs to BaseActivity and is given the screen title
        // and 1.
        setContentView(R.layout.activity_system,"系统消息",1);
        ButterKnife.bind(this);
        messageDB=new MessageDB(this);
        // Runs before the load below, so the loaded rows already reflect this update.
        messageDB.updateMessageRead("1");
        messages=messageDB.getByTypeMessages("1");
        // The empty-state image shows only when no stored message of this type exists.
        if (messages.size()==0){
            iv_nodata.setVisibility(View.VISIBLE);
        }else {
            iv_nodata.setVisibility(View.GONE);
        }
        mSwipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeMenuRecyclerView.setHasFixedSize(true);
        mSwipeMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The divider is half a dp thick, converted to pixels by Utils.dip2px; 0.5 dp at density 2
        // is 1 px.
        mSwipeMenuRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext,0.5f),
                ContextCompat.getColor(mContext,R.color.line_color)));
        mSwipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mSwipeMenuRecyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        // The adapter gets the same list object held in messages, so adapterPosition in the swipe
        // handler indexes the rows on screen.
        adapter = new MenuSystemAdapter(messages,this);
        // Row taps are accepted and do nothing.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mSwipeMenuRecyclerView.setAdapter(adapter);

    }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu closes first, so the swiped row slides back before the delete starts.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。

            // The right menu holds only the delete button, so position 0 means delete.
            if (menuPosition == 0) {
                showProgressDialog("删除中...");
                Message message=messages.get(adapterPosition);
                // A new presenter is made for each delete; it reports back to this activity
                // through DelMessageView.
                messageController=new DelMessagePresenter(SystemActivity.this,mContext);
                messageController.appDeleteMessage(message.getMid()+"");
                // The local row is removed right after the request is sent, so the reload in
                // delMessageSuccess no longer contains it.
                messageDB.deleteMessage(message.getMid()+"");
            }
        }
    };



    /**
     * 创建菜单：
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The button width reuses the item_height dimension.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);

            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundDrawable(R.drawable.selector_red)// 点击的背景。
                    .setImage(R.mipmap.ic_action_delete) // 图标。
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setWidth(width) // 宽
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高

            // Only the right menu is filled; the left one stays empty, so a button appears only
            // when the row is swiped to show its right side.
            swipeRightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧。
        }
    };

    @Override
    public void delMessageSuccess(DelMessageModel delMessageModel) {
        // A null model changes nothing.
        if (delMessageModel!=null){
            if (delMessageModel.getStatus()==HttpUtil.RESULT_OK){
                // The new list goes to both the field and the adapter, so later swipe lookups
                // index the same data the adapter is given.
                messages=messageDB.getByTypeMessages("1");
                if (messages.size()==0){
                    iv_nodata.setVisibility(View.VISIBLE);
                }else {
                    iv_nodata.setVisibility(View.GONE);
                }
                adapter.setMessages(messages);
                adapter.notifyDataSetChanged();
            }
            else
            {
                T.showToast(mContext,delMessageModel.getMsg());
            }
        }

    }

    @Override
    public void hideLoading() { hideShowProgress(); }


}
