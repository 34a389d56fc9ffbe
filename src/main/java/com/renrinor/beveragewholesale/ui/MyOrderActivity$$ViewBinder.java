/*
 * Binds MyOrderActivity's recyclerView, indicator, the three tab buttons rbTab1 to rbTab3 and the
 * rabs group to their views in source. No listeners are attached, so the returned InnerUnbinder
 * only has to null these six fields. Its unbind works once and throws on a second call.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.renrinor.beveragewholesale.R;

public class MyOrderActivity$$ViewBinder<T extends com.renrinor.beveragewholesale.ui.MyOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The indicator field is a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = view;
    view = finder.findRequiredView(source, R.id.rb_tab1, "field 'rbTab1'");
    target.rbTab1 = finder.castView(view, R.id.rb_tab1, "field 'rbTab1'");
    view = finder.findRequiredView(source, R.id.rb_tab2, "field 'rbTab2'");
    target.rbTab2 = finder.castView(view, R.id.rb_tab2, "field 'rbTab2'");
    view = finder.findRequiredView(source, R.id.rb_tab3, "field 'rbTab3'");
    target.rbTab3 = finder.castView(view, R.id.rb_tab3, "field 'rbTab3'");
    view = finder.findRequiredView(source, R.id.rabs, "field 'rabs'");
    target.rabs = finder.castView(view, R.id.rabs, "field 'rabs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps only the target, because there are no listeners to detach.
   */
  protected static class InnerUnbinder<T extends com.renrinor.beveragewholesale.ui.MyOrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call is reported instead of
      // silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears all six bound fields so the activity no longer points at the views.
     */
    protected void unbind(T target) {
      target.recyclerView = null;

      target.indicator = null;

      target.rbTab1 = null;

      target.rbTab2 = null;

      target.rbTab3 = null;

      target.rabs = null;

    }
  }
}
