/*
 * Binds the single ivBanner ImageView of a LoadingActivity and returns an unbinder that nulls it
 * again. No click listeners are set, so the unbinder holds only the target. unbind may be called
 * once; a second call throws IllegalStateException.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class LoadingActivity$$ViewBinder<T extends LoadingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    LoadingActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    return unbinder;
  }

  protected LoadingActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new LoadingActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoadingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivBanner = null;
    }
  }
}
