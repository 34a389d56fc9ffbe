package com.renrinor.beveragewholesale;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tab_content, "field 'tabContent'");
    target.tabContent = finder.castView(view, R.id.tab_content, "field 'tabContent'");
    view = finder.findRequiredView(source, R.id.rl_container_home, "field 'rlContainerHome' and method 'onClick'");
    target.rlContainerHome = finder.castView(view, R.id.rl_container_home, "field 'rlContainerHome'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_container_shop, "field 'rlContainerShop' and method 'onClick'");
    target.rlContainerShop = finder.castView(view, R.id.rl_container_shop, "field 'rlContainerShop'");
    unbinder.shopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_container_card, "field 'rlContainerCard' and method 'onClick'");
    target.rlContainerCard = finder.castView(view, R.id.rl_container_card, "field 'rlContainerCard'");
    unbinder.cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    target.unreadMsgNumber = finder.castView(view, R.id.unread_msg_number, "field 'unreadMsgNumber'");
    view = finder.findRequiredView(source, R.id.rl_container_me, "field 'rlContainerMe' and method 'onClick'");
    target.rlContainerMe = finder.castView(view, R.id.rl_container_me, "field 'rlContainerMe'");
    unbinder.meView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    View homeView;

    View shopView;

    View cardView;

    View meView;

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
      target.tabContent = null;
      homeView.setOnClickListener(null);
      target.rlContainerHome = null;
      shopView.setOnClickListener(null);
      target.rlContainerShop = null;
      cardView.setOnClickListener(null);
      target.rlContainerCard = null;
      target.unreadMsgNumber = null;
      meView.setOnClickListener(null);
      target.rlContainerMe = null;
    }
  }
}
