/*
 * Wires the fragment's layout views into its fields and forwards clicks, then undoes that wiring
 * on request. bind looks up each view by resource id in the source and casts it to the field's
 * type. For four of the views it also attaches a click listener that calls target.onClick. Those
 * four views are kept in the returned InnerUnbinder, so unbind can later remove the listeners and
 * null every bound field. The unbinder works once: a second unbind call throws.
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

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.renrinor.beveragewholesale.R;

// Generated code from Butter Knife. Do not modify!
public class ShopCardFragment$$ViewBinder<T extends ShopCardFragment> implements ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, so every id must exist in the source layout. The
   * string argument only names the field or method in the resulting error message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update' and method 'onClick'");
    target.tv_update = finder.castView(view, R.id.tv_update, "field 'tv_update'");
    // The unbinder keeps its own reference to the clicked view, so it can clear the listener
    // without reading target.tv_update, which unbind sets to null.
    unbinder.tvUpdateView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before handing the click to doClick.
    // All four listeners share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tv_order_money'");
    target.tv_order_money = finder.castView(view, R.id.tv_order_money, "field 'tv_order_money'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    unbinder.tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.iv_cb, "field 'iv_cb'");
    target.iv_cb = finder.castView(view, R.id.iv_cb, "field 'iv_cb'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'll_all' and method 'onClick'");
    target.ll_all = finder.castView(view, R.id.ll_all, "field 'll_all'");
    unbinder.llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_settlement, "field 'tv_settlement' and method 'onClick'");
    target.tv_settlement = finder.castView(view, R.id.tv_settlement, "field 'tv_settlement'");
    unbinder.tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
    return unbinder;
  }

  /**
   * Kept protected and overridable so a subclass binder can return an unbinder that also clears
   * its own extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the four views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends ShopCardFragment> implements Unbinder {
    private T target;

    View tvUpdateView;

    View tvDeleteView;

    View llAllView;

    View tvSettlementView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the "still bound" flag, so a repeated unbind call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each bound field is nulled, and the four listeners are set to null, so the views no longer
      // hold anonymous listeners that capture the target.
      target.recyclerView = null;

      tvUpdateView.setOnClickListener(null);
      target.tv_update = null;
      target.rl_bottom = null;
      target.tv_order_money = null;

      tvDeleteView.setOnClickListener(null);
      target.tv_delete = null;
      target.tv_all = null;
      target.iv_cb = null;

      llAllView.setOnClickListener(null);
      target.ll_all = null;

      tvSettlementView.setOnClickListener(null);
      target.tv_settlement = null;
      target.ll_bottom = null;
    }
  }
}
