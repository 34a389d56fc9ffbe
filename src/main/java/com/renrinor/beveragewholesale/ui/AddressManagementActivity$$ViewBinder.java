/*
 * Stores the recycler view and the no-data image of AddressManagementActivity in the target's
 * fields. bind looks up and casts each view by resource id, then returns an InnerUnbinder that
 * holds the target. unbind nulls both fields and then drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.luck.easyrecyclerview.sideslip.SwipeMenuRecyclerView;
import com.renrinor.beveragewholesale.R;

public class AddressManagementActivity$$ViewBinder<T extends AddressManagementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed so that the lookup and the cast can name the field if they
    // fail.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNodata'");
    target.ivNodata = finder.castView(view, R.id.iv_nodata, "field 'ivNodata'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressManagementActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.ivNodata = null;
    }
  }
}
