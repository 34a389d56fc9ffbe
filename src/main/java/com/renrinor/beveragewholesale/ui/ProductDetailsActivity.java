/*
 * Shows one product's details and lets the user collect it, add a batch of it to the cart, or buy
 * it directly. onCreate requests the goods info and builds a list: its header holds a banner,
 * price, limit, stock and collection views, and its single row shows the product's rich-text
 * detail. Server results come back through the view callbacks, which fill those views and cache
 * the price, limit, stock and image path in fields. Tapping the cart or buy button, or the batch
 * row, sets type and fetches the batches. The batch result opens a popup whose quantity controls
 * and buttons read those cached fields and the chosen batch, then add to the cart or open order
 * confirmation.
 */
package com.renrinor.beveragewholesale.ui;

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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.renrinor.beveragewholesale.App;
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
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.NumberUtils;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailsActivity extends BaseActivity implements GoodsInfoView, OnItemClickListener, GoodsCollectView,
        GoodsBatchesView, AddCartView {

    /**
     * Found in the inflated header in onCreate rather than bound by ButterKnife; onResume and
     * onPause check it for null before using it.
     */
    private ConvenientBanner convenientBanner;
    @BindView(R.id.btn_shopping)
    Button btn_shopping;
    @BindView(R.id.btn_purchase)
    Button btn_purchase;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.left_back)
    ImageButton leftBack;

    private View header;
    @BindView(R.id.iv_cart)
    ImageView iv_cart;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    private ProductAdapter productAdapter;
    private PeriodfoAdapter pAdapter;
    private GoodsInfoController infoController;

    private TextView tv_money, tv_spec, tv_collection, tv_stock, tv_shop_title, tv_comment_num;
    private RelativeLayout rl_period, rl_comment;
    private LinearLayout ll_collection;
    private ImageView iv_collection;
    private GoodsCollectController collectController;
    private GoodsBatchesController batchesController;
    /**
     * Records which action opened the batch popup: 0 before any, 1 from the add-to-cart button, 2
     * from the buy button, 3 from the batch row in the header. The popup reads it to choose its
     * buttons and what its confirm button does.
     */
    private int type = 0;
    private AddCartController cartController;
    private List<GoodsInfoModel.DataBean.ThumbsBean> images = new ArrayList<>();
    private String gid = "";
    /**
     * A least_sold_num of "0" means no purchase limit. total_stock is overwritten by the chosen
     * batch's stock once the batch popup opens, so later checks use that batch's stock rather than
     * the product total.
     */
    private String least_sold_num = "";
    private String total_stock = "";
    private String img_path = "";
    private String price = "";
    private String details = "";
    /**
     * batch_id and spec stay empty until the batch popup preselects a batch or the user taps one;
     * both are sent with cart and order requests.
     */
    private String batch_id = "";
    private String spec = "";  //规格
    /**
     * Kept from the last successful goods info result. The direct-buy path builds its order item
     * from it and does nothing while it is still null.
     */
    private GoodsInfoModel.DataBean data;  //商品详情属性

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        // Binding fills the annotated fields, including listview, which is used below.
        ButterKnife.bind(this);

        // The gid from the launching Intent identifies the product for every request made on this
        // screen.
        gid = getIntent().getStringExtra("gid");
        infoController = new GoodsInfoPresenter(this, mContext);
        showProgressDialog("加载中...");
        // goodsInfoSuccess writes into the header views looked up below and into productAdapter.
        infoController.appGoodsInfo(gid);

        header = LayoutInflater.from(mContext).inflate(R.layout.product_header, null);
        // details is still empty here, so the single row shows no detail until initDetails
        // supplies the fetched text.
        productAdapter = new ProductAdapter(details);
        convenientBanner = (ConvenientBanner) header.findViewById(R.id.convenientBanner);
        tv_money = (TextView) header.findViewById(R.id.tv_money);
        tv_spec = (TextView) header.findViewById(R.id.tv_spec);
        tv_stock = (TextView) header.findViewById(R.id.tv_stock);
        iv_collection = (ImageView) header.findViewById(R.id.iv_collection);
        ll_collection = (LinearLayout) header.findViewById(R.id.ll_collection);
        tv_collection = (TextView) header.findViewById(R.id.tv_collection);
        rl_period = (RelativeLayout) header.findViewById(R.id.rl_period);
        tv_shop_title = (TextView) header.findViewById(R.id.tv_shop_title);
        tv_comment_num = (TextView) header.findViewById(R.id.tv_comment_num);

        rl_comment = (RelativeLayout) header.findViewById(R.id.rl_comment);

        listview.setAdapter(productAdapter);
        // The header scrolls with the list above the one detail row, so the whole page is a single
        // ListView.
        listview.addHeaderView(header);


        // One handler class serves all three header rows and picks the action by view id.
        rl_comment.setOnClickListener(new headerOnClick());
        ll_collection.setOnClickListener(new headerOnClick());
        rl_period.setOnClickListener(new headerOnClick());
    }

    @OnClick({R.id.btn_shopping, R.id.btn_purchase, R.id.left_back, R.id.iv_cart, R.id.iv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                finish();
                break;
            case R.id.iv_more:
                // The more menu shows itself from its constructor, so creating it is enough.
                new PopupMoreWindows(mContext, view);
                break;
            case R.id.iv_cart:
                // When logged in, two broadcasts go out and this screen finishes. When logged out,
                // the login screen opens and this screen stays.
                if (isCheckedLogin()) {
                    sendBroadcast("action.app.cart");
                    sendBroadcast("app.action.finish");
                    finish();
                } else {
                    startAct(LoginActivity.class);
                }
                break;
            case R.id.btn_shopping:
                // type is set before the request because goodsBatchesSuccess opens the popup,
                // which reads type. A value of 1 makes the popup's confirm button check stock and
                // add to the cart.
                type = 1;
                showProgressDialog("请稍候...");
                batchesController = new GoodsBatchesPresenter(this, mContext);
                batchesController.appGoodsBatches(gid);
                break;
            case R.id.btn_purchase:
                // A value of 2 makes the popup's confirm button check stock and the purchase
                // limit, then open order confirmation.
                type = 2;
                showProgressDialog("请稍候...");
                batchesController = new GoodsBatchesPresenter(this, mContext);
                batchesController.appGoodsBatches(gid);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        if (convenientBanner != null) {
            // Banner pages advance every 3500 ms while the screen is visible; turning stops in
            // onPause.
            convenientBanner.startTurning(3500);
        }
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        if (convenientBanner != null) {
            convenientBanner.stopTurning();
        }
    }


    /**
     * A null model is ignored, and a non-OK status only shows the server message. On success it
     * fills the banner and header views and caches the limit, stock, image path and price for the
     * popup.
     */
    @Override
    public void goodsInfoSuccess(GoodsInfoModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                data = model.getData();
                images = data.getThumbs();
                //加载网络图片
                convenientBanner.setPages(new CBViewHolderCreator<ShopDetailImageHolderView>() {
                    @Override
                    public ShopDetailImageHolderView createHolder() {
                        return new ShopDetailImageHolderView();
                    }
                }, images).setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).setOnItemClickListener(this);
                String goods_name = data.getGoods_name();
                least_sold_num = data.getLeast_sold_num();
                total_stock = data.getTotal_stock();
                String detail = data.getDetail();
                img_path = data.getImg_path();
                String comment_num = data.getComment_num();

                tv_comment_num.setText("商品评价 (" + comment_num + ")");
                if (!Tools.isNull(goods_name)) {
                    tv_shop_title.setText(goods_name);
                } else {
                    tv_shop_title.setText("");
                }
                // Only 0 and 1 change the collection icon and label; any other value leaves them
                // as the layout set them.
                int is_collect = data.getIs_collect();
                switch (is_collect) {  //是否收藏
                    case 0:
                        iv_collection.setImageResource(R.mipmap.guanzhu02_def_1x);
                        tv_collection.setText("收藏");
                        break;
                    case 1:
                        iv_collection.setImageResource(R.mipmap.guanzhu02_sel_1x);
                        tv_collection.setText("已收藏");
                        break;
                }
                //价格
                price = data.getPrice();

                // Logged-out users have the price hidden, though its text is still set. INVISIBLE
                // keeps its space, so the header layout does not shift.
                if (!isCheckedLogin()) {
                    tv_money.setVisibility(View.INVISIBLE);
                } else {
                    tv_money.setVisibility(View.VISIBLE);
                }

                tv_money.setText("￥" + price);
                // A limit of "0" is shown as unlimited; any other string is shown as it is.
                if ("0".equals(least_sold_num)) {
                    tv_spec.setText("限购量：" + "不限购");
                } else {
                    tv_spec.setText("限购量：" + least_sold_num);
                }
                tv_stock.setText("库存：" + total_stock);

                //详情内容
                initDetails(detail);
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    /**
     * On an OK status the server message decides the new state. One text marks the product
     * collected, another marks it not collected, and any other message only shows the toast.
     */
    @Override
    public void goodsCollectSuccess(SingeBaseModel model) {  //商品收藏
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                String msg = model.getMsg();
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

    /**
     * A null model is ignored, and a non-OK status only shows the message.
     */
    @Override
    public void goodsBatchesSuccess(GoodsBatchesModel model) {  //获取商品批次 model  点击购物的时候调用
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                List<GoodsBatchesModel.DataBean> list = model.getData();
                // A null batch list becomes empty, so the popup opens with nothing preselected and
                // keeps the earlier batch_id, spec and total_stock.
                if (list == null) {
                    list = new ArrayList<>();
                }
                // The popup is anchored to the batch row and shows itself from its constructor;
                // the type set earlier picks its buttons.
                new PopupWindows(mContext, rl_period, list);
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    /**
     * On success, the cart refresh broadcast lets any receiver reload the cart. The batch popup is
     * left as it is.
     */
    @Override
    public void addCartSuccess(AddCartModel model) {
        if (model != null) {
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                //添加购物车成功  -- 刷新购物车
                T.showAnimToast(mContext, model.getMsg());
                Intent intent = new Intent();
                intent.setAction("action.app.cart.refresh");  //刷新购物车
                sendBroadcast(intent);
            } else {
                T.showAnimToast(mContext, model.getMsg());
            }
        }
    }

    /**
     * Closes the progress dialog that was shown before each request.
     */
    @Override
    public void hideLoading() {
        hideShowProgress();
    }

    /**
     * Banner image clicks are received but ignored.
     */
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Plays the hide animation on the given view and dismisses the popup only when the animation
     * ends, so it is seen; dismissing at once would cut it off.
     */
    private void hidePopupWindows(View view, final PopupWindow popupWindow) {
        Animation animationHidden = AnimationUtils.loadAnimation(mContext, R.anim.pophidden_anim);
        animationHidden.setAnimationListener(new Animation.AnimationListener() {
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
        view.startAnimation(animationHidden);
    }

    /**
     * Adapter for the one row under the header, which renders the product detail as rich text.
     * getCount is always 1, so the row exists even before the detail arrives and shows the
     * constructor's empty content.
     */
    private class ProductAdapter extends BaseAdapter {
        private String content;

        public ProductAdapter(String content) {
            this.content = content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            Holder holder = null;
            // Inflated rows are reused through the tag holder, so findViewById runs only for a new
            // row.
            if (view == null) {
                holder = new Holder();
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_list, null);
                holder.text = (TextView) view.findViewById(R.id.text_item);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            // The rich text is rendered again on every getView, so setContent plus
            // notifyDataSetChanged is enough to show a new detail. Image taps are caught but do
            // nothing.
            RichText.from(content).imageClick(new OnImageClickListener() {
                @Override
                public void imageClicked(List<String> imageUrls, int position, View widget) {

                }
            }).into(holder.text);
            return view;
        }

        class Holder {
            TextView text;
        }

    }

    /*---------修改时期的PopupWindow----------*/
    public class PopupWindows extends PopupWindow {
        /**
         * A field, so the batch click listener can update this popup's stock line when another
         * batch is picked; it is separate from the header's tv_stock.
         */
        public TextView tv_stock;

        /**
         * Builds, wires and shows the batch popup inside the constructor, so callers only need to
         * create it. It shows the cached image, price, stock and limit and preselects the first
         * batch. Its handlers read and write the activity's batch_id, spec and total_stock.
         */
        public PopupWindows(final Context mContext, View parent, final List<GoodsBatchesModel.DataBean> list) {
            super(mContext);
            View view = View.inflate(mContext, R.layout.pop_period, null);
            LinearLayout ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
            RelativeLayout rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);
            ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
            ImageButton left_back = (ImageButton) view.findViewById(R.id.left_back);
            Button btn_shopping = (Button) view.findViewById(R.id.btn_shopping);
            Button btn_purchase = (Button) view.findViewById(R.id.btn_purchase);
            LinearLayout ll_sub = (LinearLayout) view.findViewById(R.id.ll_sub);
            LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
            final EditText et_number = (EditText) view.findViewById(R.id.et_number);
            TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
            tv_stock = (TextView) view.findViewById(R.id.tv_stock);
            TextView tv_starting = (TextView) view.findViewById(R.id.tv_starting);
            ImageView iv_banner = (ImageView) view.findViewById(R.id.iv_banner);

            // With type 3 both buttons show. Otherwise the add-to-cart button is hidden and the
            // buy button becomes a confirm button whose action follows type.
            if (type == 3) {  //从规格栏打开时显示两个按钮，否则只显示确定按钮
                btn_shopping.setVisibility(View.VISIBLE);
                btn_purchase.setVisibility(View.VISIBLE);
            } else {
                btn_shopping.setVisibility(View.GONE);
                btn_purchase.setText("确定");
            }

            // The cached image path is appended to the base image address; a placeholder shows
            // while the image loads.
            Glide.with(mContext).load(HttpUtil.BASE_IMAGE + img_path).centerCrop()
                    .placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_banner);
            tv_money.setText("￥" + price);
            tv_stock.setText("总库存：" + total_stock);
            if ("0".equals(least_sold_num)) {
                tv_starting.setText("限购量：" + "不限购");
            } else {
                tv_starting.setText("限购量：" + least_sold_num);
            }
            // The quantity resets to 0 each time the popup opens.
            et_number.setText("0");
            // For type 1 it only checks stock and adds to the cart. For other types it also
            // rejects 0 and enforces the limit, then opens order confirmation with a one-item
            // list.
            btn_purchase.setOnClickListener(new View.OnClickListener() {  //立即购买
                @Override
                public void onClick(View view) {
                    if (isCheckedLogin()) {
                        int number = 0;
                        int goNumber = 0;
                        // A blank least_sold_num (no goods info yet) counts as 0, no limit.
                        int least_sold = Tools.isNull(least_sold_num) ? 0 : Integer.parseInt(least_sold_num);
                        String num = et_number.getText().toString().trim();
                        if (num != null && num.length() > 0) {  //判断输入的数字不为空或者长度大于零
                            // With no stock known, number and goNumber both stay 0. Type 1 then
                            // passes its stock check, while other types stop at the zero check.
                            if (!Tools.isNull(total_stock)) {
                                number = Integer.parseInt(total_stock);
                                goNumber = Integer.parseInt(num);
                            }
                            // Over stock, the field is clamped to the stock. Otherwise the cart
                            // request goes out and the popup stays open.
                            if (type == 1) {
                                if (number < goNumber) {
                                    T.showAnimToast(mContext, "商品库存不足，请联系卖家");
                                    et_number.setText("" + number);
                                } else {  //库存充足，加入购物车
                                    showProgressDialog("请稍候...");
                                    cartController = new AddCartPresenter(ProductDetailsActivity.this, mContext);
                                    cartController.appAddCart(gid, batch_id, num);
                                }
                            } else {
                                if (goNumber != 0) {
                                    // Only stock is checked here. Example: with stock 10, an input
                                    // of 12 shows a toast and resets the field to 10.
                                    if (least_sold == 0) {  //限购量为0的时候  不限购
                                        if (goNumber > number) {
                                            T.showAnimToast(mContext, "商品库存不足，请联系卖家~");
                                            et_number.setText("" + number);
                                        } else {  //库存量大于购入量,直接提交订单，到提交订单页面
                                            // The order item is built from data, the chosen batch
                                            // and the field. A null data leaves the popup open
                                            // with no message.
                                            if (data != null) {
                                                Bundle bundle = new Bundle();
                                                List<CartListModel.DataBean.CartsBean> list = new ArrayList<>();
                                                CartListModel.DataBean.CartsBean bean = new CartListModel.DataBean.CartsBean();
                                                bean.setIs_check(1);
                                                bean.setChecked(true);
                                                bean.setNum(et_number.getText().toString().trim());
                                                bean.setBatch_id(batch_id);
                                                bean.setCid("");
                                                bean.setGoods_name(data.getGoods_name());
                                                bean.setGoods_thumb(data.getImg_path());
                                                bean.setPrice(data.getPrice());
                                                bean.setGid(data.getGid());
                                                bean.setCreated_at(data.getCreated_at());
                                                bean.setUpdated_at(data.getUpdated_at());
                                                bean.setPropertyTags(spec);
                                                list.add(bean);
                                                bundle.putSerializable("list", (Serializable) list);
                                                bundle.putString("num", et_number.getText().toString().trim());
                                                int n = Integer.parseInt(et_number.getText().toString());
                                                // The total is quantity times unit price, for
                                                // example 3 × "12.5" gives 37.5, which NumberUtils
                                                // formats into the "money" value.
                                                double money = n * Double.parseDouble(price);
                                                String format = NumberUtils.format(money);
                                                bundle.putString("money", format);
                                                bundle.putInt("type", 1);
                                                startAct(ConfirmOrderActivity.class, bundle);
                                                dismiss();
                                            }
                                        }
                                    } else {
                                        // With a limit, the quantity must fit both stock and
                                        // limit. Example: stock 10, limit 5, input 3 passes; input
                                        // 6 fails and falls to the checks below.
                                        if (goNumber <= number && goNumber <= least_sold) {  //输入的数量小于或等于库存量和限购量
                                            if (data != null) {
                                                Bundle bundle = new Bundle();
                                                List<CartListModel.DataBean.CartsBean> list = new ArrayList<>();
                                                CartListModel.DataBean.CartsBean bean = new CartListModel.DataBean.CartsBean();
                                                bean.setIs_check(1);
                                                bean.setChecked(true);
                                                bean.setNum(et_number.getText().toString().trim());
                                                bean.setBatch_id(batch_id);
                                                bean.setCid("");
                                                bean.setGoods_name(data.getGoods_name());
                                                bean.setGoods_thumb(data.getImg_path());
                                                bean.setPrice(data.getPrice());
                                                bean.setGid(data.getGid());
                                                bean.setCreated_at(data.getCreated_at());
                                                bean.setUpdated_at(data.getUpdated_at());
                                                bean.setPropertyTags(spec);
                                                list.add(bean);
                                                bundle.putSerializable("list", (Serializable) list);
                                                bundle.putString("num", et_number.getText().toString().trim());
                                                int n = Integer.parseInt(et_number.getText().toString());
                                                double money = n * Double.parseDouble(price);
                                                String format = NumberUtils.format(money);
                                                bundle.putString("money", format);
                                                bundle.putInt("type", 1);
                                                startAct(ConfirmOrderActivity.class, bundle);
                                                dismiss();
                                            } else {
                                                T.showAnimToast(mContext, "数据获取失败，请稍候");
                                            }
                                        } else if (number > least_sold) {
                                            // Stock is above the limit here. Example: stock 10,
                                            // limit 5, input 6 shows a toast and resets the field
                                            // to 5.
                                            T.showAnimToast(mContext, "购买数量大于限购数");
                                            et_number.setText("" + least_sold);
                                        } else {
                                            // Stock is at or below the limit here. Example: stock
                                            // 3, limit 5, input 4 resets the field to 3.
                                            T.showAnimToast(mContext, "商品库存不足，请联系卖家~");
                                            et_number.setText("" + number);
                                        }
                                    }
                                } else {
                                    T.showAnimToast(mContext, "数量不能为0");
                                }
                            }
                        } else {
                            // Empty input shows a toast and puts 0 back.
                            T.showAnimToast(mContext, "不能为空");
                            et_number.setText("0");
                        }
                    } else {
                        startAct(LoginActivity.class);
                    }
                }
            });
            // Visible only for type 3. It checks stock but not the limit, and it dismisses the
            // popup after sending the request, after a stock failure, or after redirecting to
            // login.
            btn_shopping.setOnClickListener(new View.OnClickListener() {  //加入购物车
                @Override
                public void onClick(View view) {
                    if (isCheckedLogin()) {
                        int number = 0;
                        int goNumber = 0;
                        String num = et_number.getText().toString().trim();
                        if (num != null && num.length() > 0) {  //判断输入的数字不为空或者长度大于零
                            if (!Tools.isNull(total_stock)) {
                                number = Integer.parseInt(total_stock);
                                goNumber = Integer.parseInt(num);
                            }
                            // Example: stock 5, input 7 shows a toast, leaves the field as it is,
                            // and the popup is then dismissed.
                            if (number < goNumber) {
                                T.showAnimToast(mContext, "商品库存不足，请联系卖家");
                            } else {
                                showProgressDialog("请稍候...");
                                cartController = new AddCartPresenter(ProductDetailsActivity.this, mContext);
                                cartController.appAddCart(gid, batch_id, num);
                            }
                        } else {
                            T.showAnimToast(mContext, "不能为空");
                            et_number.setText("0");
                            // The early return keeps the popup open only for empty input.
                            return;
                        }
                    } else {
                        startAct(LoginActivity.class);
                    }
                    // Reached on every other path, including the login redirect and a failed stock
                    // check.
                    dismiss();
                }
            });
            // Raises the quantity by one while it is below both the limit and the stock; otherwise
            // it shows a toast and writes the cap back. Example: limit 0, stock 10, field 4 gives
            // 5; limit 5, stock 10, field 5 stays 5.
            ll_add.setOnClickListener(new View.OnClickListener() {  //加法
                @Override
                public void onClick(View view) {
                    String number = et_number.getText().toString().trim();
                    // An empty field counts as 0, and a blank limit as none; every branch writes a
                    // number back.
                    int num = Tools.isNull(number) ? 0 : Integer.parseInt(number);
                    int least_sold = Tools.isNull(least_sold_num) ? 0 : Integer.parseInt(least_sold_num);
                    int total;
                    if (total_stock != null && !"".equals(total_stock)) {
                        total = Integer.parseInt(total_stock);
                    } else {
                        total = 0;
                    }
                    // A limit of 0 means only stock caps the increase; a blank stock counts as 0,
                    // so the field is set to 0.
                    if (least_sold == 0) {
                        if (num >= total) {
                            T.showAnimToast(mContext, "商品库存不足，请联系卖家");
                            et_number.setText("" + total);
                        } else {
                            num += 1;
                            et_number.setText("" + num);
                        }
                    } else if (num >= least_sold) {
                        // At or over the limit, the field is set to the smaller cap: the stock
                        // when the limit is at or above it, otherwise the limit.
                        if (least_sold >= total) {
                            T.showAnimToast(mContext, "商品库存不足，请联系卖家");
                            et_number.setText("" + total);
                        } else {
                            T.showAnimToast(mContext, "购买数量不能大于限购量");
                            et_number.setText("" + least_sold);
                        }
                    } else if (num >= total) {
                        // Below the limit but at stock. Example: limit 5, stock 3, field 3 stays
                        // 3.
                        T.showAnimToast(mContext, "商品库存不足，请联系卖家");
                        et_number.setText("" + total);
                    } else {
                        num += 1;
                        et_number.setText("" + num);
                    }
                }
            });
            // Lowers the quantity by one, down to 1. A value of 1 or less becomes 0 with a toast.
            // A value above the limit or stock is first clamped back to that cap. Example: limit
            // 0, stock 10, field 4 gives 3; field 1 gives 0.
            ll_sub.setOnClickListener(new View.OnClickListener() {  //减法
                @Override
                public void onClick(View view) {
                    String number = et_number.getText().toString().trim();
                    int num = Tools.isNull(number) ? 0 : Integer.parseInt(number);
                    int least_sold = Tools.isNull(least_sold_num) ? 0 : Integer.parseInt(least_sold_num);
                    int total;
                    if (total_stock != null && !"".equals(total_stock)) {
                        total = Integer.parseInt(total_stock);
                    } else {
                        total = 0;
                    }
                    if (least_sold == 0) {
                        if (num > total) {
                            T.showAnimToast(mContext, "库存量不足，请联系商家");
                            et_number.setText("" + total);
                        } else {
                            if (num <= 1) {
                                T.showAnimToast(mContext, "购买数量不能为0");
                                et_number.setText("0");
                            } else {
                                num -= 1;
                                et_number.setText("" + num);
                            }
                        }
                    } else if (num > least_sold) {
                        // Above the limit, the field goes to the stock if the limit exceeds it,
                        // otherwise to the limit.
                        if (least_sold > total) {
                            T.showAnimToast(mContext, "商品库存不足，请联系卖家");
                            et_number.setText("" + total);
                        } else {
                            T.showAnimToast(mContext, "购买数量不能大于限购量");
                            et_number.setText("" + least_sold);
                        }
                    } else
                    if (num > total) {
                        T.showAnimToast(mContext, "商品库存不足，请联系卖家");
                        et_number.setText("" + total);
                    } else {
                        if (num <= 1) {
                            T.showAnimToast(mContext, "购买数量不能为0");
                            et_number.setText("0");
                        } else {
                            num -= 1;
                            et_number.setText("" + num);
                        }
                    }
                }
            });
            RecyclerView recycler = (RecyclerView) view.findViewById(R.id.periodRecycler);
            // Batches are laid out in a two-column grid.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            recycler.setItemAnimator(new DefaultItemAnimator());
            recycler.addItemDecoration(new DividerGridItemLineDecoration(ContextCompat.getColor(mContext, R.color.white)));
            recycler.setLayoutManager(manager);
            //默认让第一个选中
            if (list.size() > 0) {
                // The first batch is preselected, and its id, name and stock overwrite batch_id,
                // spec and total_stock, so the buttons work without a tap.
                list.get(0).setChecked(true);
                //默认值赋予
                batch_id = list.get(0).getBid();
                spec = list.get(0).getName();
                total_stock = list.get(0).getStock();
                if (total_stock != null && !"".equals(total_stock)) {
                    tv_stock.setText("总库存：" + total_stock);
                } else {
                    tv_stock.setText("总库存：0");
                }
            }
            pAdapter = new PeriodfoAdapter(mContext);
            pAdapter.setList(list);
            recycler.setAdapter(pAdapter);
            // Tapping a batch clears every check and selects the tapped one. Its id, name and
            // stock go into the shared fields, then the stock line and grid are refreshed.
            pAdapter.setOnItemClickListener(new PeriodfoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    for (int i = 0; i < list.size(); i++) {
                        GoodsBatchesModel.DataBean dataBean = list.get(i);
                        dataBean.setChecked(false);
                    }
                    GoodsBatchesModel.DataBean dataBean = list.get(position);
                    if (dataBean.isChecked()) {
                        dataBean.setChecked(false);
                    } else {
                        dataBean.setChecked(true);
                        batch_id = dataBean.getBid();
                        spec = dataBean.getName();
                    }
                    // A blank stock shows as 0 here while total_stock keeps the blank; the plus
                    // and minus handlers also treat it as 0.
                    total_stock = list.get(position).getStock();
                    if (total_stock != null && !"".equals(total_stock)) {
                        tv_stock.setText("总库存：" + total_stock);
                    } else {
                        tv_stock.setText("总库存：0");
                    }
                    pAdapter.notifyDataSetChanged();
                }
            });
            //设置PopupWindow的View
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // The non-null background, together with setFocusable and setOutsideTouchable, lets
            // outside touches and the back key dismiss the popup.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            // Shown at the bottom of the window that holds parent, with zero offsets; the panel
            // then slides in with the show animation.
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            this.update();

            //设置PopupWindow的显示和消失动画
            ll_popup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.popshow_anim));

            //Popupwindow消失监听方法
            rl_root.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A tap on the root layout dismisses through the hide animation, as the close
                    // icon below also does.
                    hidePopupWindows(ll_popup, PopupWindows.this);
                }
            });

            iv_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    hidePopupWindows(ll_popup, PopupWindows.this);
                }
            });

            left_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup's back button finishes the whole activity, not just the popup.
                    finish();
                }
            });

        }
    }

    /**
     * A null or empty detail keeps the current content; otherwise the single row is redrawn with
     * the new rich text.
     */
    public void initDetails(String detail) {
        if (!Tools.isNull(detail)) {
            productAdapter.setContent(detail);
            productAdapter.notifyDataSetChanged();
        }

    }


    /*---------更多的PopupWindow----------*/
    public class PopupMoreWindows extends PopupWindow {
        /**
         * Small menu dropped below the given anchor, a quarter of the screen wide; it shows itself
         * when created.
         */
        public PopupMoreWindows(final Context mContext, View parent) {
            super(mContext);
            View view = View.inflate(mContext, R.layout.shop_details_more, null);

            LinearLayout ll_message = (LinearLayout) view.findViewById(R.id.ll_message);
            LinearLayout ll_home = (LinearLayout) view.findViewById(R.id.ll_home);
            LinearLayout ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
            this.setWidth(App.screenWidth / 4);
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            this.showAsDropDown(parent);
            this.update();


            ll_message.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Messages need login. When logged out, the login screen opens and the menu
                    // stays open.
                    if (isCheckedLogin()) {
                        startAct(MessageActivity.class);
                        dismiss();
                    } else {
                        startAct(LoginActivity.class);
                    }
                }
            });

            ll_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //返回首页
                    sendBroadcast("app.action.finish");
                    // After the broadcast, the menu is dismissed and this screen finishes.
                    dismiss();
                    finish();
                }
            });
            ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing only dismisses the menu.
                    dismiss();
                }
            });

        }
    }

    /**
     * Handles the three header rows by view id. The collection row needs login, the batch row
     * fetches batches for the popup, and the comment row opens reviews for gid.
     */
    public class headerOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_collection:  //收藏
                    if (isCheckedLogin()) {
                        showProgressDialog("加载中...");
                        collectController = new GoodsCollectPresenter(ProductDetailsActivity.this, mContext);
                        collectController.appGoodsCollect(gid);
                    } else {
                        startAct(LoginActivity.class);
                    }
                    break;
                case R.id.rl_period:
                    // type 3 makes the popup show both the add-to-cart and buy buttons.
                    type = 3;
                    showProgressDialog("获取中...");
                    batchesController = new GoodsBatchesPresenter(ProductDetailsActivity.this, mContext);
                    batchesController.appGoodsBatches(gid);
                    break;
                case R.id.rl_comment:
                    Bundle bundle = new Bundle();
                    bundle.putString("gid", gid);
                    startAct(EvaluationActivity.class, bundle);
                    break;
            }
        }
    }

}
