/*
 * Connects PaySalaryActivity's annotated fields to views found by id in a root view, and routes
 * taps on the commit button and the phone icon to its onClick. The one-argument constructor uses
 * the window's decor view as that root, and each lookup throws if a required view is missing or
 * has the wrong type. Both clicked views are kept in fields so that unbind can detach their
 * listeners. unbind then nulls every bound field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class PaySalaryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; null afterwards marks the binding as released.
   */
  private PaySalaryActivity target;

  /**
   * Holds the commit button so unbind can remove its click listener.
   */
  private View view2131296341;

  /**
   * Holds the phone-call icon, which has a click handler but no field in the activity.
   */
  private View view2131296786;

  @UiThread
  public PaySalaryActivity_ViewBinding(PaySalaryActivity target) {
    // The decor view is the window's root, so any view in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySalaryActivity_ViewBinding(final PaySalaryActivity target, View source) {
    this.target = target;

    View view;
    target.tv_employee_name = Utils.findRequiredViewAsType(source, R.id.tv_employee_name, "field 'tv_employee_name'", TextView.class);
    target.tv_employee_gender = Utils.findRequiredViewAsType(source, R.id.tv_employee_gender, "field 'tv_employee_gender'", TextView.class);
    target.tv_employee_age = Utils.findRequiredViewAsType(source, R.id.tv_employee_age, "field 'tv_employee_age'", TextView.class);
    target.rv_on_duty = Utils.findRequiredViewAsType(source, R.id.rv_on_duty, "field 'rv_on_duty'", RecyclerView.class);
    target.rv_off_duty = Utils.findRequiredViewAsType(source, R.id.rv_off_duty, "field 'rv_off_duty'", RecyclerView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
    target.tv_reduce_money = Utils.findRequiredViewAsType(source, R.id.tv_reduce_money, "field 'tv_reduce_money'", TextView.class);
    target.tv_actual_money = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tv_actual_money'", TextView.class);
    target.group_buckle = Utils.findRequiredViewAsType(source, R.id.group_buckle, "field 'group_buckle'", Group.class);
    // The commit button is both a field and a click target, so it is fetched as a plain View first
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    view2131296341 = view;
    // DebouncingOnClickListener forwards the tap to onClick and drops repeat taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone icon is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_phone_call, "method 'onClick'");
    view2131296786 = view;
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
    PaySalaryActivity target = this.target;
    // Unbinding twice is an error; the check runs before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_employee_name = null;
    target.tv_employee_gender = null;
    target.tv_employee_age = null;
    target.rv_on_duty = null;
    target.rv_off_duty = null;
    target.tv_duration = null;
    target.et_reason = null;
    target.et_money = null;
    target.tv_money_unit = null;
    target.tv_reduce_money = null;
    target.tv_actual_money = null;
    target.group_buckle = null;
    target.btn_commit = null;

    // Listeners are detached before the view references are dropped.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;
  }
}
