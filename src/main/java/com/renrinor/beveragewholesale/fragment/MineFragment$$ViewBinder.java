/*
 * Wires MineFragment's views to its fields by resource id and routes clicks on ten of those views
 * to the fragment's single onClick. bind looks up every required view in the source, casts it to
 * the field's type, and stores each clickable view in an InnerUnbinder as it goes. That unbinder
 * is the only record of the clickable views, so unbind() can remove their listeners and clear all
 * fourteen fields. Unbinding is single-use: calling it a second time throws.
 */
package com.renrinor.beveragewholesale.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.RoundedImageView;

/**
 * Binder for MineFragment or its subclasses; T lets one binder fill the fields of any such
 * fragment.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it right after
    // it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // names both the field and the click method so the error points to what needs the view.
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onClick'");
    // castView converts the found view to the declared field type (LinearLayout here); a mismatch
    // fails with a message naming the field.
    target.llPerson = finder.castView(view, R.id.ll_person, "field 'llPerson'");
    // The unbinder keeps its own reference because unbind clears target.llPerson but still needs
    // the view to remove its listener.
    unbinder.llPersonView = view;
    // The debouncing listener drops a second click that comes before the first has been handled,
    // so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick, which picks the screen from the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    unbinder.rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_collection, "field 'rlMyCollection' and method 'onClick'");
    target.rlMyCollection = finder.castView(view, R.id.rl_my_collection, "field 'rlMyCollection'");
    unbinder.rlMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address, "field 'rlAddress'");
    unbinder.rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onClick'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    unbinder.rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_red, "field 'rlRed' and method 'onClick'");
    target.rlRed = finder.castView(view, R.id.rl_red, "field 'rlRed'");
    unbinder.rlRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onClick'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    unbinder.rlTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = finder.castView(view, R.id.rl_setting, "field 'rlSetting'");
    unbinder.rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onClick'");
    target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
    unbinder.rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named ll_msg, while the unbinder stores the same view as llMsgView.
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'll_msg' and method 'onClick'");
    target.ll_msg = finder.castView(view, R.id.ll_msg, "field 'll_msg'");
    unbinder.llMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views only fill fields and get no listener, so the unbinder does not need
    // to keep them.
    view = finder.findRequiredView(source, R.id.iv_mine_msg, "field 'iv_mine_msg'");
    target.iv_mine_msg = finder.castView(view, R.id.iv_mine_msg, "field 'iv_mine_msg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
    return unbinder;
  }

  /**
   * This overridable factory decides which unbinder type bind fills and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the ten clickable views until unbind releases them.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    /**
     * Null once bindings are cleared; unbind() checks it to refuse a second call.
     */
    private T target;

    View llPersonView;

    View rlMyOrderView;

    View rlMyCollectionView;

    View rlAddressView;

    View rlCouponView;

    View rlRedView;

    View rlTopView;

    View rlSettingView;

    View rlHelpView;

    View llMsgView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Listeners and fields are cleared before target is nulled, because the overload needs the
      // target to null its fields.
      unbind(target);
      target = null;
    }

    /**
     * Requires bind to have stored all ten clickable views; each one has its listener removed
     * before its field is nulled.
     */
    protected void unbind(T target) {
      llPersonView.setOnClickListener(null);
      target.llPerson = null;

      rlMyOrderView.setOnClickListener(null);
      target.rlMyOrder = null;

      rlMyCollectionView.setOnClickListener(null);
      target.rlMyCollection = null;

      rlAddressView.setOnClickListener(null);
      target.rlAddress = null;

      rlCouponView.setOnClickListener(null);
      target.rlCoupon = null;

      rlRedView.setOnClickListener(null);
      target.rlRed = null;

      rlTopView.setOnClickListener(null);
      target.rlTop = null;

      rlSettingView.setOnClickListener(null);
      target.rlSetting = null;

      rlHelpView.setOnClickListener(null);
      target.rlHelp = null;

      llMsgView.setOnClickListener(null);
      target.ll_msg = null;

      // These four fields had no listeners, so nulling them is all that is needed.
      target.iv_mine_msg = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.iv_icon = null;
    }
  }
}
