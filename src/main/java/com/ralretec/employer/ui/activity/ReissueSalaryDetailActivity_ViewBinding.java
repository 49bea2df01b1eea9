/*
 * Connects the detail screen's layout to its fields and click handler. The constructor looks up
 * each required view by id and stores it in the matching field of the target activity. It attaches
 * one debounced listener to tv_order_type and each of the three buttons, and every listener
 * forwards to target.onClick. unbind reverses all of this by nulling the fields and detaching the
 * listeners, and it may be called only once.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class ReissueSalaryDetailActivity_ViewBinding implements Unbinder {
  private ReissueSalaryDetailActivity target;

  /**
   * These four fields keep the views that received click listeners, so unbind can detach those
   * listeners later.
   */
  private View view2131296371;

  private View view2131297632;

  private View view2131296369;

  private View view2131296377;

  @UiThread
  public ReissueSalaryDetailActivity_ViewBinding(ReissueSalaryDetailActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReissueSalaryDetailActivity_ViewBinding(final ReissueSalaryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_state_time = Utils.findRequiredViewAsType(source, R.id.tv_state_time, "field 'tv_state_time'", TextView.class);
    target.tv_fail_reason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tv_fail_reason'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_authenticator = Utils.findRequiredViewAsType(source, R.id.tv_authenticator, "field 'tv_authenticator'", TextView.class);
    target.tv_authenticator_phone = Utils.findRequiredViewAsType(source, R.id.tv_authenticator_phone, "field 'tv_authenticator_phone'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_work_date = Utils.findRequiredViewAsType(source, R.id.tv_work_date, "field 'tv_work_date'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_order_date = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tv_order_date'", TextView.class);
    target.rv_on_duty = Utils.findRequiredViewAsType(source, R.id.rv_on_duty, "field 'rv_on_duty'", RecyclerView.class);
    target.rv_off_duty = Utils.findRequiredViewAsType(source, R.id.rv_off_duty, "field 'rv_off_duty'", RecyclerView.class);
    target.group_btn = Utils.findRequiredViewAsType(source, R.id.group_btn, "field 'group_btn'", Group.class);
    // tv_order_type is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type' and method 'onClick'");
    target.tv_order_type = Utils.castView(view, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    view2131297632 = view;
    // The debouncing listener drops rapid repeat clicks, so one burst of taps does not open
    // several dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    // The three buttons have no field on the activity; only the view reference kept here is needed
    // to remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_order_detail, "method 'onClick'");
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reject, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call finds target already null and throws, so each binding can be released only once.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReissueSalaryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding; code that uses a
    // field afterwards gets null.
    target.tv_status = null;
    target.tv_state_time = null;
    target.tv_fail_reason = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_authenticator = null;
    target.tv_authenticator_phone = null;
    target.tv_reason = null;
    target.tv_title = null;
    target.tv_company_name = null;
    target.tv_work_date = null;
    target.tv_order_id = null;
    target.tv_order_date = null;
    target.rv_on_duty = null;
    target.rv_off_duty = null;
    target.group_btn = null;
    target.tv_order_type = null;
    target.tv_day = null;
    target.tv_time = null;
    target.tv_duration = null;
    target.tv_price = null;
    target.tv_total_money = null;

    // Each listener holds the target activity, so detaching it breaks that link before the stored
    // view is dropped.
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
  }
}
