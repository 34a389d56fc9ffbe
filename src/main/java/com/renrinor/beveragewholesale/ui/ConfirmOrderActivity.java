/*
 * Shows the order confirmation screen. onCreate reads the order source type, total and item list
 * from the launching Intent, fills the summary and RecyclerView, and starts an address lookup
 * whose answer arrives in myAddressSuccess. Clicks open the address, voucher or red packet pickers
 * with request codes 200, 201 and 202. onActivityResult stores the ids they return and recomputes
 * the displayed total from money, v_money and r_money. The pickup radio group keeps pick_type in
 * step with the address area's visibility, and submitting sends pick_type, address_id, both
 * discount ids and the note, after which placeOrderSuccess opens the order list and closes this
 * screen.
 */
package com.renrinor.beveragewholesale.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.easyrecyclerview.swipe.MyLayoutManager;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.adapter.OrderSubmitAdapter;
import com.renrinor.beveragewholesale.http.model.controller.MyAddressController;
import com.renrinor.beveragewholesale.http.model.controller.PlaceOrderController;
import com.renrinor.beveragewholesale.http.model.entity.CartListModel;
import com.renrinor.beveragewholesale.http.model.entity.MyAddressListModel;
import com.renrinor.beveragewholesale.http.model.entity.PlaceOrderModel;
import com.renrinor.beveragewholesale.http.model.presenter.MyAddressPresenter;
import com.renrinor.beveragewholesale.http.model.presenter.PlaceOrderPresenter;
import com.renrinor.beveragewholesale.http.model.view.MyAddressView;
import com.renrinor.beveragewholesale.http.model.view.PlaceOrderView;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.NumberUtils;
import com.renrinor.beveragewholesale.util.T;
import com.renrinor.beveragewholesale.util.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单页面
 */

public class ConfirmOrderActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener, PlaceOrderView, MyAddressView {

