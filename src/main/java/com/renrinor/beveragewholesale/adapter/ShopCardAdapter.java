/*
 * Binds shopping-cart entries to rows. Each row has a check icon, a thumbnail, the name, property
 * tags, the price, and a quantity with minus and plus buttons. Each bind clamps the shown quantity
 * to the bean's stock and per-item limit. Every quantity or check change is reported through the
 * single OnUpdate callback given to the constructor: type 1 carries the new quantity as a string,
 * and type 0 carries the new check state. The adapter never writes a quantity back into a bean; it
 * only updates the on-screen number and reports it. Check toggles, by contrast, are written into
 * the bean before they are reported.
 */
package com.renrinor.beveragewholesale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.easyrecyclerview.adapter.BaseViewHolder;
import com.luck.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.http.model.entity.CartListModel;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class ShopCardAdapter extends RecyclerArrayAdapter<CartListModel.DataBean.CartsBean> {
    private Context mContext;
    private List<CartListModel.DataBean.CartsBean> list = new ArrayList<>();
    /**
     * Called from binds and clicks with no null check, so the constructor must receive a non-null
     * callback.
     */
    public OnUpdate onUpdate;
    /**
     * All holders share this field, and every bind overwrites it with the bound bean's limit. The
     * click handlers read the limit from their own bean instead, so they don't depend on which row
     * was bound last.
     */
    private int sold_least_num = 0;

    public ShopCardAdapter(Context context, List<CartListModel.DataBean.CartsBean> all, OnUpdate onUpdate) {
        super(context);
        this.mContext = context;
        this.list = all;
        this.onUpdate = onUpdate;
    }

    public void setList(List<CartListModel.DataBean.CartsBean> list) {
        this.list = list;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(parent);
    }

    public class CouponViewHolder extends BaseViewHolder<CartListModel.DataBean.CartsBean> {
        LinearLayout ll_cb, ll_sub, ll_add;
        ImageView iv_cb, iv_banner;
        TextView tv_title, tv_spec, tv_money, tv_number;

        public CouponViewHolder(ViewGroup parent) {
            super(parent, R.layout.shop_card_item);
            ll_cb = $(R.id.ll_cb);
            ll_sub = $(R.id.ll_sub);
            ll_add = $(R.id.ll_add);

            iv_cb = $(R.id.iv_cb);

            tv_title = $(R.id.tv_title);
            tv_spec = $(R.id.tv_spec);

            iv_banner = $(R.id.iv_banner);

            tv_money = $(R.id.tv_money);
            tv_number = $(R.id.tv_number);
        }

        @Override
        public void setData(final CartListModel.DataBean.CartsBean bean, int p) {
            int is_check = bean.getIs_check();
            String thumb = bean.getGoods_thumb();
            String goods_name = bean.getGoods_name();
            String propertyTags = bean.getPropertyTags();
            String price = bean.getPrice();
            String num = bean.getNum();

            // When Tools.isNull reports no thumb, the placeholder is set directly. That also
            // replaces any image a recycled view still shows.
            if (!Tools.isNull(thumb)) {
                Glide.with(mContext).load(HttpUtil.BASE_IMAGE + thumb).centerCrop().placeholder(R.mipmap.loading_4b3).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_banner);
            }else {
                iv_banner.setImageResource(R.mipmap.loading_4b3);
            }
            // Only 0 and 1 set an icon; any other value leaves whatever icon the recycled view
            // showed last.
            switch (is_check) {
                case 0:
                    iv_cb.setImageResource(R.mipmap.select_def_1x);
                    break;
                case 1:
                    iv_cb.setImageResource(R.mipmap.select_sel_1x);
                    break;
            }
            if (!Tools.isNull(goods_name)) {
                tv_title.setText(goods_name);
            }else {
                tv_title.setText("");
            }

            if (!Tools.isNull(propertyTags)) {
                tv_spec.setText(propertyTags);
            }else {
                tv_spec.setText("");
            }

            // A missing price is shown as a zero price.
            if (!Tools.isNull(price)) {
                tv_money.setText("￥"+price);
            }else {
                tv_money.setText("￥0");
            }

            tv_number.setText(""+num);


            // Clamp the displayed quantity to the stock and the purchase limit
            int number;
            // Stock arrives as a string: null or empty counts as 0, and anything else must parse
            // as an integer. The same holds for num below.
            if (bean.getStock() != null && !"".equals(bean.getStock())){
                number = Integer.parseInt(bean.getStock());
            }else {
                number = 0;
            }
            sold_least_num = bean.getSold_least_num();
            // A limit of 0 means no limit, so only stock caps the quantity. For example, stock "5"
            // with num "7" shows 5 and reports "5" as type 1.
            if (sold_least_num == 0){
                if (Integer.parseInt(num) > number) {
                    tv_number.setText(""+number);
                    // Because this runs during the bind, a bean whose num still exceeds the cap is
                    // reported again each time the row is rebound.
                    onUpdate.onUpdateOrder(1, bean, ""+number,false,getAdapterPosition());
                }else {
                    tv_number.setText("" + num);
                }
            }else {
                // With a limit set, the cap is the smaller of limit and stock. Stock 5, limit 3,
                // num 4 shows 3; stock 2, limit 3, num 4 shows 2.
                if (number > sold_least_num){
                    if (Integer.parseInt(num) > sold_least_num) {
                        tv_number.setText(""+sold_least_num);
                        onUpdate.onUpdateOrder(1, bean, ""+sold_least_num,false,getAdapterPosition());
                    }else {
                        tv_number.setText("" + num);
                    }
                }else {
                    if (Integer.parseInt(num) > number) {
                        tv_number.setText(""+number);
                        onUpdate.onUpdateOrder(1, bean, ""+number,false,getAdapterPosition());
                    }else {
                        tv_number.setText("" + num);
                    }
                }


            }




            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current quantity is read from the TextView, not the bean, because clicks
                    // change only the shown number. Every branch below reports the result, even a
                    // clamp that leaves the number unchanged.
                    String s = tv_number.getText().toString().trim();
                    // A null or empty stock counts as 0, as at bind time.
                    int shopNum = Tools.isNull(bean.getStock()) ? 0 : Integer.parseInt(bean.getStock().trim());
                    int number = Integer.parseInt(s);
                    int sold_least_num = bean.getSold_least_num();
                    // Without a limit, a quantity at or above stock snaps to stock with the stock
                    // toast. Stock 5 showing 5 stays 5, showing 3 becomes 4, and stock 0 showing 0
                    // stays 0.
                    if (sold_least_num == 0){
                        if (number >= shopNum){
                            T.showAnimToast(mContext, "购买数量不能大于库存量");
                            tv_number.setText(""+shopNum);
                            onUpdate.onUpdateOrder(1, bean, ""+shopNum,false,getAdapterPosition());
                        }else {
                            number++;
                            tv_number.setText("" + number);
                            onUpdate.onUpdateOrder(1, bean, ""+number,false,getAdapterPosition());
                        }
                    } else {
                        // At or above the limit, the quantity snaps to the smaller of limit and
                        // stock, with the matching toast. Limit 3, stock 10 showing 3 stays 3 with
                        // the limit toast; limit 3, stock 2 showing 3 becomes 2 with the stock
                        // toast.
                        if (number >= sold_least_num){
                            if (sold_least_num >= shopNum){
                                T.showAnimToast(mContext, "购买数量不能大于库存量");
                                tv_number.setText(""+shopNum);
                                onUpdate.onUpdateOrder(1, bean, ""+shopNum,false,getAdapterPosition());
                            }else {
                                T.showAnimToast(mContext, "购买数量不能大于限购量~");
                                tv_number.setText(""+sold_least_num);
                                onUpdate.onUpdateOrder(1, bean, ""+sold_least_num,false,getAdapterPosition());
                            }
                        }else {
                            // Below the limit, stock still caps the quantity. Limit 5, stock 2
                            // showing 2 stays 2, and showing 1 becomes 2.
                            if (number >= shopNum){
                                T.showAnimToast(mContext, "购买数量不能大于库存量");
                                tv_number.setText(""+shopNum);
                                onUpdate.onUpdateOrder(1, bean, ""+shopNum,false,getAdapterPosition());
                            }else {
                                number++;
                                tv_number.setText("" + number);
                                onUpdate.onUpdateOrder(1, bean, ""+number,false,getAdapterPosition());
                            }
                        }
                    }
                }
            });

            ll_sub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = tv_number.getText()
                            .toString().trim();
                    int sold_least_num = bean.getSold_least_num();
                    int shopNum = Tools.isNull(bean.getStock()) ? 0 : Integer.parseInt(bean.getStock().trim());
                    int number = Integer.parseInt(s);
                    // These comparisons are strict, unlike those in the plus handler, so a
                    // quantity equal to the stock or limit steps down. Stock 5 showing 5 becomes
                    // 4.
                    if (sold_least_num == 0){
                        if (number > shopNum){
                            T.showAnimToast(mContext, "购买数量不能大于库存量");
                            tv_number.setText(""+shopNum);
                            onUpdate.onUpdateOrder(1, bean, ""+shopNum,false,getAdapterPosition());

                        }else {
                            // 1 is the floor. The quantity never drops to 0 (or below, from the
                            // 0 shown for no stock) from this button; a toast is shown instead.
                            if (number <= 1) {
                                T.showAnimToast(mContext, "购买数量不能为0");
                            } else {
                                number--;
                                tv_number.setText("" + number);
                                onUpdate.onUpdateOrder(1, bean, ""+number,false,getAdapterPosition());
                            }
                        }
                    }else {
                        // A quantity above the limit snaps to the smaller cap instead of stepping
                        // down. Limit 3, stock 10 showing 6 becomes 3 with the limit toast; limit
                        // 3, stock 2 showing 6 becomes 2 with the stock toast.
                        if (number > sold_least_num){
                            if (sold_least_num > shopNum){
                                T.showAnimToast(mContext, "购买数量不能大于库存量");
                                tv_number.setText(""+shopNum);
                                onUpdate.onUpdateOrder(1, bean, ""+shopNum,false,getAdapterPosition());
                            }else {
                                T.showAnimToast(mContext, "购买数量不能大于限购量~");
                                tv_number.setText(""+sold_least_num);
                                onUpdate.onUpdateOrder(1, bean, ""+sold_least_num,false,getAdapterPosition());
                            }
                        }else {
                            if (number > shopNum){
                                T.showAnimToast(mContext, "购买数量不能大于库存量");
                                tv_number.setText(""+shopNum);
                                onUpdate.onUpdateOrder(1, bean, ""+shopNum,false,getAdapterPosition());
                            }else {
                                if (number <= 1) {
                                    T.showAnimToast(mContext, "购买数量不能为0");
                                } else {
                                    number--;
                                    tv_number.setText("" + number);
                                    onUpdate.onUpdateOrder(1, bean, ""+number,false,getAdapterPosition());
                                }
                            }
                        }
                    }
                }
            });

            // The new state is written to the bean first. notifyDataSetChanged then redraws the
            // icons from the beans, and only after that does the callback receive the new state,
            // with the row's position read before the redraw invalidates it.
            ll_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any value other than 0 counts as checked, so the toggle sets it to 0.
                    int check = bean.getIs_check();
                    boolean isCheck = false;
                    if (check == 0) {
                        bean.setIs_check(1);
                        isCheck = true;
                    } else {
                        bean.setIs_check(0);
                        isCheck = false;
                    }
                    int position = getAdapterPosition();
                    notifyDataSetChanged();

                    // Type 0 marks a check change, so the quantity string is left empty.
                    onUpdate.onUpdateOrder(0, bean, "",isCheck,position);
                }
            });
        }
    }

    /**
     * 定义点击回调的接口
     */
    public interface OnUpdate {
        /**
         * In type 1 calls, s holds the new quantity and isCheck is false. In type 0 calls, isCheck
         * holds the new state and s is empty. idex is the row's adapter position when the change
         * happened.
         */
        void onUpdateOrder(int type, CartListModel.DataBean.CartsBean data, String s,boolean isCheck,int idex);
    }

}
