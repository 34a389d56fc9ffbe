/*
 * Wires SearchActivity's views to its fields and its click handler, then undoes that wiring on
 * request. bind looks up each view by id in the source and casts it into the matching field on the
 * activity. For the four clickable views it also attaches a listener that forwards to the
 * activity's single onClick. The returned InnerUnbinder keeps those four views so their listeners
 * can be removed later; unbinding clears the listeners and nulls every bound field, and may run
 * only once per bind.
 */
package com.renrinor.beveragewholesale.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrinor.beveragewholesale.R;
import com.renrinor.beveragewholesale.custom.FlowLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so each
    // bound view must exist in the layout the activity has set.
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tv_clear' and method 'onClick'");
    target.tv_clear = finder.castView(view, R.id.tv_clear, "field 'tv_clear'");
    // Kept on the unbinder because the target's field is nulled at unbind, while the listener
    // still has to be removed from this view.
    unbinder.tvClearView = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // runs its next posted task, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.left_back, "field 'left_back' and method 'onClick'");
    target.left_back = finder.castView(view, R.id.left_back, "field 'left_back'");
    unbinder.leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onClick'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    unbinder.tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener here: the history text, flow layout, input field and line are only bound, so the
    // unbinder does not track them.
    view = finder.findRequiredView(source, R.id.tv_search_hist, "field 'tv_search_hist'");
    target.tv_search_hist = finder.castView(view, R.id.tv_search_hist, "field 'tv_search_hist'");
    view = finder.findRequiredView(source, R.id.flow_search_hist, "field 'flow_search_hist'");
    target.flow_search_hist = finder.castView(view, R.id.flow_search_hist, "field 'flow_search_hist'");
    view = finder.findRequiredView(source, R.id.et_input_search_query, "field 'et_input_search_query'");
    target.et_input_search_query = finder.castView(view, R.id.et_input_search_query, "field 'et_input_search_query'");
    view = finder.findRequiredView(source, R.id.ll_del, "field 'llDel' and method 'onClick'");
    target.llDel = finder.castView(view, R.id.ll_del, "field 'llDel'");
    unbinder.llDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_line = finder.castView(view, R.id.tv_line, "field 'tv_line'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * T is bounded by the activity type so unbind can null its package-visible fields directly.
   */
  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View tvClearView;

    View leftBackView;

    View tvSearchView;

    View llDelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed through the views stored on the unbinder, before and alongside
      // nulling the target's fields.
      tvClearView.setOnClickListener(null);
      target.tv_clear = null;

      leftBackView.setOnClickListener(null);
      target.left_back = null;

      tvSearchView.setOnClickListener(null);
      target.tv_search = null;
      target.tv_search_hist = null;
      target.flow_search_hist = null;
      target.et_input_search_query = null;

      llDelView.setOnClickListener(null);
      target.llDel = null;
      target.tv_line = null;
    }
  }
}
