/*
 * Binds five views of a CommodityFragment from a source by resource id and returns an
 * InnerUnbinder that later clears them. bind looks up each view, casts it into the matching target
 * field, and routes clicks on the search field to target.onClick through a debouncing listener.
 * The unbinder keeps that one clickable view so it can remove the listener before nulling every
 * field. unbind may run only once per bind.
 */
package com.renrinor.beveragewholesale.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class CommodityFragment$$ViewBinder<T extends CommodityFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all five views.
    view = finder.findRequiredView(source, R.id.tv_input_search_query, "field 'tv_input_search_query' and method 'onClick'");
    target.tv_input_search_query = finder.castView(view, R.id.tv_input_search_query, "field 'tv_input_search_query'");
    // Only this view is kept, since it is the only one given a listener that must be removed.
    unbinder.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    view = finder.findRequiredView(source, R.id.recycler_left, "field 'recyclerLeft'");
    target.recyclerLeft = finder.castView(view, R.id.recycler_left, "field 'recyclerLeft'");
    view = finder.findRequiredView(source, R.id.recycler_right, "field 'recyclerRight'");
    target.recyclerRight = finder.castView(view, R.id.recycler_right, "field 'recyclerRight'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommodityFragment> implements Unbinder {
    private T target;

    View view;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      view.setOnClickListener(null);
      target.tv_input_search_query = null;
      target.llDel = null;
      target.recyclerLeft = null;
      target.recyclerRight = null;
      target.iv_nodata = null;
    }
  }
}
