/*
 * Binds MyCouponActivity's recyclerView, tvMoreOverdue and tv_explain fields to their views found
 * in source, and sends clicks on both text views to the activity's onClick. bind records each
 * clickable view in the InnerUnbinder it returns, so that unbind can later remove the listener and
 * null the fields. The unbinder works only once.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.renrinor.beveragewholesale.R;

public class MyCouponActivity$$ViewBinder<T extends com.renrinor.beveragewholesale.ui.MyCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the id is absent from source, findRequiredView reports the quoted description, which
    // names the field that could not be bound.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_more_overdue, "field 'tvMoreOverdue' and method 'onClick'");
    target.tvMoreOverdue = finder.castView(view, R.id.tv_more_overdue, "field 'tvMoreOverdue'");
    // The view is kept here because unbind must clear its listener after the activity's field has
    // been set to null.
    unbinder.tvMoreOverdueView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before doClick runs, so a double tap
    // starts OverdueCouponActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_explain, "field 'tv_explain' and method 'onClick'");
    target.tv_explain = finder.castView(view, R.id.tv_explain, "field 'tv_explain'");
    unbinder.tvExplainView = view;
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
   * Holds the target and the two clickable views that need their listeners removed when unbinding.
   */
  protected static class InnerUnbinder<T extends com.renrinor.beveragewholesale.ui.MyCouponActivity> implements Unbinder {
    private T target;

    View tvMoreOverdueView;

    View tvExplainView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call throws instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;

      // Removing the listener drops the view's reference to the target before the field is
      // cleared.
      tvMoreOverdueView.setOnClickListener(null);
      target.tvMoreOverdue = null;

      tvExplainView.setOnClickListener(null);
      target.tv_explain = null;

    }
  }
}
