/*
 * Shows one product's details. On the first view creation it reads the goods id from the host
 * activity's intent and requests the goods info; goodsInfoSuccess fills the banner, title, price,
 * purchase limit, stock and favourite state, and passes the description text to the activity
 * through CallBackValue. A tap on the period row, or the activity's add-to-cart or buy-now action
 * through onActivityClick, requests the goods batches, and goodsBatchesSuccess opens a full-screen
 * PopupWindows listing them. The popup's confirm button reads the shared fields type, batch_id,
 * spec, price, total_stock and least_sold_num, so those hold whatever the latest info response and
 * batch selection left. Confirming either sends an add-cart request, answered in addCartSuccess by
 * a refresh broadcast, or starts ConfirmOrderActivity with a one-item list.
 */
package com.renrinor.beveragewholesale.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.easyrecyclerview.decoration.DividerGridItemLineDecoration;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.PeriodfoAdapter;
import com.renrinor.beveragewholesale.adapter.ShopDetailImageHolderView;
import com.renrinor.beveragewholesale.http.model.controller.AddCartController;
import com.renrinor.beveragewholesale.http.model.controller.GoodsBatchesController;
import com.renrinor.beveragewholesale.http.model.controller.GoodsCollectController;
import com.renrinor.beveragewholesale.http.model.controller.GoodsInfoController;
import com.renrinor.beveragewholesale.http.model.entity.AddCartModel;
import com.renrinor.beveragewholesale.http.model.entity.CartListModel;
import com.renrinor.beveragewholesale.http.model.entity.GoodsBatchesModel;
import com.renrinor.beveragewholesale.http.model.entity.GoodsInfoModel;
import com.renrinor.beveragewholesale.http.model.entity.SingeBaseModel;
import com.renrinor.beveragewholesale.http.model.presenter.AddCartPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.GoodsBatchesPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.GoodsCollectPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.GoodsInfoPresenter;
import com.renrinor.beveragewholesale.http.model.view.AddCartView;
import com.renrinor.beveragewholesale.http.model.view.GoodsBatchesView;
import com.renrinor.beveragewholesale.http.model.view.GoodsCollectView;
import com.renrinor.beveragewholesale.http.model.view.GoodsInfoView;
import com.renrinor.beveragewholesale.ui.ConfirmOrderActivity;
import com.renrinor.beveragewholesale.ui.LoginActivity;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.NumberUtils;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：商品详情
 */

