/*
 * Binds the shop details fragment's views to their layout ids and attaches debounced click
 * handlers, returning an unbinder that undoes both. bind looks up each required view in the
 * source, casts it into the matching field of the target, and keeps the two clickable containers
 * in the unbinder so their listeners can be removed later. unbind may be called once; a second
 * call throws because the target reference is cleared by the first.
 */
package com.renrinor.beveragewholesale.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.renrinor.beveragewholesale.R;

public class ShopDetailsFragment$$ViewBinder<T extends com.renrinor.beveragewholesale.fragment.ShopDetailsFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be recorded in it while they are
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'");
    target.tv_money = finder.castView(view, R.id.tv_money, "field 'tv_money'");
    view = finder.findRequiredView(source, R.id.tv_spec, "field 'tv_spec'");
    target.tv_spec = finder.castView(view, R.id.tv_spec, "field 'tv_spec'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tv_stock'");
    target.tv_stock = finder.castView(view, R.id.tv_stock, "field 'tv_stock'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this view.
    view = finder.findRequiredView(source, R.id.ll_collection, "field 'll_collection' and method 'onClick'");
    target.ll_collection = finder.castView(view, R.id.ll_collection, "field 'll_collection'");
    // Kept here because unbind nulls target.ll_collection and would otherwise have no way to reach
    // the view to detach its listener.
    unbinder.llCollectionView = view;
    // Both clickable views forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_collection, "field 'iv_collection'");
    target.iv_collection = finder.castView(view, R.id.iv_collection, "field 'iv_collection'");
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tv_collection'");
    target.tv_collection = finder.castView(view, R.id.tv_collection, "field 'tv_collection'");
    view = finder.findRequiredView(source, R.id.rl_period, "field 'rl_period' and method 'onClick'");
    target.rl_period = finder.castView(view, R.id.rl_period, "field 'rl_period'");
    unbinder.rlPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_title, "field 'tv_shop_title'");
    target.tv_shop_title = finder.castView(view, R.id.tv_shop_title, "field 'tv_shop_title'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrinor.beveragewholesale.fragment.ShopDetailsFragment> implements Unbinder {
    private T target;

    View llCollectionView;

    View rlPeriodView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard turns a repeated call into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.convenientBanner = null;
      target.tv_money = null;
      target.tv_spec = null;
      target.tv_stock = null;
      // The listener is detached through the saved view before the field is cleared, so the view
      // no longer holds a listener that references the fragment.
      llCollectionView.setOnClickListener(null);
      target.ll_collection = null;
      target.iv_collection = null;
      target.tv_collection = null;
      rlPeriodView.setOnClickListener(null);
      target.rl_period = null;
      target.tv_shop_title = null;
    }
  }
}
