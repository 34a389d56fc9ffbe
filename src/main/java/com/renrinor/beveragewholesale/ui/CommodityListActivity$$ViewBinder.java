/*
 * Wires the views of CommodityListActivity's layout into its fields and sends taps on seven of
 * them to its single onClick method. bind looks up each view by resource id through the Finder and
 * casts it to the field's type. For each clickable view it also records the view in an
 * InnerUnbinder and attaches a debouncing click listener. The returned InnerUnbinder reverses this
 * by detaching each listener and nulling each field. bind has to run before the activity touches
 * these fields, and unbind may succeed only once.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.luck.easyrecyclerview.EasyRecyclerView;
import com.renrinor.beveragewholesale.R;

/**
 * Generic over T, so a subclass of CommodityListActivity is bound by the same code.
 */
public class CommodityListActivity$$ViewBinder<T extends CommodityListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as it is found; this same
    // object is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView is used for every view, so a layout without one of these ids fails here;
    // the quoted text names the field, and the method where one is needed.
    view = finder.findRequiredView(source, R.id.rgbs, "field 'rgbs'");
    target.rgbs = (RadioGroup) finder.castView(view, R.id.rgbs, "field 'rgbs'");
    view = finder.findRequiredView(source, R.id.rb_tab1, "field 'rb_tab1' and method 'onClick'");
    target.rb_tab1 = (RadioButton) finder.castView(view, R.id.rb_tab1, "field 'rb_tab1'");
    // Kept in the unbinder so unbind can detach the listener through its own reference rather than
    // through the activity field.
    unbinder.rbTab1View = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a quick
    // double tap reaches onClick once; every bound view goes to the same onClick, which branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tab2, "field 'rb_tab2' and method 'onClick'");
    target.rb_tab2 = (RadioButton) finder.castView(view, R.id.rb_tab2, "field 'rb_tab2'");
    unbinder.rbTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tab3, "field 'rb_tab3' and method 'onClick'");
    target.rb_tab3 = (RadioButton) finder.castView(view, R.id.rb_tab3, "field 'rb_tab3'");
    unbinder.rbTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_tab4, "field 'rb_tab4' and method 'onClick'");
    target.rb_tab4 = (RadioButton) finder.castView(view, R.id.rb_tab4, "field 'rb_tab4'");
    unbinder.rbTab4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_back, "field 'left_back' and method 'onClick'");
    target.left_back = (ImageButton) finder.castView(view, R.id.left_back, "field 'left_back'");
    unbinder.leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box gets a field only, with no click binding, so no view for it is kept in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.et_input_search_query, "field 'et_input_search_query'");
    target.et_input_search_query = (EditText) finder.castView(view, R.id.et_input_search_query, "field 'et_input_search_query'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = (TextView) finder.castView(view, R.id.tv_search, "field 'tv_search'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field only, like the search box; the activity attaches its own adapter and listeners.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (EasyRecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = (LinearLayout) finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * An overridable hook, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CommodityListActivity> implements Unbinder {
    private T target;

    View rbTab1View;

    View rbTab2View;

    View rbTab3View;

    View rbTab4View;

    View leftBackView;

    View tvSearchView;

    View llDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable view has its listener removed and then its field nulled; fields without a
     * click binding are only nulled. The stored view references stay set.
     */
    protected void unbind(T target) {
      target.rgbs = null;
      rbTab1View.setOnClickListener(null);
      target.rb_tab1 = null;
      rbTab2View.setOnClickListener(null);
      target.rb_tab2 = null;
      rbTab3View.setOnClickListener(null);
      target.rb_tab3 = null;
      rbTab4View.setOnClickListener(null);
      target.rb_tab4 = null;
      leftBackView.setOnClickListener(null);
      target.left_back = null;
      target.et_input_search_query = null;
      tvSearchView.setOnClickListener(null);
      target.tv_search = null;
      target.recyclerView = null;
      llDelView.setOnClickListener(null);
      target.llDel = null;
    }
  }
}
