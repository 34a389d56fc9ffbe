/*
 * Binds the views of a ForgetPasswordActivity into its fields, sends clicks on four of them to the
 * activity's onClick, and returns an unbinder that undoes this. bind looks up each required view
 * in source through the Finder and casts it into the matching target field. For each clickable
 * view it also stores the view in the unbinder and attaches a listener. The unbinder keeps the
 * target until unbind is called; that call removes the listeners and nulls the fields, and a
 * second call throws IllegalStateException.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as that
    // view is bound.
    ForgetPasswordActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onClick'");
    target.rightTitle = finder.castView(view, R.id.right_title, "field 'rightTitle'");
    // The unbinder keeps its own reference because unbind nulls the target's field but must still
    // reach this view to remove its listener.
    unbinder.view2131558412 = view;
    // All four listeners forward to the same target.onClick, which tells the views apart by id;
    // the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_tel has no click method, so it gets no listener and is not stored in the unbinder.
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.view2131558531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
    unbinder.view2131558558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.et_psw_again, "field 'etPswAgain'");
    target.etPswAgain = finder.castView(view, R.id.et_psw_again, "field 'etPswAgain'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    unbinder.view2131558561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Kept as a protected factory so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected ForgetPasswordActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ForgetPasswordActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds the target along with the four views that received click listeners, so unbind can detach
   * those listeners.
   */
  protected static class InnerUnbinder<T extends ForgetPasswordActivity> implements Unbinder {
    private T target;

    View view2131558412;

    View view2131558531;

    View view2131558558;

    View view2131558561;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so unbind works only once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view rather than the target field, so the order
     * of these lines does not matter.
     */
    protected void unbind(T target) {
      view2131558412.setOnClickListener(null);
      target.rightTitle = null;
      target.etTel = null;
      view2131558531.setOnClickListener(null);
      target.llDel = null;
      target.etCode = null;
      view2131558558.setOnClickListener(null);
      target.btnSendCode = null;
      target.etPsw = null;
      target.etPswAgain = null;
      view2131558561.setOnClickListener(null);
      target.btnRegister = null;
    }
  }
}
