/*
 * Binds MessageActivity's eight views by id into its fields and connects the two clickable rows,
 * system and order, to target.onClick through debouncing listeners. The returned InnerUnbinder
 * records those two rows so unbind can detach their listeners and null every bound field; a second
 * unbind call throws.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so each clickable row can be stored in it as soon as it is found.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView reports the quoted field name if its id is missing from the source, so
    // the layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.unread_msg_number1, "field 'unreadMsgNumber1'");
    target.unreadMsgNumber1 = finder.castView(view, R.id.unread_msg_number1, "field 'unreadMsgNumber1'");
    view = finder.findRequiredView(source, R.id.tv_system_dec, "field 'tvSystemDec'");
    target.tvSystemDec = finder.castView(view, R.id.tv_system_dec, "field 'tvSystemDec'");
    view = finder.findRequiredView(source, R.id.tv_system_time, "field 'tvSystemTime'");
    target.tvSystemTime = finder.castView(view, R.id.tv_system_time, "field 'tvSystemTime'");
    view = finder.findRequiredView(source, R.id.rl_system, "field 'rlSystem' and method 'onClick'");
    target.rlSystem = finder.castView(view, R.id.rl_system, "field 'rlSystem'");
    unbinder.rlSystemView = view;
    // Both row listeners call the same onClick, which picks a destination from the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unread_msg_number2, "field 'unreadMsgNumber2'");
    target.unreadMsgNumber2 = finder.castView(view, R.id.unread_msg_number2, "field 'unreadMsgNumber2'");
    view = finder.findRequiredView(source, R.id.tv_order_dec, "field 'tvOrderDec'");
    target.tvOrderDec = finder.castView(view, R.id.tv_order_dec, "field 'tvOrderDec'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onClick'");
    target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");
    unbinder.rlOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target only until unbind, so a null target marks bindings that are already cleared.
   */
  protected static class InnerUnbinder<T extends MessageActivity> implements Unbinder {
    private T target;

    View rlSystemView;

    View rlOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears fields in the same order bind set them, removing each row's listener just before
     * nulling that row's field.
     */
    protected void unbind(T target) {
      target.unreadMsgNumber1 = null;
      target.tvSystemDec = null;
      target.tvSystemTime = null;

      rlSystemView.setOnClickListener(null);
      target.rlSystem = null;

      target.unreadMsgNumber2 = null;
      target.tvOrderDec = null;
      target.tvOrderTime = null;

      rlOrderView.setOnClickListener(null);
      target.rlOrder = null;
    }
  }
}
