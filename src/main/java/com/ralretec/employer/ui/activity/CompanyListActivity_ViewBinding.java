/*
 * Connects CompanyListActivity's add button to its btn_add_company field and its onClick method,
 * and undoes both in unbind.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.DrawableCenterTextView;

public class CompanyListActivity_ViewBinding implements Unbinder {
  private CompanyListActivity target;

  private View view2131296329;

  @UiThread
  public CompanyListActivity_ViewBinding(CompanyListActivity target) {
    // This form looks up views in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyListActivity_ViewBinding(final CompanyListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no btn_add_company; the message names the field
    // and the method that need it.
    view = Utils.findRequiredView(source, R.id.btn_add_company, "field 'btn_add_company' and method 'onClick'");
    target.btn_add_company = Utils.castView(view, R.id.btn_add_company, "field 'btn_add_company'", DrawableCenterTextView.class);
    // The view is kept so that unbind can detach its click listener.
    view2131296329 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so fast double
    // taps open one screen.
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
    CompanyListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_add_company = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
