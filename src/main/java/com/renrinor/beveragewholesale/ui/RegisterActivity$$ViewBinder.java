/*
 * Connects a RegisterActivity to the views of its layout: bind looks up each required view by id,
 * casts it to the field's widget type and stores it on the target. For the four clickable views it
 * also installs a debouncing listener that forwards to target.onClick. Those four views are
 * recorded on the InnerUnbinder that bind returns, so a later unbind can detach their listeners
 * and null every field bind set; unbind works only once per bind.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable view can be recorded on it as soon as it is bound; a
    // subclass can supply its own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = (EditText) finder.castView(view, R.id.et_tel, "field 'etTel'");
    // The description string names both the field and the click method, and ButterKnife uses it to
    // describe the binding if the view cannot be found or cast.
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = (LinearLayout) finder.castView(view, R.id.ll_del, "field 'llDel'");
    // Kept so unbind can remove this view's listener even after target.llDel has been set to null.
    unbinder.llDelView = view;
    // The debouncing listener ignores repeat clicks delivered in quick succession, and passes the
    // surviving click to the shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onClick'");
    target.btnSendCode = (Button) finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
    unbinder.btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = (EditText) finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.et_psw_again, "field 'etPswAgain'");
    target.etPswAgain = (EditText) finder.castView(view, R.id.et_psw_again, "field 'etPswAgain'");
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'et_invite_code'");
    target.et_invite_code = (EditText) finder.castView(view, R.id.et_invite_code, "field 'et_invite_code'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = (Button) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    unbinder.btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb and the EditText fields get no listener here; RegisterActivity attaches its own to etTel
    // and cb in onCreate.
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = (CheckBox) finder.castView(view, R.id.cb, "field 'cb'");
    view = finder.findRequiredView(source, R.id.tv_http, "field 'tv_http' and method 'onClick'");
    target.tv_http = (TextView) finder.castView(view, R.id.tv_http, "field 'tv_http'");
    unbinder.tvHttpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the four views that received listeners; a non-null target is what marks
   * the bindings as still live.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View llDelView;

    View btnSendCodeView;

    View btnRegisterView;

    View tvHttpView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases this object's reference to the activity and makes any repeat unbind throw.
      target = null;
    }

    /**
     * Overridable step: listeners are removed from the stored views and the matching fields are
     * nulled, in the same order bind set them.
     */
    protected void unbind(T target) {
      target.etTel = null;
      llDelView.setOnClickListener(null);
      target.llDel = null;
      target.etCode = null;
      btnSendCodeView.setOnClickListener(null);
      target.btnSendCode = null;
      target.etPsw = null;
      target.etPswAgain = null;
      target.et_invite_code = null;
      btnRegisterView.setOnClickListener(null);
      target.btnRegister = null;
      target.cb = null;
      tvHttpView.setOnClickListener(null);
      target.tv_http = null;
    }
  }
}
