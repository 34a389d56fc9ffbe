/*
 * Binds the activity's recyclerView field to the view with id R.id.recyclerView and returns an
 * unbinder that sets that field back to null. If the view is absent, findRequiredView reports the
 * field description given here. The unbinder works only once: after the first unbind its target is
 * null, so a second call throws IllegalStateException.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.renrinor.beveragewholesale.R;

public class MyRedActivity$$ViewBinder<T extends MyRedActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an InnerUnbinder subclass that clears further
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyRedActivity> implements Unbinder {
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
      target.recyclerView = null;
    }
  }
}