    /**
     * Lists the items passed in the Intent, through OrderSubmitAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rgbs)
    RadioGroup rgbs;
    /**
     * rl_address is the row shown while no address is chosen, and ll_address shows a filled-in
     * address. The code here makes at most one of the pair visible, and self pickup hides both.
     */
    @BindView(R.id.rl_address)
    RelativeLayout rl_address;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.et_note) EditText et_note;
    @BindView(R.id.rl_coupon)
    RelativeLayout rl_coupon;//优惠券选择，
    @BindView(R.id.rl_red)
    RelativeLayout rl_red;//红包，
    /**
     * Shows the payable total. money itself stays the undiscounted amount from the Intent;
     * discounts change only this text.
     */
    @BindView(R.id.tv_sum_money)
    TextView tv_sum_money;

    @BindView(R.id.tv_order_num) TextView tv_order_num;//订单商品数量
    @BindView(R.id.tv_submit) TextView tv_submit;//提交订单
    @BindView(R.id.left_back) ImageButton leftBack;
    @BindView(R.id.tv_title) TextView tvTitle;//标题
    @BindView(R.id.right_title) TextView rightTitle;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;



    @BindView(R.id.rb_tab1)
    RadioButton rb_tab1;//物流
    @BindView(R.id.rb_tab2)
    RadioButton rb_tab2;//自提

    @BindView(R.id.iv_right_d) ImageView ivRightD;//箭头
    @BindView(R.id.tv_vname) TextView tvVname;//优惠券名称

    @BindView(R.id.iv_right_e) ImageView ivRightE;//箭头
    @BindView(R.id.tv_vred) TextView tvVred;//红包名称

    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_address_details) TextView tv_address_details;

    /**
     * A new presenter is created on every submit in onClick.
     */
    private PlaceOrderController orderController;
    private MyAddressController addressController;
    /**
     * Empty until a default address arrives or one is picked. On submit, an empty id with
     * logistics pickup sends the user to the address picker instead of placing the order.
     */
    private String address_id="";
    private OrderSubmitAdapter adapter;

    private List<CartListModel.DataBean.CartsBean> list = new ArrayList<>();

    /**
     * "2" is logistics (rb_tab1) and "1" is self pickup (rb_tab2), as set in onCheckedChanged, so
     * the screen starts in logistics mode.
     */
    private String pick_type="2";//取货类型
    private String note="";//订单备注
    /**
     * "0" is sent when no red packet or voucher is chosen. onActivityResult falls back to "0"
     * whenever a picker returns no id.
     */
    private String red_paper_id="0";//红包
    private String voucher_id="0";//优惠券
    //下单来源：1 商品详情立即购买，2 购物车
    private int type=0;
    /**
     * Read from the Intent only when type is 1; otherwise it stays "1".
     */
    private String num="1";
    /**
     * Parsed from the Intent's money string in onCreate, and left at 0.0 when Tools.isNull reports
     * that string empty.
     */
    private double money=0.0;

    /**
     * r_money and v_money hold the currently applied discounts, so each picker result can
     * recompute the total with the other discount still applied; 0 means none.
     */
    private double r_money=0.0;//红包金额
    private double v_money=0.0;//优惠券优惠金额
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order, "订单详情", 1);
        // Binding comes after setContentView so the ids in activity_confirm_order can be found;
        // every view access below depends on it.
        ButterKnife.bind(this);
        // Per the field's comment, 1 means buy-now from the product detail and 2 means checkout
        // from the cart; submit branches on this value.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            //立即购买参数
            num = getIntent().getStringExtra("num");
        }
        String price = getIntent().getStringExtra("money");
        if(!Tools.isNull(price)){
            // Double.parseDouble throws NumberFormatException for a string that is not a number.
            money=Double.parseDouble(price);
        }
        addressController = new MyAddressPresenter(this, mContext);
        // The default address is requested up front. The result lands in myAddressSuccess, which
        // fills the address area independently of the setup below.
        addressController.appMyAddressList();//默认地址查询
        rgbs.setOnCheckedChangeListener(this);
        // Replaces the empty list from the field initializer. A missing extra falls back to a new
        // empty list, so size() and the adapter never see null.
        list= (List<CartListModel.DataBean.CartsBean>) getIntent().getSerializableExtra("list");
        if(list==null)
            list=new ArrayList<>();
        // With money 12.5 and three items, this shows "￥12.5" and "共3件商品".
        tv_sum_money.setText("￥"+money);
        tv_order_num.setText("共"+list.size()+"件商品");
        MyLayoutManager manager=new MyLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter=new OrderSubmitAdapter(this,list);
        recyclerView.setAdapter(adapter);
    }

    /**
     * All five clicks arrive here through the ButterKnife binder. Each picker opens with type 1
     * and its own request code, which onActivityResult uses to tell the replies apart.
     */
    @OnClick({R.id.rl_address, R.id.ll_address, R.id.rl_coupon, R.id.rl_red,R.id.tv_submit})//ButterKnife代替setOnclickListener方法
    public void onClick(View view) {
        Intent intent=new Intent();
        Bundle bundle=new Bundle();
        switch (view.getId()) {
            case R.id.rl_address:
                bundle.putInt("type",1);
                intent.setClass(mContext,AddressManagementActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,200);
                break;
            case R.id.ll_address://地址区域
                bundle.putInt("type",1);
                intent.setClass(mContext,AddressManagementActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,200);
                break;
            case R.id.rl_coupon://优惠券选择
                bundle.putInt("type", 1);
                // The picker receives the undiscounted money, not the total currently displayed.
                bundle.putDouble("money", money);
                intent.setClass(mContext, MyCouponActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 201);
                break;
            case R.id.rl_red://红包功能，
                bundle.putInt("type", 1);
                bundle.putDouble("money", money);
                intent.setClass(mContext, MyRedActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent,202);
                break;
            case R.id.tv_submit://提交订单
                // Logistics with no address redirects to the address picker and returns, so no
                // order request is made. Self pickup skips this check and may send an empty
                // address_id.
                if(Tools.isNull(address_id)&&pick_type.equals("2")){
                    bundle.putInt("type",1);
                    intent.setClass(mContext,AddressManagementActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent,200);
                    return;
                }else{
                    // The progress dialog is shown before the request; hideLoading is the callback
                    // that closes it.
                    showProgressDialog("请稍候...");
                    orderController=new PlaceOrderPresenter(this,mContext);
                    note=et_note.getText().toString().trim();
                    switch (type){
                        case 1://直接购买下单
                            // Buy-now sends only the first list item's gid, num and batch_id, with
                            // an empty cart id string. An empty list sends nothing.
                            if(list.size()>0){
                                CartListModel.DataBean.CartsBean item=list.get(0);
                                orderController.appPlaceOrder(type,pick_type,"",address_id,item.getGid(),item.getNum(),item.getBatch_id(),red_paper_id,voucher_id,note);
                            }
                            break;
                        case 2://购物车下单
                            // Cart checkout appends every item's cid followed by a comma, so cids
                            // 5 and 9 give "5,9,". Tools.tempNames then turns that into the string
                            // that is sent, and the goods fields are left empty.
                            StringBuffer sb=new StringBuffer();
                            for(CartListModel.DataBean.CartsBean item:list){
                                sb.append(item.getCid()).append(",");
                            }
                            String cids= Tools.tempNames(sb.toString());
                            orderController.appPlaceOrder(type,pick_type,cids,address_id,"","","",red_paper_id,voucher_id,note);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 返回数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK replies are handled, so a cancelled picker leaves the address and both
        // discounts as they were.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    // 200 comes from the address picker, whether opened by the address clicks or
                    // by submit's redirect. A returned bean fills the address area and sets
                    // address_id.
                    case 200:
                        if(data!=null){
                            MyAddressListModel.DataBean bean= (MyAddressListModel.DataBean) data.getSerializableExtra("bean");
                            if(bean!=null){
                                rl_address.setVisibility(View.GONE);
                                ll_address.setVisibility(View.VISIBLE);
                                tv_name.setText("收货人："+bean.getUname());
                                tv_phone.setText(bean.getMobile());
                                address_id=""+bean.getAddress_id();
                                tv_address_details.setText("收货地址："+bean.getAddress_str());
                            }
                        }
                        break;
                    // 201 is the voucher picker. vid becomes voucher_id and dec_money the
                    // discount, and the total is recomputed with any red packet still applied.
                    case 201://优惠券
                        String dec_money= data.getStringExtra("dec_money");
                        voucher_id=data.getStringExtra("vid");
                        if(Tools.isNull(voucher_id))
                            voucher_id="0";
                        if(!Tools.isNull(dec_money)){
                            v_money=Double.parseDouble(dec_money);
                            // With both discounts, money goes through NumberUtils.sub with r_money
                            // and then with v_money, and a negative result is shown as ￥0.
                            if(r_money>0){//红包和优惠券同时使用
                                double sub= NumberUtils.sub(money,r_money);
                                sub= NumberUtils.sub(sub,v_money);
                                if(sub<0) {
                                    tv_sum_money.setText("￥0");
                                }else {
                                    tv_sum_money.setText("￥" +sub);
                                }
                            }else {//仅优惠券
                                tv_sum_money.setText("￥"+NumberUtils.sub(money,v_money));
                            }
                        }
                        // No dec_money clears the voucher. The label is emptied, the total is
                        // rebuilt from money and the red packet alone, and v_money returns to 0 so
                        // a later red packet choice does not subtract it.
                        if(Tools.isNull(dec_money)){
                            tvVname.setText("");
                            if(r_money>0){
                                tv_sum_money.setText("￥"+ NumberUtils.sub(money,r_money));
                            }else {
                                tv_sum_money.setText("￥"+money);
                            }
                            v_money=0.0;
                        }else{
                            tvVname.setText("优惠"+dec_money+"元");

                        }
                        break;
                    // 202 mirrors 201 for red packets, with rid, amount, r_money and tvVred in
                    // place of the voucher fields.
                    case 202://红包
                        String amount= data.getStringExtra("amount");
                        red_paper_id=data.getStringExtra("rid");
                        if(Tools.isNull(red_paper_id))
                            red_paper_id="0";
                        if(!Tools.isNull(amount)){
                            r_money=Double.parseDouble(amount);
                            if(v_money>0){//优惠券和红包同时使用
                                double sub=NumberUtils.sub(money,v_money);
                                sub=NumberUtils.sub(sub,r_money);
                                if(sub<0){
                                    tv_sum_money.setText("￥0");
                                }else{
                                    tv_sum_money.setText("￥"+sub);
                                }
                            }else{//红包优惠
                                tv_sum_money.setText("￥"+NumberUtils.sub(money,r_money));
                            }
                        }
                        // Resetting r_money here keeps a later voucher choice from being combined
                        // with a red packet that was removed.
                        if(Tools.isNull(amount)){
                            tvVred.setText("");
                            if(v_money>0){
                                tv_sum_money.setText("￥"+NumberUtils.sub(money,v_money));
                            }else{
                                tv_sum_money.setText("￥"+money);
                            }
                            r_money=0.0;
                        }else{
                            tvVred.setText("使用"+amount+"元红包");
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Keeps pick_type and the address area in step with the selected tab.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId){
            case R.id.rb_tab1://物流取货
                pick_type="2";
                // Logistics shows the placeholder row until an address_id exists, then the filled
                // address.
                if(Tools.isNull(address_id)) {
                    rl_address.setVisibility(View.VISIBLE);
                    ll_address.setVisibility(View.GONE);
                }else{
                    rl_address.setVisibility(View.GONE);
                    ll_address.setVisibility(View.VISIBLE);
                }
                break;
            // Self pickup hides both address views but keeps address_id, so switching back to
            // logistics shows the address again.
            case R.id.rb_tab2://自提点取货
                pick_type="1";
                rl_address.setVisibility(View.GONE);
                ll_address.setVisibility(View.GONE);
                break;
        }
    }

    //提交订单
    @Override
    public void placeOrderSuccess(PlaceOrderModel model) {
        // A null model does nothing. A status other than HttpUtil.RESULT_OK only shows the server
        // message, and the screen stays open for another try.
        if(model!=null){
            if(model.getStatus()==HttpUtil.RESULT_OK){
                T.showAnimToast(mContext,model.getMsg());
                //打开订单列表并刷新购物车
                Bundle bundle=new Bundle();
                // The order list opens with status "0", the cart refresh broadcast is sent, and
                // finish closes this screen so back does not return to an order already placed.
                bundle.putString("status","0");
                startAct(MyOrderActivity.class,bundle);
                sendBroadcast("action.app.cart.refresh");
                finish();
            }else
                T.showAnimToast(mContext,model.getMsg());
        }
    }

    @Override
    public void myAddressSuccess(MyAddressListModel model) {
        // Scans the returned addresses for entries with is_default 1; if several are marked, the
        // last one is what stays shown and sent. With no default, address_id is left unchanged.
        if(model!=null){
            if(model.getStatus()==HttpUtil.RESULT_OK){
                List<MyAddressListModel.DataBean>list= model.getData();
                if(list!=null){
                    for (MyAddressListModel.DataBean bean : list) {
                        if(bean.getIs_default()==1){
                            rl_address.setVisibility(View.GONE);
                            // Self pickup keeps the address hidden, as onCheckedChanged does.
                            ll_address.setVisibility(pick_type.equals("2") ? View.VISIBLE : View.GONE);
                            tv_name.setText("收货人："+bean.getUname());
                            tv_phone.setText(bean.getMobile());
                            bean.getStreet();
                            address_id = bean.getAddress_id() ;
                            tv_address_details.setText("收货地址："+bean.getAddress_str());
                        }
                    }
                }
            }else{
                T.showAnimToast(mContext,model.getMsg());
            }
        }
    }
    /****************************内置的操作回调*****************************/
    @Override
    public void hideLoading() {
        // Closes the progress dialog shown before submitting.
        hideShowProgress();
    }
}
