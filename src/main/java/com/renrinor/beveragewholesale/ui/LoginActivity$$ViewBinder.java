/*
 * Wires a LoginActivity's views and click handling for ButterKnife. bind looks up each required
 * view by id in the source and casts it into the matching field of the target. For the four
 * clickable views, it also stores the view in the returned unbinder and attaches a debouncing
 * listener that forwards to target.onClick. The InnerUnbinder reverses this by clearing the same
 * fields and detaching those listeners, and it can be unbound only once.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // bound; unbind later uses those references to remove the listeners.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the source, so every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.login_icon, "field 'loginIcon'");
    target.loginIcon = finder.castView(view, R.id.login_icon, "field 'loginIcon'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.llDelView = view;
    // All four click listeners route to the single target.onClick, which tells them apart by the
    // clicked view's id; the debouncing base class drops a repeat click that arrives before it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_username, "field 'rlUsername'");
    target.rlUsername = finder.castView(view, R.id.rl_username, "field 'rlUsername'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'etPsw'");
    target.etPsw = finder.castView(view, R.id.et_psw, "field 'etPsw'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    unbinder.btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    unbinder.tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    /**
     * Kept so unbind can detach this view's listener without reading it back from the target's
     * field.
     */
    View llDelView;

    View btnLoginView;

    View tvRegisterView;

    View tvForgetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails here, because the first call sets target to null after clearing the
      // bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Works through the views in the same order bind set them, removing each clickable view's
     * listener just before nulling its field.
     */
    protected void unbind(T target) {
      target.loginIcon = null;
      target.etTel = null;

      llDelView.setOnClickListener(null);
      target.llDel = null;

      target.rlUsername = null;
      target.etPsw = null;

      btnLoginView.setOnClickListener(null);
      target.btnLogin = null;

      tvRegisterView.setOnClickListener(null);
      target.tvRegister = null;

      tvForgetView.setOnClickListener(null);
      target.tvForget = null;
    }
  }
}
