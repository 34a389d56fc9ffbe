package com.renrinor.beveragewholesale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.igexin.sdk.PushManager;
import com.renrinor.beveragewholesale.db.MessageDB;
import com.renrinor.beveragewholesale.fragment.CommodityFragment;
import com.renrinor.beveragewholesale.fragment.HomeFragment;
import com.renrinor.beveragewholesale.fragment.MineFragment;
import com.renrinor.beveragewholesale.fragment.ShopCardFragment;
import com.renrinor.beveragewholesale.ui.BaseNotSwipeActivity;
import com.renrinor.beveragewholesale.ui.LoginActivity;
import com.renrinor.beveragewholesale.ui.OrderMessageActivity;
import com.renrinor.beveragewholesale.ui.SystemActivity;

/**
 * 主界面
 */
public class MainActivity extends BaseNotSwipeActivity {

	@BindView(R.id.tab_content)
	FrameLayout tabContent;
	//tab
	@BindView(R.id.rl_container_home)
	RelativeLayout rlContainerHome;
	@BindView(R.id.rl_container_shop)
	RelativeLayout rlContainerShop;
	@BindView(R.id.rl_container_card)
	RelativeLayout rlContainerCard;
	@BindView(R.id.rl_container_me)
	RelativeLayout rlContainerMe;

	@BindView(R.id.unread_msg_number)//消息数
		TextView unreadMsgNumber;

	// 定义fragment
	private HomeFragment homeFragment;
	private CommodityFragment commodityFragment;
	private ShopCardFragment cardFragment;
	private MineFragment mineFragment;
	// 定义tab数组
	private RelativeLayout[] mTabs;
	private Fragment[] fragments;//fragment集合

