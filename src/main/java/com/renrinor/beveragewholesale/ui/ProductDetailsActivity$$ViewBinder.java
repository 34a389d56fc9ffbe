/*
 * Binds the product details screen's views to fields of a ProductDetailsActivity, sends their
 * clicks to its onClick, and returns an unbinder that undoes this. bind looks up each required
 * view in the source and casts it into the target's field. For each clickable view it also keeps a
 * reference in the unbinder and installs a debouncing click listener. The unbinder later removes
 * those listeners and nulls the fields, so bind must run before unbind, and unbind may run only
 * once.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class ProductDetailsActivity$$ViewBinder<T extends com.renrinor.beveragewholesale.ui.ProductDetailsActivity>
  implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as it is bound.
    // createUnbinder is protected, so a subclass binder can supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_shopping, "field 'btn_shopping' and method 'onClick'");
    target.btn_shopping = finder.castView(view, R.id.btn_shopping, "field 'btn_shopping'");
    unbinder.view2131558615 = view;
    // DebouncingOnClickListener drops rapid repeat taps. Every bound button forwards to the same
    // target.onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_purchase, "field 'btn_purchase' and method 'onClick'");
    target.btn_purchase = finder.castView(view, R.id.btn_purchase, "field 'btn_purchase'");
    unbinder.view2131558616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list view gets a field but no listener, so the unbinder keeps no reference to it and
    // unbind only nulls the field.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.left_back, "field 'leftBack' and method 'onClick'");
    target.leftBack = finder.castView(view, R.id.left_back, "field 'leftBack'");
    unbinder.view2131558409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cart, "field 'iv_cart' and method 'onClick'");
    target.iv_cart = finder.castView(view, R.id.iv_cart, "field 'iv_cart'");
    unbinder.view2131558610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClick'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    unbinder.view2131558609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus each view that was given a click listener. The target's fields are
   * nulled during unbind, so these stored views are what let the listeners be removed.
   */
  protected static class InnerUnbinder<T extends com.renrinor.beveragewholesale.ui.ProductDetailsActivity>
    implements Unbinder {
    private T target;

    View view2131558615;

    View view2131558616;

    View view2131558409;

    View view2131558610;

    View view2131558609;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as already released, so a second unbind call throws instead
      // of touching views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled. The stored view fields are never
     * cleared here; only unbind() guards against repeat calls.
     */
    protected void unbind(T target) {
      view2131558615.setOnClickListener(null);
      target.btn_shopping = null;
      view2131558616.setOnClickListener(null);
      target.btn_purchase = null;
      target.listview = null;
      view2131558409.setOnClickListener(null);
      target.leftBack = null;
      view2131558610.setOnClickListener(null);
      target.iv_cart = null;
      view2131558609.setOnClickListener(null);
      target.iv_more = null;
    }
  }
}
