/*
 * Wires ConfirmOrderActivity's views for ButterKnife. bind looks up each layout id in the source
 * and casts it into the matching activity field. For the five clickable views it also installs a
 * listener that forwards to the activity's onClick. It returns an InnerUnbinder that keeps those
 * five clickable views, so unbind can detach their listeners and then null every field that bind
 * set. bind needs the activity's layout to be in place, and unbind may be called only once per
 * binding.
 */
package com.renrinor.beveragewholesale.ui;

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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

/**
 * T is bounded by ConfirmOrderActivity so the binder can write the activity's package-private view
 * fields directly.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends ConfirmOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because each click-bound view is stored on it as soon as it is
    // found. createUnbinder is the protected hook a subclass could override to supply its own
    // InnerUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description names the field in that message. castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rgbs, "field 'rgbs'");
    target.rgbs = finder.castView(view, R.id.rgbs, "field 'rgbs'");
    view = finder.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
    target.rl_address = finder.castView(view, R.id.rl_address, "field 'rl_address'");
    // The raw view is kept on the unbinder so its listener can still be removed after
    // target.rl_address has been nulled.
    unbinder.rlAddressClick = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, then hands the view to the
    // activity's single onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as rl_address, so the empty and filled address areas both reach the same
    // onClick handler.
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onClick'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    unbinder.llAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_note, "field 'et_note'");
    target.et_note = finder.castView(view, R.id.et_note, "field 'et_note'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onClick'");
    target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
    unbinder.rlCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_red, "field 'rl_red' and method 'onClick'");
    target.rl_red = finder.castView(view, R.id.rl_red, "field 'rl_red'");
    unbinder.rlRedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sum_money, "field 'tv_sum_money'");
    target.tv_sum_money = finder.castView(view, R.id.tv_sum_money, "field 'tv_sum_money'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tv_order_num'");
    target.tv_order_num = finder.castView(view, R.id.tv_order_num, "field 'tv_order_num'");
    // tv_submit follows the same path, so a quick double tap on submit is debounced here before
    // the activity starts placing an order.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    unbinder.tvSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are field-only bindings with no listener, so the unbinder needs no
    // reference to them.
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, R.id.right_title, "field 'rightTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rb_tab1, "field 'rb_tab1'");
    target.rb_tab1 = finder.castView(view, R.id.rb_tab1, "field 'rb_tab1'");
    view = finder.findRequiredView(source, R.id.rb_tab2, "field 'rb_tab2'");
    target.rb_tab2 = finder.castView(view, R.id.rb_tab2, "field 'rb_tab2'");
    view = finder.findRequiredView(source, R.id.iv_right_d, "field 'ivRightD'");
    target.ivRightD = finder.castView(view, R.id.iv_right_d, "field 'ivRightD'");
    view = finder.findRequiredView(source, R.id.tv_vname, "field 'tvVname'");
    target.tvVname = finder.castView(view, R.id.tv_vname, "field 'tvVname'");
    view = finder.findRequiredView(source, R.id.iv_right_e, "field 'ivRightE'");
    target.ivRightE = finder.castView(view, R.id.iv_right_e, "field 'ivRightE'");
    view = finder.findRequiredView(source, R.id.tv_vred, "field 'tvVred'");
    target.tvVred = finder.castView(view, R.id.tv_vred, "field 'tvVred'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address_details, "field 'tv_address_details'");
    target.tv_address_details = finder.castView(view, R.id.tv_address_details, "field 'tv_address_details'");
    // The returned unbinder is the only handle that can undo these bindings and detach the five
    // listeners.
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can return a subclass of InnerUnbinder that resets
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound target until unbind, plus the five views that received click listeners in
   * bind.
   */
  protected static class InnerUnbinder<T extends ConfirmOrderActivity> implements Unbinder {
    private T target;

    /**
     * These references outlive the target's own fields during unbind, which is why listener
     * removal uses them rather than target.rl_address and the like.
     */
    View rlAddressClick;
    View llAddressClick;
    View rlCouponClick;
    View rlRedClick;
    View tvSubmitClick;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each binding can be undone exactly
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field reset, so a repeated unbind is caught by the check above.
      this.target = null;
    }

    /**
     * Each listener is detached before its field is nulled, and the fields are reset in the same
     * order bind assigned them.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.rgbs = null;
      rlAddressClick.setOnClickListener(null);
      target.rl_address = null;
      llAddressClick.setOnClickListener(null);
      target.ll_address = null;
      target.et_note = null;
      rlCouponClick.setOnClickListener(null);
      target.rl_coupon = null;
      rlRedClick.setOnClickListener(null);
      target.rl_red = null;
      target.tv_sum_money = null;
      target.tv_order_num = null;
      tvSubmitClick.setOnClickListener(null);
      target.tv_submit = null;
      target.leftBack = null;
      target.tvTitle = null;
      target.rightTitle = null;
      target.rlTitle = null;
      target.rb_tab1 = null;
      target.rb_tab2 = null;
      target.ivRightD = null;
      target.tvVname = null;
      target.ivRightE = null;
      target.tvVred = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_address_details = null;
    }
  }
}
