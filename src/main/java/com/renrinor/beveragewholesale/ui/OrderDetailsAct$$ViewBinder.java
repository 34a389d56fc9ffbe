/*
 * Connects OrderDetailsAct's order detail views to their layout ids and puts a click handler on
 * the comment button. bind goes through the views in a fixed order. For each one it finds the view
 * by id in the source, casts it to the field's type and assigns it to the activity. The comment
 * view is also stored in the returned unbinder. unbind later clears that view's listener through
 * the stored reference and nulls every bound field. The unbinder can be used once.
 */
package com.renrinor.beveragewholesale.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class OrderDetailsAct$$ViewBinder<T extends OrderDetailsAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before binding so the comment view can be recorded in it partway through.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the error the Finder reports when the id is missing or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tv_note'");
    target.tv_note = finder.castView(view, R.id.tv_note, "field 'tv_note'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tv_order_sn'");
    target.tv_order_sn = finder.castView(view, R.id.tv_order_sn, "field 'tv_order_sn'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time'");
    target.tv_order_time = finder.castView(view, R.id.tv_order_time, "field 'tv_order_time'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    // The description names both the field and the method, since this one view backs both.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
    target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
    // Kept so unbind can remove the listener even after the tv_comment field is nulled.
    unbinder.tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no arguments, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tab_btn, "field 'rl_tab_btn'");
    target.rl_tab_btn = finder.castView(view, R.id.rl_tab_btn, "field 'rl_tab_btn'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'");
    target.tv_status = finder.castView(view, R.id.tv_status, "field 'tv_status'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_address_details, "field 'tv_address_details'");
    target.tv_address_details = finder.castView(view, R.id.tv_address_details, "field 'tv_address_details'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderDetailsAct> implements Unbinder {
    private T target;

    View tvCommentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws rather than clearing
      // nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field assigned in bind is nulled here, so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.tv_note = null;
      target.tv_order_sn = null;
      target.tv_order_time = null;
      target.tv_num = null;
      target.tv_money = null;
      // Clearing the listener releases the anonymous class's reference to the activity.
      tvCommentView.setOnClickListener(null);
      target.tv_comment = null;
      target.rl_tab_btn = null;
      target.tv_status = null;
      target.ll_address = null;
      target.tv_name = null;
      target.tv_phone = null;
      target.tv_address_details = null;
    }
  }
}
