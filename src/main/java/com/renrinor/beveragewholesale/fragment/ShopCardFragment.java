/*
 * Shopping-cart screen: it loads the cart list, shows the items with a running total, and lets the
 * user change quantities, tick items, select all, delete and check out. Presenters are created for
 * each request and report back through the CartListView, ModifyCartNumView, DeleteCartView and
 * CheckCartView callbacks. Those callbacks refresh the total text, the carts list and the
 * select-all toggle. Checkbox and quantity changes from the adapter arrive through onUpdate, which
 * stores the row index in position for the quantity callback. Every is_check change is written to
 * the local beans before the request is sent, so the callbacks and checkout read the local flags.
 */
package com.renrinor.beveragewholesale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.easyrecyclerview.decoration.RecycleViewDivider;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.ShopCardAdapter;
import com.renrinor.beveragewholesale.dialog.CustomDialog;
import com.renrinor.beveragewholesale.http.model.controller.CartListController;
import com.renrinor.beveragewholesale.http.model.controller.CheckCartController;
import com.renrinor.beveragewholesale.http.model.controller.DeleteCartController;
import com.renrinor.beveragewholesale.http.model.controller.ModifyCartNumController;
import com.renrinor.beveragewholesale.http.model.entity.CartListModel;
import com.renrinor.beveragewholesale.http.model.entity.CheckCartModel;
import com.renrinor.beveragewholesale.http.model.entity.DeleteCartModel;
import com.renrinor.beveragewholesale.http.model.entity.ModifyCartNumModel;
import com.renrinor.beveragewholesale.http.model.presenter.CartListPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.CheckCartPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.DeleteCartPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.ModifyCartNumPresenter;
import com.renrinor.beveragewholesale.http.model.view.CartListView;
import com.renrinor.beveragewholesale.http.model.view.CheckCartView;
import com.renrinor.beveragewholesale.http.model.view.DeleteCartView;
import com.renrinor.beveragewholesale.http.model.view.ModifyCartNumView;
import com.renrinor.beveragewholesale.ui.ConfirmOrderActivity;
import com.renrinor.beveragewholesale.ui.ProductDetailsActivity;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;
import com.renrinor.beveragewholesale.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车
 */
