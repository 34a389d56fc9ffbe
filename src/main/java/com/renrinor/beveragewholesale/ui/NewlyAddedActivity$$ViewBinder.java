/*
 * Connects NewlyAddedActivity's view fields to the views in its layout and puts a click handler on
 * the region text. It returns an unbinder that undoes both. bind looks up each required view by id
 * and casts it into the matching activity field. The region view is also kept in the unbinder so
 * that its listener can be removed later. The unbinder works once; a second unbind throws.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class NewlyAddedActivity$$ViewBinder<T extends NewlyAddedActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so the region view can be stored in it while binding runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle'");
    target.rightTitle = finder.castView(view, R.id.right_title, "field 'rightTitle'");
    view = finder.findRequiredView(source, R.id.et_uname, "field 'etUname'");
    target.etUname = finder.castView(view, R.id.et_uname, "field 'etUname'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // unbind removes the listener through this reference, not through the target field.
    unbinder.tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.ll_city, "field 'll_city'");
    target.ll_city = finder.castView(view, R.id.ll_city, "field 'll_city'");
    return unbinder;
  }

  /**
   * A subclass binder can override this factory to supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewlyAddedActivity> implements Unbinder {
    private T target;

    View tvAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a repeated call fails instead of
      // touching nulled fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rightTitle = null;
      target.etUname = null;
      target.etPhone = null;
      // Removing the listener drops the anonymous listener's hold on the activity.
      tvAddressView.setOnClickListener(null);
      target.tvAddress = null;
      target.etNumber = null;
      target.ll_city = null;
    }
  }
}
