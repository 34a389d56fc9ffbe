/*
 * Shows the account page: it inflates and binds the layout once, then on every resume after a
 * positive login check it fills the name, phone and avatar from the user stored under "userKey".
 * Each of those refreshes also sends a member-info request through MemberInfoPresenter.
 * memberSuccess answers it by saving the returned user, with the response's auth token, back under
 * the same key, so fresh data appears on a later resume. Taps on the ten bound rows open the
 * matching activities, and initMessage switches the message icon according to an unread count.
 */
package com.renrinor.beveragewholesale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renrinor.beveragewholesale.App;
import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.RoundedImageView;
import com.renrinor.beveragewholesale.entity.User;
import com.renrinor.beveragewholesale.http.model.controller.MemberInfoController;
import com.renrinor.beveragewholesale.http.model.entity.MemberInfoModel;
import com.renrinor.beveragewholesale.http.model.presenter.MemberInfoPresenter;
import com.renrinor.beveragewholesale.http.model.view.MemberInfoView;
import com.renrinor.beveragewholesale.ui.AddressManagementActivity;
import com.renrinor.beveragewholesale.ui.HelpActivity;
import com.renrinor.beveragewholesale.ui.MessageActivity;
import com.renrinor.beveragewholesale.ui.MyCollectionActivity;
import com.renrinor.beveragewholesale.ui.MyCouponActivity;
import com.renrinor.beveragewholesale.ui.MyOrderActivity;
import com.renrinor.beveragewholesale.ui.MyRedActivity;
import com.renrinor.beveragewholesale.ui.MyTopActivity;
import com.renrinor.beveragewholesale.ui.PersonalActivity;
import com.renrinor.beveragewholesale.ui.SettingActivity;
import com.renrinor.beveragewholesale.util.HttpUtil;
import com.renrinor.beveragewholesale.util.Tools;

/**
 * Implements MemberInfoView so that the presenter can deliver the member-info response to
 * memberSuccess.
 */
public class MineFragment extends BaseFragment implements MemberInfoView {

    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_red)
    RelativeLayout rlRed;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    @BindView(R.id.iv_mine_msg)
    ImageView iv_mine_msg;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_icon)
    RoundedImageView iv_icon;

    private User user = null;
    private MemberInfoController infoController;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives view recreation, so inflating and binding happen only the first time
        // and later calls return the same bound view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fc_mine, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is filled only when isCheckedLogin returns true; otherwise the views keep
        // whatever they showed before.
        if (isCheckedLogin()) {
            initViews();
        }
    }

    private void initViews() {
        // Returns null when no user is stored, and then nothing on the page is changed.
        user = (User) App.getInstance().readObject("userKey");
        if (user != null) {
            String nickname = user.getNickname();
            String mobile = user.getMobile();
            String avatar_path = user.getAvatar_path();
            // A new presenter is created on every refresh, so each resume sends one member-info
            // request.
            infoController = new MemberInfoPresenter(this, mContext);
            infoController.appMemberInfo();
            tv_phone.setText(mobile);
            if (!Tools.isNull(nickname)) {
                tv_name.setText(nickname);
            } else {
                // Mask the middle four digits of the phone number
                String temp = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tv_name.setText(temp);
            }
            if (!Tools.isNull(avatar_path)) {
                // The avatar URL is BASE_IMAGE with the stored relative path appended; the image
                // is center-cropped, and both the source and the transformed result are cached on
                // disk.
                Glide.with(getActivity()).load(HttpUtil.BASE_IMAGE + avatar_path).asBitmap()
                        .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_icon);
            } else {
                // With no avatar path, a local placeholder image is shown instead of a network
                // load.
                iv_icon.setImageResource(R.mipmap.kong);
            }

        }
    }

    @OnClick({R.id.ll_person, R.id.rl_my_order, R.id.rl_my_collection,
            R.id.rl_address, R.id.rl_coupon, R.id.rl_red, R.id.rl_top, R.id.rl_setting,
            R.id.rl_help,R.id.ll_msg})
    public void onClick(View view) {
        // Only the address case puts anything in this bundle; the other cases start their activity
        // without extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_address:
                // address_type 0 is the value this screen passes to AddressManagementActivity.
                bundle.putInt("address_type", 0);
                startAct(AddressManagementActivity.class, bundle);
                break;
            case R.id.rl_coupon:
                startAct(MyCouponActivity.class);
                break;
            case R.id.rl_red:
                startAct(MyRedActivity.class);
                break;
            case R.id.ll_msg:
                startAct(MessageActivity.class);
                break;
            case R.id.ll_person:
                startAct(PersonalActivity.class);
                break;
            case R.id.rl_my_order:
                startAct(MyOrderActivity.class);
                break;
            case R.id.rl_my_collection:
                startAct(MyCollectionActivity.class);
                break;
            case R.id.rl_top:
                startAct(MyTopActivity.class);
                break;
            case R.id.rl_setting:
                startAct(SettingActivity.class);
                break;
            case R.id.rl_help:
                startAct(HelpActivity.class);
                break;
        }
    }

    /**
     * Only the icon changes: a count of 3 shows the unread image, while 0 or a negative count
     * shows the empty one; the null check skips calls that come before the view is bound.
     */
    public void initMessage(int count) {
        if (iv_mine_msg != null) {
            if (count > 0) {
                iv_mine_msg.setImageResource(R.mipmap.home_xiaoxi_01_1x);
            } else {
                iv_mine_msg.setImageResource(R.mipmap.home_xiaoxi_00_1x);
            }
        }
    }

    @Override
    public void memberSuccess(MemberInfoModel model) {
        if (model != null) {
            // Only a status equal to HttpUtil.RESULT_OK updates the stored user; any other status,
            // or a null model, is ignored.
            if (model.getStatus() == HttpUtil.RESULT_OK) {
                User u = (User) App.getInstance().readObject("userKey");
                // The stored user is replaced only if one still exists, so a late response cannot
                // store a user again after it has been removed.
                if (u != null) {
                    User data = model.getData();
                    // The auth token comes from the top level of the response, so it is copied
                    // into the user object before that object replaces the stored user.
                    data.setAuthToken(model.getAuthToken());
                    App.getInstance().saveObject(data, "userKey");
                }
            }
        }

    }
}
