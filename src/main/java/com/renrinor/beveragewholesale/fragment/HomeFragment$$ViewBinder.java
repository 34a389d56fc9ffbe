/*
 * Binds HomeFragment's views: each required view is looked up in the source, cast and stored in
 * the fragment's field, and the two clickable views get a debouncing listener that forwards to the
 * fragment's onClick. The returned unbinder keeps those two views so that unbind can detach their
 * listeners and clear the fields. An unbinder clears bindings once; a second unbind throws.
 */
package com.renrinor.beveragewholesale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.renrinor.beveragewholesale.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the inflated layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.rl_searchBarContainer, "field 'rlSearchBarContainer' and method 'onClick'");
    target.rlSearchBarContainer = finder.castView(view, R.id.rl_searchBarContainer, "field 'rlSearchBarContainer'");
    // The unbinder keeps its own reference so unbind can still reach the view to drop its
    // listener.
    unbinder.rlSearchBarContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_right_title, "field 'llRightTitle' and method 'onClick'");
    target.llRightTitle = finder.castView(view, R.id.ll_right_title, "field 'llRightTitle'");
    unbinder.llRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view gets no listener, so the unbinder keeps no reference to it and only nulls
    // the field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    View rlSearchBarContainerView;

    View llRightTitleView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target makes the next unbind call hit the IllegalStateException.
      target = null;
    }

    protected void unbind(T target) {
      rlSearchBarContainerView.setOnClickListener(null);
      target.rlSearchBarContainer = null;

      llRightTitleView.setOnClickListener(null);
      target.llRightTitle = null;

      target.recyclerView = null;
    }
  }
}
