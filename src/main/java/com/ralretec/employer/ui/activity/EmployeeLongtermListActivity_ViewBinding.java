/*
 * Connects EmployeeLongtermListActivity to its match-count text and its accept-all button. The
 * constructor fills the text field and routes button clicks to the activity's onClick; unbind
 * removes that listener and drops both references, and may run only once.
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

public class EmployeeLongtermListActivity_ViewBinding implements Unbinder {
  private EmployeeLongtermListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View btnAcceptAllView;

  @UiThread
  public EmployeeLongtermListActivity_ViewBinding(EmployeeLongtermListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeLongtermListActivity_ViewBinding(final EmployeeLongtermListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_match_num = Utils.findRequiredViewAsType(source, R.id.tv_match_num, "field 'tv_match_num'", TextView.class);
    // The button needs no field on the activity, only its click handler, so it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.btn_accept_all, "method 'onClick'");
    btnAcceptAllView = view;
    // The debouncing listener forwards a click to onClick, which also does its own double-click
    // check.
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
    EmployeeLongtermListActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_match_num = null;

    // The listener is detached before the reference is dropped, so the button no longer calls into
    // the activity.
    btnAcceptAllView.setOnClickListener(null);
    btnAcceptAllView = null;
  }
}