public class ShopCardFragment extends BaseFragment implements CartListView, ModifyCartNumView, DeleteCartView, CheckCartView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    EasyRecyclerView recyclerView;
    @BindView(R.id.tv_update)
    TextView tv_update;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_order_money)
    TextView tv_order_money;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.iv_cb)
    ImageView iv_cb;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_settlement)
    TextView tv_settlement;
    private CartListController listController;
    private ShopCardAdapter adapter;
    /**
     * This reference is replaced on each list response. The adapter is therefore refilled with
     * clear and addAll in cartListSuccess rather than through the list it was constructed with.
     */
    private List<CartListModel.DataBean.CartsBean> carts = new ArrayList<>();
    /**
     * Row index set by onUpdate before a quantity request; modifyCartNumSuccess writes the
     * returned num into carts at this index.
     */
    private int position = 0;//选中的位置
    private ModifyCartNumController cartNumController;
    private DeleteCartController cartController;
    private CheckCartController checkCartController;
    /**
     * Toggled only by the tv_update click, together with the visibility of tv_delete and
     * ll_bottom.
     */
    private boolean editMode = false;//是否是编辑模式 false不是 true 是

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is cached, so inflation, initViews and the first cart request run only the
        // first time this fragment instance creates its view.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fc_shop_card, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        // Binding runs on every call, so the fields point into the cached rootView even when that
        // view is returned again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * 初始化数据
     */
    private void initViews() {

            // When the user is not logged in, no presenters are created here. onRefreshCart and
            // the select-all and checkbox handlers create them on demand instead.
            if (isCheckedLogin()) {
                listController = new CartListPresenter(this, mContext);
                listController.appCartList();
                checkCartController = new CheckCartPresenter(this, mContext);
            }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, Utils.dip2px(mContext, 0.5f), getResources().getColor(R.color.line_color)));
        recyclerView.setLayoutManager(manager);
        // onUpdate is how row checkbox and quantity changes reach this fragment.
        adapter = new ShopCardAdapter(getActivity(), carts, onUpdate);
        adapter.addAll(carts);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshListener(this);

        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                // The parameter position here is the clicked row, not the field. gid is turned
                // into a string by concatenating it with an empty string.
                bundle.putString("gid", "" + carts.get(position).getGid());
                startAct(ProductDetailsActivity.class, bundle);
            }
        });

    }


    /**
     * 刷新购物车
     */
    public void onRefreshCart() {
        // Unlike onRefresh, this method has no login check and shows no progress dialog; it reuses
        // the presenter if one exists.
        if (null == listController) {
            listController = new CartListPresenter(this, mContext);
        }

        listController.appCartList();
    }

    @Override
    public void cartListSuccess(CartListModel model) {
        if (null != model) {
            hideShowProgress();
            int status = model.getStatus();
            if (status == HttpUtil.RESULT_OK) {
                CartListModel.DataBean data = model.getData();
                if (null != data) {
                    data.getTotal_price();//合计价格
                    String total_price_str = data.getTotal_price_str();//合计
                    tv_order_money.setText("￥" + total_price_str);
                    // A null cart list from the server becomes an empty list, so the loops below
                    // and the adapter never see null.
                    carts = data.getCarts();
                    if (null == carts) {
                        carts = new ArrayList<>();
                    }

                    // The bottom bar holding the total and the actions is shown only while the
                    // cart has items.
                    if (carts.size() == 0) {
                        rl_bottom.setVisibility(View.GONE);
                    } else {
                        rl_bottom.setVisibility(View.VISIBLE);
                    }
                    // The label shows 取消 only when at least one item is checked and none is
                    // unchecked. For example, flags 1,1,0 give one=2 and zero=1, so the label
                    // shows 全选. An empty cart also shows 全选.
                    int is_check_one = 0;
                    int is_check_zero = 0;
                    for (CartListModel.DataBean.CartsBean bean : carts) {
                        int is_check = bean.getIs_check();//是否被选中 1/0
                        if (is_check == 1) {
                            is_check_one++;
                        } else {
                            is_check_zero++;
                        }
                    }
                    if (is_check_one != 0 && is_check_zero == 0) {
                        tv_all.setText("取消");
                        iv_cb.setBackgroundResource(R.mipmap.select_sel_1x);
                    } else {
                        tv_all.setText("全选");
                        iv_cb.setBackgroundResource(R.mipmap.select_def_1x);
                    }
                    // The adapter is cleared and refilled so it shows the newly assigned carts
                    // list.
                    adapter.clear();
                    adapter.addAll(carts);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list only for a logged-in user; cartListSuccess hides the
        // dialog shown here.
        if (isCheckedLogin()) {
            showProgressDialog("获取中...");
            listController = new CartListPresenter(this, mContext);
            listController.appCartList();
        }
    }

    /**
     * 修改购物车回调
     */
    @Override
    public void modifyCartNumSuccess(ModifyCartNumModel model) {

        if (null != model) {
            int status = model.getStatus();
            if (status == HttpUtil.RESULT_OK) {
                ModifyCartNumModel.DataBean data = model.getData();
                if (null != data) {
                    String total_price_str = data.getTotal_price_str();//合计
                    // Only the total and the quantity of one row change; the rest of the list is
                    // not reloaded.
                    tv_order_money.setText("￥" + total_price_str);
                    ModifyCartNumModel.DataBean.CartBean cart = data.getCart();
                    // position was set by onUpdate when this request was sent. It must still index
                    // the same row, so the list should not have been reloaded in between.
                    carts.get(position).setNum(cart.getNum());
                    adapter.notifyDataSetChanged();
                }
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }

        }
    }

    @Override
    public void addDeleteCartSuccess(DeleteCartModel model) {
        if (null != model) {
            hideShowProgress();
            int status = model.getStatus();
            if (status == HttpUtil.RESULT_OK) {
                DeleteCartModel.DataBean data = model.getData();
                // After a successful delete the total is updated first. A fresh list request then
                // reloads carts, and the new progress dialog stays up until cartListSuccess hides
                // it.
                String total_price_str = data.getTotal_price_str();//合计
                tv_order_money.setText("￥" + total_price_str);
                showProgressDialog("请稍候...");
                listController = new CartListPresenter(this, mContext);
                listController.appCartList();
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }

        }
    }

    @Override
    public void checkCartSuccess(CheckCartModel model) {
        if (null != model) {
            hideShowProgress();
            int status = model.getStatus();
            if (status == HttpUtil.RESULT_OK) {
                CheckCartModel.DataBean data = model.getData();
                String total_price_str = data.getTotal_price_str();//合计
                tv_order_money.setText("￥" + total_price_str);
                int is_check_one = 0;
                int is_check_zero = 0;
                // The count uses the local is_check flags, which the select-all and checkbox
                // handlers set before sending the request. Here the label becomes 取消 whenever no
                // item is unchecked, which includes an empty cart.
                for (CartListModel.DataBean.CartsBean bean : carts) {
                    int is_check = bean.getIs_check();//是否被选中 1/0
                    if (is_check == 1) {
                        is_check_one++;
                    } else {
                        is_check_zero++;
                    }
                }
                if (is_check_zero == 0) {
                    tv_all.setText("取消");
                    iv_cb.setBackgroundResource(R.mipmap.select_sel_1x);
                } else {
                    tv_all.setText("全选");
                    iv_cb.setBackgroundResource(R.mipmap.select_def_1x);
                }
                // Redraws the rows so their checkboxes match the local flags.
                adapter.notifyDataSetChanged();
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        hideShowProgress();
    }












    @OnClick({R.id.tv_update, R.id.tv_delete,R.id.tv_settlement,R.id.ll_all})
    public void onClick(View view) {
        // bundle is filled only by the settlement case.
        Bundle bundle = new Bundle();
        switch (view.getId())  {
            //编辑或完成
            case R.id.tv_update:
               // The button's own text serves as the mode state; only the exact labels 编辑 and 完成,
               // after trimming, switch modes.
               String rightText = tv_update.getText().toString().trim();
                if (rightText.equals("编辑")) {
                    tv_delete.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.GONE);
                    tv_update.setText("完成");

                    editMode = true;
                } else if (rightText.equals("完成")){

                    tv_update.setText("编辑");
                    tv_delete.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    editMode = false;
                }
                break;
            // 全选
            case R.id.ll_all:
                StringBuffer sb;
                String flag;
                String all_text = tv_all.getText().toString().trim();
                // The current label picks the action. 全选 checks every item and sends flag "1"; any
                // other label unchecks every item and sends flag "0".
                if (all_text.equals("全选")){
                    sb = new StringBuffer();
                    iv_cb.setBackgroundResource(R.mipmap.select_sel_1x);
                    tv_all.setText("取消");
                    for (CartListModel.DataBean.CartsBean cartsBean : carts) {
                        cartsBean.setIs_check(1);
                        // Every cid is joined with a trailing comma, so cids 5 and 7 give "5,7,"
                        // before Tools.tempNames processes the string.
                        sb.append(cartsBean.getCid()).append(",");
                    }
                    flag = "1";
                }else {
                    iv_cb.setBackgroundResource(R.mipmap.select_def_1x);
                    tv_all.setText("全选");
                     sb = new StringBuffer();
                    for (CartListModel.DataBean.CartsBean cartsBean : carts) {
                        cartsBean.setIs_check(0);
                        sb.append(cartsBean.getCid()).append(",");
                    }
                    flag = "0";
                }
                String ids = Tools.tempNames(sb.toString());
                showProgressDialog("请稍候...");
                // The presenter is created here when initViews skipped it because the user was not
                // logged in at that time.
                if (null == checkCartController) {
                    checkCartController = new CheckCartPresenter(this, mContext);
                }
                checkCartController.appCheckCart(flag, ids);
                break;
            // 删除
            case R.id.tv_delete:
                 // sb reuses the variable declared in the ll_all case, since all switch cases
                 // share one scope. Only checked items are collected.
                 sb = new StringBuffer();

                for (CartListModel.DataBean.CartsBean cartsBean : carts) {
                    int is_check = cartsBean.getIs_check();//是否被选中 1/0
                    if (is_check == 1) {
                        sb.append(cartsBean.getCid()).append(",");
                    }
                }
                String cids = Tools.tempNames(sb.toString());
                // With nothing checked, the user gets a toast and no confirmation dialog is shown.
                if (Tools.isNull(cids)){
                    T.showAnimToast(mContext,"请先选择要删除的商品~");
                    return;
                }

                showDeleteDialog(cids);
                break;
            //结算
            case R.id.tv_settlement:
                // Only locally checked beans are sent to checkout; an empty selection stops with a
                // toast.
                List<CartListModel.DataBean.CartsBean> list = new ArrayList<>();
                for (CartListModel.DataBean.CartsBean cartsBean : carts) {
                    if (cartsBean.getIs_check() == 1) {
                        list.add(cartsBean);
                    }
                }

                if (list.size() == 0){
                    T.showAnimToast(mContext,"请选择结算的商品~");
                    return;
                }
                // The cast is needed because List is not declared Serializable; the ArrayList
                // built above is.
                bundle.putSerializable("list", (Serializable) list);
                bundle.putInt("type", 2);
                // The shown total is passed without its currency sign and thousands separators.
                // For example, "￥1,234.50" becomes "1234.50".
                bundle.putString("money",tv_order_money.getText().toString().replaceAll("￥","").replaceAll(",",""));
                startAct(ConfirmOrderActivity.class, bundle);
                break;
        }
    }

    /**
     * @param cids 要删除的购物车id
     *             显示删除提示dialog
     */
    private void showDeleteDialog(final String cids) {

        // The dialog is sized to three quarters of the screen width and a quarter of its height,
        // using the dimensions stored in App.
        final CustomDialog dialog = new CustomDialog(mContext, (App.screenWidth * 3) / 4, App.screenHeight / 4, R.layout.wind_base_dialog_xml, R.style.Theme_dialog);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_commit = (Button) dialog.findViewById(R.id.btn_commit);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_title.setText("提示");
        tv_content.setText("确定删除商品吗？");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming starts the delete request with a new presenter and closes the dialog;
                // the result arrives in addDeleteCartSuccess.
                showProgressDialog("删除中...");
                cartController = new DeleteCartPresenter(ShopCardFragment.this, mContext);
                cartController.appDeleteCart(cids);
                dialog.dismiss();
            }
        });

        dialog.show();
    }


    /**
     * Adapter callback for row changes: type 0 is a checkbox toggle and type 1 is a quantity
     * change to num. The index is stored first so the quantity callback can find the row.
     */
    private ShopCardAdapter.OnUpdate onUpdate = new ShopCardAdapter.OnUpdate() {
        @Override
        public void onUpdateOrder(int type, CartListModel.DataBean.CartsBean bean, String num, boolean isChecked, int index) {
            position = index;
            switch (type) {
                case 0:
                    showProgressDialog("请稍候...");
                    String flag;
                    if (isChecked) {
                        // The local flag is set before the request so checkCartSuccess counts the
                        // new state. The flag stays set even if the server rejects the change.
                        bean.setIs_check(1);
                        flag = "1";
                    } else {
                        bean.setIs_check(0);
                        flag = "0";
                    }
                    if (null==checkCartController){
                        checkCartController = new CheckCartPresenter(ShopCardFragment.this,mContext);
                    }
                    checkCartController.appCheckCart(flag, bean.getCid());

                    break;
                case 1:
                    showProgressDialog("修改中...");
                    // A new presenter is created for each quantity change; its response is handled
                    // in modifyCartNumSuccess.
                    cartNumController = new ModifyCartNumPresenter(ShopCardFragment.this,mContext);
                    cartNumController.appModifyCartNum(bean.getCid(),num );
                    break;
            }
        }
    };



}
