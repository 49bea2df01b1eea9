/*
 * Connects EmployeeTemporaryListActivity to its pay-all button and three more clickable views. The
 * constructor finds each required view, stores the pay-all button in the activity's field, and
 * routes all four clicks to the one onClick, which tells them apart by view id. Each view is also
 * kept here so unbind can detach its listener. unbind clears the target, the field and those
 * listeners, and throws if called a second time.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class EmployeeTemporaryListActivity_ViewBinding implements Unbinder {
  private EmployeeTemporaryListActivity target;

  /**
   * The four view fields exist only so unbind can remove the listeners it set.
   */
  private View btnPayAllView;

  private View tvSearchView;

  private View tvExceptionCardView;

  private View tvNormalCardView;

  @UiThread
  public EmployeeTemporaryListActivity_ViewBinding(EmployeeTemporaryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeTemporaryListActivity_ViewBinding(final EmployeeTemporaryListActivity target,
      View source) {
    this.target = target;

    View view;
    // The pay-all button is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_pay_all, "field 'btn_pay_all' and method 'onClick'");
    // Fails if the view with this id is not a TextView.
    target.btn_pay_all = Utils.castView(view, R.id.btn_pay_all, "field 'btn_pay_all'", TextView.class);
    btnPayAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search, exception-card and normal-card views are click sources only and are never stored
    // on the activity.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exception_card, "method 'onClick'");
    tvExceptionCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_normal_card, "method 'onClick'");
    tvNormalCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeTemporaryListActivity target = this.target;
    // Guards against a second unbind after the target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_pay_all = null;

    // Each listener is removed before its reference is dropped, so none of the four views keeps
    // calling into the activity.
    btnPayAllView.setOnClickListener(null);
    btnPayAllView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvExceptionCardView.setOnClickListener(null);
    tvExceptionCardView = null;
    tvNormalCardView.setOnClickListener(null);
    tvNormalCardView = null;
  }
}
