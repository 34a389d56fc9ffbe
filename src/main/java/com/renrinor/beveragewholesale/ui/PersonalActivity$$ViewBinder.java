/*
 * Connects three PersonalActivity fields to their views and routes clicks on the avatar row to the
 * activity's onClick. bind looks each view up through the Finder as a required view and casts it
 * to the field's type. The unbinder keeps the avatar row so that unbind can remove its click
 * listener before it nulls the fields.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.RoundedImageView;

public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    PersonalActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar'");
    target.rivAvatar = finder.castView(view, R.id.riv_avatar, "field 'rivAvatar'");
    view = finder.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = finder.castView(view, R.id.rl_avatar, "field 'rlAvatar'");
    unbinder.rlAvatarView = view;
    // Each click reaches target.onClick through doClick, which passes the tapped view on so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_uname, "field 'etUname'");
    target.etUname = finder.castView(view, R.id.et_uname, "field 'etUname'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PersonalActivity> implements Unbinder {
    private T target;

    /**
     * This is kept only so unbind can detach the listener that bind set; the target's own field
     * for the same view is nulled separately.
     */
    View rlAvatarView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rivAvatar = null;
      rlAvatarView.setOnClickListener(null);
      target.rlAvatar = null;
      target.etUname = null;
    }
  }
}