public class ShopDetailsFragment extends BaseFragment implements GoodsInfoView, OnItemClickListener, GoodsCollectView, GoodsBatchesView, AddCartView {

    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.ll_collection)
    LinearLayout ll_collection;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    @BindView(R.id.tv_collection)
    TextView tv_collection;
    @BindView(R.id.tv_shop_title)
    TextView tv_shop_title;
    @BindView(R.id.rl_period)
    RelativeLayout rl_period;
    /**
     * Cached so that a later onCreateView returns the same inflated tree without binding again or
     * requesting the info again.
     */
    private View rootView;
    private GoodsInfoController infoController;
    private List<GoodsInfoModel.DataBean.ThumbsBean> images = new ArrayList<>();
    /**
     * Goods id used by the info, batches and collect requests; it is replaced by the intent extra
     * in onCreateView.
     */
    private String gid = "";
    private PeriodfoAdapter pAdapter;
    private CallBackValue callBackValue;
    private GoodsBatchesController batchesController;
    /**
     * 0 until onActivityClick runs; 1 means add to cart and 2 means buy now, and only the popup's
     * confirm button reads it.
     */
    private int type = 0;
    //限购量
    private String least_sold_num = "";
    //总库存
    private String total_stock = "";
    //图片
    private String img_path = "";
    //单价
    private String price = "";
    /**
     * Selected batch id and name, set to the first batch when the popup opens and changed by a tap
     * on a batch; both are read when the order is confirmed.
     */
    private String batch_id = "";
    private String spec = "";

    private AddCartController cartController;

    private GoodsCollectController collectController;

    /**
     * Filled by goodsInfoSuccess; buy-now refuses to build an order while it is still null.
     */
    private GoodsInfoModel.DataBean data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates, binds and starts the info request; later calls return the
        // cached tree, whose views stay bound.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_shop_scrollview, container, false);
            // Binding has to happen before the request, because goodsInfoSuccess writes directly
            // into the bound views.
            ButterKnife.bind(this, rootView);
            //获取商品ID
            gid = getActivity().getIntent().getStringExtra("gid");
            //获取商品信息
            infoController = new GoodsInfoPresenter(this, mContext);
            //显示加载中。。。
            showProgressDialog("加载中...");
            // The result arrives in goodsInfoSuccess.
            infoController.appGoodsInfo(gid);
        }
        return rootView;
    }

    @OnClick({R.id.rl_period, R.id.ll_collection})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The period row fetches batches without touching type, so the popup's confirm acts on
            // whatever type onActivityClick last stored; with the initial 0 it only closes the
            // popup.
            case R.id.rl_period:
                //获取规格
                showProgressDialog("获取中...");
                batchesController = new GoodsBatchesPresenter(this, mContext);
                batchesController.appGoodsBatches(gid);
                break;
            case R.id.ll_collection:
                //收藏
                if (isCheckedLogin()) {
                    showProgressDialog("加载中...");
                    collectController = new GoodsCollectPresenter(this, mContext);
                    collectController.appGoodsCollect(gid);
                } else {
                    startAct(LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBackValue, or this cast throws ClassCastException;
        // goodsInfoSuccess sends the description through it.
        callBackValue = (CallBackValue) getActivity();
    }

    /**
     * 定义回到值的方法
     */
    public interface CallBackValue {
        /**
         * Receives the goods description string once the info has loaded.
         */
        void sendMessageValue(String strValue);
    }

    /**
     * Both handled cases start the same batches request and differ only in the type stored, which
     * the popup's confirm button reads later. Any other value is stored but starts no request.
     */
    public void onActivityClick(int type) {
        //点击判断
        this.type = type;
        switch (type) {
            case 1:
                //添加购物车
                //获取规格
                showProgressDialog("请稍候...");
                batchesController = new GoodsBatchesPresenter(this, mContext);
                batchesController.appGoodsBatches(gid);
                break;
            case 2:
                //立即购买
                showProgressDialog("请稍候...");
                batchesController = new GoodsBatchesPresenter(this, mContext);
                batchesController.appGoodsBatches(gid);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBanner != null) {
            // Auto-paging every 3500 ms runs only while the fragment is resumed; onPause stops it.
            convenientBanner.startTurning(3500);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }

    @Override
    public void goodsInfoSuccess(GoodsInfoModel model) {
        if (model != null) {
            // A non-OK status only shows the server message, and a null model is ignored, so the
            // views keep their layout defaults.
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                //详细数据
                data = model.getData();
                //图片数据
                images = data.getThumbs();
                //填充图片数据
                convenientBanner.setPages(new CBViewHolderCreator<ShopDetailImageHolderView>() {
                    @Override
                    public ShopDetailImageHolderView createHolder() {
                        return new ShopDetailImageHolderView();
                    }
                }, images)
                        //设置指示器图标
                        .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                        //设置指示器的方向
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        //设置viewpage点击事件
                        .setOnItemClickListener(this);
                //商品名称
                String goods_name = data.getGoods_name();
                //限购量
                least_sold_num = data.getLeast_sold_num();
                //总库存
                total_stock = data.getTotal_stock();
                //商品详情
                String detail = data.getDetail();
                //图片
                img_path = data.getImg_path();
                //商品名称
                if (!Tools.isNull(goods_name)) {
                    tv_shop_title.setText(goods_name);
                } else {
                    tv_shop_title.setText("");
                }
                //是否已收藏
                int is_collect = data.getIs_collect();
                // A value other than 0 or 1 leaves the icon and label as they were.
                switch (is_collect) {
                    case 0:
                        //未收藏
                        iv_collection.setImageResource(R.mipmap.guanzhu02_def_1x);
                        tv_collection.setText("收藏");
                        break;
                    case 1:
                        //已收藏
                        iv_collection.setImageResource(R.mipmap.guanzhu02_sel_1x);
                        tv_collection.setText("已收藏");
                        break;
                }
                //定价
                price = data.getPrice();
                // The price string is shown as received with a currency prefix, e.g. "12.50"
                // becomes "￥12.50"; the same string is later parsed to total a buy-now order.
                tv_money.setText("￥" + price);
                //起售量
                tv_spec.setText("限购量：" + least_sold_num);
                //总库存
                tv_stock.setText("库存：" + total_stock);
                //发送商品描述信息
                callBackValue.sendMessageValue(detail);
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void goodsCollectSuccess(SingeBaseModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                String msg = model.getMsg();
                // The new favourite state is chosen by matching the exact reply text. Any other
                // message leaves the icon and label unchanged but is still shown as a toast.
                if (!Tools.isNull(msg) && msg.equals("收藏成功")) {
                    iv_collection.setImageResource(R.mipmap.guanzhu02_sel_1x);
                    tv_collection.setText("已收藏");
                } else if (!Tools.isNull(msg) && msg.equals("取消成功")) {
                    iv_collection.setImageResource(R.mipmap.guanzhu02_def_1x);
                    tv_collection.setText("收藏");
                }
                T.showAnimToast(mContext, msg);
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void goodsBatchesSuccess(GoodsBatchesModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                //规格数据
                List<GoodsBatchesModel.DataBean> list = model.getData();
                // A null batch list becomes empty, so the popup still opens; no batch is then
                // preselected and batch_id keeps its previous value.
                if (list == null) {
                    list = new ArrayList<>();
                }
                //显示popupWindows
                new PopupWindows(mContext, rl_period, list);
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void addCartSuccess(AddCartModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                T.showAnimToast(mContext, model.getMsg());
                //发送广播，修改购物车
                Intent intent = new Intent();
                // Broadcast so any receiver registered for this action can reload the cart after a
                // successful add.
                intent.setAction("action.app.cart.refresh");
                getActivity().sendBroadcast(intent);
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    @Override
    public void hideLoading() {
        // Closes the progress dialog that each request opened with showProgressDialog.
        hideShowProgress();
    }

    /**
     * Banner page clicks are accepted and ignored.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Full-screen purchase sheet that is built, wired and shown entirely in its constructor. It
     * shows the product image, price, stock and limit, a quantity field with plus and minus, and a
     * two-column batch grid. Its confirm button either adds to the cart or starts an order,
     * depending on the fragment's type.
     */
    public class PopupWindows extends PopupWindow {
        public PopupWindows(Context mContext, View parent, List<GoodsBatchesModel.DataBean> list) {
            super(mContext);

            View view = View.inflate(mContext, R.layout.pop_period, null);
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            RelativeLayout rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            ImageButton left_back = (ImageButton) view.findViewById(R.id.left_back);
            Button btn_recharge = (Button) view.findViewById(R.id.btn_purchase);
            LinearLayout ll_sub = (LinearLayout) view.findViewById(R.id.ll_sub);
            LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
            final EditText et_number = (EditText) view.findViewById(R.id.et_number);
            TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
            TextView tv_stock = (TextView) view.findViewById(R.id.tv_stock);
            TextView tv_starting = (TextView) view.findViewById(R.id.tv_starting);
            ImageView iv_banner = (ImageView) view.findViewById(R.id.iv_banner);
            // The image URL is HttpUtil.BASE_IMAGE joined with img_path from the info response.
            Glide.with(getActivity())
                    .load(HttpUtil.BASE_IMAGE + img_path)
                    .centerCrop()
                    .placeholder(R.mipmap.loading_4b3) //占位图
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_banner);
            tv_money.setText("￥" + price);
            tv_stock.setText("总库存：" + total_stock);
            tv_starting.setText("限购量：" + least_sold_num);
            // The quantity starts at the purchase limit text, which is empty if the info has not
            // loaded yet.
            et_number.setText(least_sold_num);
            //确定按钮
            btn_recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int number;
                    int goNumber;
                    Bundle bundle = new Bundle();
                    switch (type) {
                        case 1:
                            number = 0;
                            goNumber = 0;
                            String num = et_number.getText().toString().trim();
                            // break only leaves the switch, so after the toast the popup is still
                            // dismissed below.
                            if (Tools.isNull(num)) {
                                T.showAnimToast(mContext, "不能为空");
                                break;
                            }
                            // If total_stock is empty, both numbers stay 0 and the stock check
                            // passes. Example: stock "20" with input "25" gives 20 < 25 and shows
                            // the shortage toast; input "20" sends the request.
                            if (!Tools.isNull(total_stock)) {
                                number = Integer.parseInt(total_stock);
                                goNumber = Integer.parseInt(num);
                            }
                            //判断库存
                            if (number < goNumber) {
                                T.showAnimToast(mContext, "商品库存不足，请联系卖家~");
                            } else {
                                //添加到购物车
                                showProgressDialog("请稍候...");
                                cartController = new AddCartPresenter(ShopDetailsFragment.this, mContext);
                                // Sends the batch chosen in the grid and the quantity text as
                                // typed; the reply arrives in addCartSuccess.
                                cartController.appAddCart(gid, batch_id, num);
                            }
                            break;
                        case 2:
                            if (Tools.isNull(et_number.getText().toString().trim())) {
                                T.showAnimToast(mContext, "不能为空");
                            } else if (data != null) {
                                //直接购买,进入订单界面
                                List<CartListModel.DataBean.CartsBean> list = new ArrayList<>();
                                CartListModel.DataBean.CartsBean bean = new CartListModel.DataBean.CartsBean();
                                // The single item is marked as checked both in the server-style
                                // flag and the local flag.
                                bean.setIs_check(1);
                                bean.setChecked(true);
                                bean.setNum(et_number.getText().toString().trim());
                                bean.setBatch_id(batch_id);
                                //购物车ID
                                bean.setCid("");
                                //商品名称
                                bean.setGoods_name(data.getGoods_name());
                                //商品图片
                                bean.setGoods_thumb(data.getImg_path());
                                //商品单价
                                bean.setPrice(data.getPrice());
                                //商品ID
                                bean.setGid(data.getGid());
                                //创建时间
                                bean.setCreated_at(data.getCreated_at());
                                //更新时间
                                bean.setUpdated_at(data.getUpdated_at());
                                //规格
                                bean.setPropertyTags(spec);
                                list.add(bean);
                                //数据
                                bundle.putSerializable("list", (Serializable) list);
                                //数量
                                bundle.putString("num", et_number.getText().toString().trim());
                                //总钱数
                                int n = Integer.parseInt(et_number.getText().toString());
                                double money = n * Double.parseDouble(price);
                                String format = NumberUtils.format(money);
                                bundle.putString("money", format);
                                //进入类型
                                bundle.putInt("type", 1);
                                startAct(ConfirmOrderActivity.class, bundle);
                            } else {
                                T.showAnimToast(mContext, "数据获取失败，请稍候~");
                            }
                            break;
                    }
                    // This runs after every branch, including empty input, a stock shortage and
                    // type 0, so the popup always closes on confirm.
                    PopupWindows.this.dismiss();
                }
            });
            //加
            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String number = et_number.getText().toString().trim();
                    // An empty field counts as 0.
                    int num = Tools.isNull(number) ? 0 : Integer.parseInt(number);
                    // Plus has no upper bound here; the stock check happens only on confirm.
                    num++;
                    et_number.setText(num + "");
                }
            });
            //减
            ll_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String number = et_number.getText().toString().trim();
                    int num = Tools.isNull(number) ? 0 : Integer.parseInt(number);
                    // Minus stops at 1, e.g. "1" stays "1", but an empty field is written back as
                    // "0".
                    if (num > 1) {
                        num--;
                    }
                    et_number.setText(num + "");
                }
            });
            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.periodRecycler);
            // Batches are laid out in two columns.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
            recycler.setItemAnimator(new DefaultItemAnimator());
            //设置表格之间的分割线
            recycler.addItemDecoration(new DividerGridItemLineDecoration(ContextCompat.getColor(getActivity(), R.color.white)));
            recycler.setLayoutManager(manager);
            //设置默认选中
            if (list.size() > 0) {
                list.get(0).setChecked(true);
                batch_id = list.get(0).getBid();
                spec = list.get(0).getName();
            }
            pAdapter = new PeriodfoAdapter(mContext);
            pAdapter.setList(list);
            recycler.setAdapter(pAdapter);
            pAdapter.setOnItemClickListener(new PeriodfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    //设置为不选中
                    for (int i = 0; i < list.size(); i++) {
                        GoodsBatchesModel.DataBean dataBean = list.get(i);
                        dataBean.setChecked(false);
                    }
                    GoodsBatchesModel.DataBean dataBean = list.get(position);
                    if (dataBean.isChecked()) {
                        dataBean.setChecked(false);
                    } else {
                        dataBean.setChecked(true);
                        //获取bid
                        batch_id = dataBean.getBid();
                        //规格
                        spec = dataBean.getName();
                    }
                    // A full refresh is needed because every item's checked state may have
                    // changed.
                    pAdapter.notifyDataSetChanged();
                }
            });
            // 设置弹出窗口的宽
            this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            // 设置弹出窗口的高
            this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            // Focusable and outside-touchable, with a background set, let back presses and outside
            // touches close the window.
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            // 设置弹出窗口的View
            this.setContentView(view);
            //设置系统栏状态
            this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Runs on every dismissal, whether it comes from confirm, the animated close
                    // or an outside touch.
                    setPhoneStatus();
                }
            });
            //全屏显示（状态栏透明）
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            // 更新popupWindow的状态
            update();
            //开启动画
            Animation popAnimation = AnimationUtils.loadAnimation(mContext, R.anim.popshow_anim);
            // Only the inner panel is animated in; the dimmed root appears at once.
            ll_popup.startAnimation(popAnimation);
            //外面点击
            // Tapping the dimmed root area and the close icon both animate out before dismissing.
            rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭动画
                    hidePopupWindows(ll_popup, PopupWindows.this);
                }
            });
            //关闭按钮
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭动画
                    hidePopupWindows(ll_popup, PopupWindows.this);
                }
            });
            // The back button finishes the whole host activity, not just the popup.
            left_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
    }

    /**
     * Plays the exit animation on the given panel and dismisses the window only when it ends, so
     * the panel slides out before the window disappears. The dismissal also triggers the popup's
     * OnDismissListener.
     */
    private void hidePopupWindows(View view, PopupWindow popupWindow) {
        Animation exitAnimation = AnimationUtils.loadAnimation(mContext, R.anim.pophidden_anim);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(exitAnimation);
    }
}
