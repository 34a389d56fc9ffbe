/*
 * Butter Knife view binder for the password-change screen. `bind` looks up the three password
 * inputs and the button in the source by id and stores each in the activity's fields. It also
 * routes the button's debounced click to the activity's `onClick`. It returns an unbinder that
 * later nulls those fields and detaches the click listener.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class UpdatePasswordActivity$$ViewBinder<T extends UpdatePasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` throws, with the given description, when the id is missing from the
    // layout, so a renamed id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.et_old_psw, "field 'etOldPsw'");
    target.etOldPsw = finder.castView(view, R.id.et_old_psw, "field 'etOldPsw'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.et_psw_again, "field 'etPswAgain'");
    target.etPswAgain = finder.castView(view, R.id.et_psw_again, "field 'etPswAgain'");
    view = finder.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = finder.castView(view, R.id.btn, "field 'btn'");
    // Kept so the unbinder can remove the click listener that is set next.
    unbinder.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UpdatePasswordActivity> implements Unbinder {
    private T target;

    View clickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulls `target` after clearing the fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etOldPsw = null;
      target.etPsw = null;
      target.etPswAgain = null;
      clickView.setOnClickListener(null);
      target.btn = null;
    }
  }
}