	private int currentTabIndex;//当前显示的fragment
	private int index;
	private int type = 0;
	private Handler mHander = new Handler();
	private MessageDB messageDB;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		//增加个推，声明推送SDK的入口
		PushManager.getInstance().initialize(this);
		ButterKnife.bind(this);
		messageDB = new MessageDB(this);
		/**注册广播**/
        registerReceiver(receiver, "action.app.logout", "action.app.refresh.login", "action.app.cart.refresh", "action.app.cart", "action.refreshMessage");
        //初始化控件
		initViews();
		//初始化fragment
		initFragment();
		type = getIntent().getIntExtra("type", 0);//接收消息类型
		mHander.postDelayed(new Runnable() {
				@Override
				public void run() {
					notificationActivity(type);
				}
			}, 1200);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isCheckedLogin()) {
			updateUnreadLabel();
		} else {
			unreadMsgNumber.setVisibility(View.INVISIBLE);
		}

	}


	/**
	 * <ol>
	 *     订单详情跳转请求 0:首页	1:系统消息	2:订单消息
	 * </ol>
	 */
	private void notificationActivity (int type) {
		if (type != 0) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			switch (type) {
				case 1:
					intent.setClass(mContext, SystemActivity.class);
					break;
				case 2:
					intent.setClass(mContext, OrderMessageActivity.class);
					break;
			}

			bundle.putInt("currIndex", 1);//系统消息订单消息
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}

	/**
	 * 更新未读消息数
	 *
	 */
	public void updateUnreadLabel() {

		int messagesCount = messageDB.getByAllMessagesCount();
		if (messagesCount > 0) {
			// 显示小红点
			if(mineFragment!=null){
			    mineFragment.initMessage(messagesCount);
            }
			if(messagesCount>99){
				unreadMsgNumber.setText("99+");
			}else {
				unreadMsgNumber.setText(String.valueOf(messagesCount));
			}
			unreadMsgNumber.setVisibility(View.VISIBLE);
		} else {
			unreadMsgNumber.setVisibility(View.INVISIBLE);
			if(mineFragment!=null){
			    mineFragment.initMessage(0);
            }
		}

	}

	private void initFragment() {
		homeFragment = new HomeFragment();
		commodityFragment = new CommodityFragment();
		cardFragment = new ShopCardFragment();
		mineFragment = new MineFragment();
		fragments = new Fragment[] { homeFragment, commodityFragment, cardFragment, mineFragment };
		// 添加到界面中 商品列表先不添加 默认显示首页
		getSupportFragmentManager().beginTransaction()
				.add(R.id.tab_content, homeFragment)
				.add(R.id.tab_content, cardFragment).add(R.id.tab_content, mineFragment)
				.hide(cardFragment).hide(mineFragment).show(homeFragment).commit();
	}
	private void initViews() {
	        mTabs = new RelativeLayout[4];
        mTabs[0] = (RelativeLayout) findViewById(R.id.rl_container_home);
        mTabs[1] = (RelativeLayout) findViewById(R.id.rl_container_shop);
        mTabs[2] = (RelativeLayout) findViewById(R.id.rl_container_card);
        mTabs[3] = (RelativeLayout) findViewById(R.id.rl_container_me);
        // 把第一个tab设为选中状态
        mTabs[0].setSelected(true);
	}

	@OnClick({R.id.rl_container_home, R.id.rl_container_shop, R.id.rl_container_card, R.id.rl_container_me})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rl_container_home:
				index = 0;
				break;
			case R.id.rl_container_shop:
				index = 1;
				break;
			case R.id.rl_container_card:
				index = 2;
				break;
			case R.id.rl_container_me:
				index = 3;
				break;
		}
		if (currentTabIndex != index) {
			//如果购物车和我的界面没有登录跳转到登录界面
			if ((index == 2 || index == 3) && !isCheckedLogin()) {
				startAct(LoginActivity.class);
			} else {
				FragmentTransaction trx = obtainFragmentTransaction(index);
				trx.hide(fragments[currentTabIndex]);//隐藏当前fragment
				if (!fragments[index].isAdded()) {
					trx.add(R.id.tab_content, fragments[index]);
				}
				trx.show(fragments[index]).commit();
				mTabs[currentTabIndex].setSelected(false);//把当前的tab设为未选中状态
				//把当前选中的tab设置为选中状态
				mTabs[index].setSelected(true);
				currentTabIndex = index;
			}
		}
	}

	private FragmentTransaction obtainFragmentTransaction(int index){
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		// 设置切换动画:
		if (index > currentTabIndex) {
		        ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
        } else {
		        ft.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
        }
        return ft;
	}

	/**是否在首页*/
	public boolean inFirst() {
	        return (currentTabIndex == 0);
    }

	/**打开首页*/
	public void openFirst() {
		getCurrentFragment().onPause(); // 暂停当前tab
		if (currentTabIndex != 0) currentTabIndex = 0;
		Fragment fragment = fragments[currentTabIndex];
		FragmentTransaction ft = obtainFragmentTransaction(currentTabIndex);
		if (fragment.isAdded()) {
		        onCheckedIndex(currentTabIndex);
            fragment.onResume();
        } else {
		        ft.add(R.id.tab_content, fragment); //切换tab
        }
		showTab(currentTabIndex);
		ft.commit();
	}

	/**showTab*/
	private void showTab(int idx) {
		for (int i = 0; i < fragments.length; i++) {
			Fragment fragment = fragments[i];
			FragmentTransaction ft = obtainFragmentTransaction(idx);
			if (idx == i) {
			        ft.show(fragment);
            } else {
			        ft.hide(fragment);
            }
			ft.commitAllowingStateLoss();
		}
		currentTabIndex = idx;
	}

	public void onCheckedIndex(int currentTab) {
		for (int i = 0; i < mTabs.length; i++) {
			mTabs[i].setSelected(false);
		}
		switch (currentTab) {
			case 0:
				mTabs[currentTab].setSelected(true);
				break;
			case 1:
				mTabs[currentTab].setSelected(true);
				break;
			case 2:
				mTabs[currentTab].setSelected(true);
				break;
			case 3:
				mTabs[currentTab].setSelected(true);
				break;
		}
	}

	/* 返回当前fragment */
	public Fragment getCurrentFragment() {
	        return fragments[currentTabIndex];
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if (inFirst()) {
					long eventT = event.getEventTime();
					if (eventT - eventTime < 2000) {
						moveTaskToBack(false);
						finish();
					} else {
						showToast("再按一次退出程序");
						eventTime = eventT;
					}
				} else {
					openFirst();
				}
				break;
			default:
				ret = super.onKeyDown(keyCode, event);
				break;
		}
		return ret;
	}

	private long eventTime = 0;

	private BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 退出登录
			if (intent.getAction().equals("action.app.logout")) {
				showTab(0);
				onCheckedIndex(0);
				if(homeFragment!=null){
					homeFragment.onRefresh();
				}

			} else if (intent.getAction().equals("action.app.refresh.login")) {
				//登录刷新
				if (homeFragment != null) {
				        homeFragment.onRefresh();
                }
			} else if (intent.getAction().equals("action.app.cart.refresh")) {
				// 刷新购物车数量
				if (cardFragment != null) {
				        cardFragment.onRefreshCart();
				} else {
					FragmentTransaction trx = obtainFragmentTransaction(index);
					trx.hide(fragments[currentTabIndex]);//隐藏当前fragment
					if (!fragments[index].isAdded()) {
						trx.add(R.id.tab_content, fragments[index]);
					}
					trx.show(fragments[index]).commitAllowingStateLoss();

				}
			}else if(intent.getAction().equals("action.refreshMessage")){
				if(isCheckedLogin()){
					if(mineFragment!=null){
		        		mineFragment.initMessage(1);
		        	}
				}
				
		}else if(intent.getAction().equals("action.app.cart")){
			index = 2;
			FragmentTransaction trx = obtainFragmentTransaction(index);
			trx.hide(fragments[currentTabIndex]);//隐藏当前fragment
			if (!fragments[index].isAdded()) {
				trx.add(R.id.tab_content, fragments[index]);
			}
			trx.show(fragments[index]).commitAllowingStateLoss();
			mTabs[currentTabIndex].setSelected(false);//把当前的tab设为未选中状态
			//把当前选中的tab设置为选中状态
			mTabs[index].setSelected(true);
			currentTabIndex = index;
		}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
        if (receiver != null) { unregisterReceiver(receiver); }
	}
	
}
