/*
 * Lists the user's saved addresses in a swipe-menu RecyclerView. From the list the user can set a
 * default, swipe to delete, and either edit an address or pick one, depending on the "type" extra.
 * Three presenters call back into this activity through its view interfaces. MyAddressPresenter
 * delivers the list to myAddressSuccess. DefaultAddressPresenter answers defaultAddressSuccess,
 * which reloads the list on success. DeleteAddressPresenter answers deleteSuccess, which removes
 * the row saved in position. Adding or editing opens NewlyAddedActivity with request code 200, and
 * an OK result reloads the list. Clicks and deletes index into the list field, which
 * myAddressSuccess replaces and also hands to the adapter.
 */
package com.renrinor.beveragewholesale.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.renrinor.beveragewholesale.adapter.AddressAdapter;
import com.renrinor.beveragewholesale.http.model.controller.DefaultAddressController;
import com.renrinor.beveragewholesale.http.model.controller.DelAddressController;
import com.renrinor.beveragewholesale.http.model.controller.MyAddressController;
import com.renrinor.beveragewholesale.http.model.entity.DefaultAddressModel;
import com.renrinor.beveragewholesale.http.model.entity.MyAddressListModel;
import com.renrinor.beveragewholesale.http.model.entity.SingeBaseModel;
import com.renrinor.beveragewholesale.http.model.presenter.DefaultAddressPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.DeleteAddressPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.MyAddressPresenter;
import com.renrinor.beveragewholesale.http.model.view.DefaultAddressView;
import com.renrinor.beveragewholesale.http.model.view.DelAddressView;
import com.renrinor.beveragewholesale.http.model.view.MyAddressView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class AddressManagementActivity extends BaseActivity implements MyAddressView, DefaultAddressView,
        DelAddressView {

    /**
     * Created once in onCreate and reused for every reload. The default and delete presenters are
     * instead built new for each request.
     */
    private MyAddressController addressController;
    private DefaultAddressController defaultAddressController;
    private DelAddressController delAddressController;

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.iv_nodata)
    ImageView ivNodata;

    private List<MyAddressListModel.DataBean> list = new ArrayList<>();
    private AddressAdapter adapter;

    /**
     * The adapter calls this when a row is marked default. Only address_id is sent; position is
     * not used.
     */
    private AddressAdapter.OnDefault onDefault = new AddressAdapter.OnDefault() {

        @Override
        public void onDefault(String address_id, int position) {
            showProgressDialog("设置中...");
            defaultAddressController = new DefaultAddressPresenter(AddressManagementActivity.this, mContext);
            defaultAddressController.appDefaultAddress(address_id);
        }
    };

    /**
     * Index of the row whose delete request is pending, read back in deleteSuccess. A second
     * swipe-delete started before the first one answers overwrites it.
     */
    private int position = 0;

    /**
     * 删除
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu,
                                 int viewType) {
            // The delete button takes its width from the item_height dimension and fills the row's
            // full height.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                    .setBackgroundDrawable(R.drawable.selector_swipe_red)
                    .setImage(R.mipmap.ic_action_delete)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };

    /**
     * Read from the "type" extra, with 0 as the default. Any value other than 0 or 1 makes row
     * clicks do nothing.
     */
    private int type = 0; //0 编辑 1 选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        setContentView(R.layout.activity_address_management, "地址管理","新增", 1);
        ButterKnife.bind(this);
        addressController = new MyAddressPresenter(this, mContext);
        showProgressDialog("获取中...");
        addressController.appMyAddressList();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 7), getResources()
                .getColor(R.color.color_f7)));//分割线
        recyclerView.setLayoutManager(manager);
        // The adapter starts with the empty list. myAddressSuccess later passes in the loaded rows
        // through setList.
        adapter = new AddressAdapter(mContext, list, onDefault);
        recyclerView.setAdapter(adapter);
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(new OnSwipeMenuItemClickListener() {
            @Override
            public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition,
                                    int direction) {
                showProgressDialog("删除中...");
                closeable.smoothCloseMenu();// 关闭被点击的菜单。
                delAddressController = new DeleteAddressPresenter(AddressManagementActivity.this, mContext);
                // adapterPosition indexes list directly and is saved so that deleteSuccess removes
                // the same row. For example, deleting the third row records 2.
                MyAddressListModel.DataBean dataBean = list.get(adapterPosition);
                position = adapterPosition;
                delAddressController.appDelAddress(dataBean.getAddress_id() + "");

            }
        });

        adapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                MyAddressListModel.DataBean dataBean = list.get(position);
                // Type 0 opens the address for editing with address_type 1 and the dataBean. Type
                // 1 returns the chosen address to the caller as "bean" and closes this screen.
                switch (type) {
                    case 0:
                        bundle.putInt("address_type", 1);
                        bundle.putSerializable("dataBean", dataBean);
                        intent.setClass(mContext, NewlyAddedActivity.class);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 200);
                        break;
                    case 1:
                        intent.putExtra("bean", dataBean);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void rightClick() {
        super.rightClick();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // address_type 0 opens NewlyAddedActivity with no dataBean. Row clicks in edit mode send 1
        // together with the row's dataBean.
        bundle.putInt("address_type", 0);
        intent.setClass(mContext, NewlyAddedActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 200, from adding or editing, triggers a reload. A
        // cancelled screen leaves the list unchanged.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 200:
                    showProgressDialog("获取中...");
                    addressController.appMyAddressList();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void myAddressSuccess(MyAddressListModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                // The server's list replaces the field. Null data becomes an empty list, so the
                // size check and later removals still work.
                list = model.getData();

                if (list == null) {
                    list = new ArrayList<>();
                }

                // INVISIBLE hides the no-data image but keeps its layout space, unlike GONE.
                if (list.size() == 0) {
                    ivNodata.setVisibility(View.VISIBLE);
                } else {
                    ivNodata.setVisibility(View.INVISIBLE);
                }

                adapter.setList(list);
                adapter.notifyDataSetChanged();
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void defaultAddressSuccess(DefaultAddressModel model) {
        // The dialog is hidden first because a successful change starts a new list load that shows
        // its own dialog.
        hideShowProgress();
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                showProgressDialog("获取中...");
                addressController.appMyAddressList();
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void deleteSuccess(SingeBaseModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                // The row is removed locally instead of reloading from the server, using the index
                // saved when the delete was swiped.
                list.remove(position);
                if (list.size() == 0) {
                    ivNodata.setVisibility(View.VISIBLE);
                } else {
                    ivNodata.setVisibility(View.INVISIBLE);
                }

                adapter.notifyDataSetChanged();
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    /**
     * Closes whichever progress dialog is open, such as the one shown for loading or deleting.
     */
    @Override
    public void hideLoading() {
        hideShowProgress();
    }
}
