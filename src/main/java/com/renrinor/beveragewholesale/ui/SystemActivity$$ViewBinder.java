/*
 * Binds SystemActivity's recycler view and no-data image to their fields, and nulls them again on
 * unbind. Neither view gets a click listener, so the unbinder keeps only the target. A second
 * unbind fails with IllegalStateException because the target is cleared after the first.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.luck.easyrecyclerview.sideslip.SwipeMenuRecyclerView;
import com.renrinor.beveragewholesale.R;

public class SystemActivity$$ViewBinder<T extends SystemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field name differs from the id; the description names the field, so a missing
    // recyclerView id is reported against mSwipeMenuRecyclerView.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mSwipeMenuRecyclerView'");
    target.mSwipeMenuRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mSwipeMenuRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSwipeMenuRecyclerView = null;
      target.iv_nodata = null;
    }
  }
}
