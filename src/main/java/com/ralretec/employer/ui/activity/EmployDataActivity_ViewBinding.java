/*
 * Wires the views of an EmployDataActivity layout into the activity's fields and later clears
 * them. The one-argument constructor finds the window's decor view and hands it to the
 * two-argument constructor. That constructor looks up each required view by id and assigns it,
 * cast to its declared type, into the matching field of the activity. unbind then detaches the
 * target and nulls those same fields, so each binding instance is meant to be unbound once.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.CircleImageView;

public class EmployDataActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; a null here means the bindings are already
   * cleared.
   */
  private EmployDataActivity target;

  @UiThread
  public EmployDataActivity_ViewBinding(EmployDataActivity target) {
    // Without an explicit root the whole window is searched, so the activity's content view must
    // already be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployDataActivity_ViewBinding(EmployDataActivity target, View source) {
    this.target = target;

    // Throws if the id is absent from the searched tree or the view is not of the given class; the
    // quoted field description is used in that error message.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_join_day = Utils.findRequiredViewAsType(source, R.id.tv_join_day, "field 'tv_join_day'", TextView.class);
    target.tv_employ_person_count = Utils.findRequiredViewAsType(source, R.id.tv_employ_person_count, "field 'tv_employ_person_count'", TextView.class);
    target.tv_employ_money_count = Utils.findRequiredViewAsType(source, R.id.tv_employ_money_count, "field 'tv_employ_money_count'", TextView.class);
    target.tv_temporary_count = Utils.findRequiredViewAsType(source, R.id.tv_temporary_count, "field 'tv_temporary_count'", TextView.class);
    target.tv_longterm_count = Utils.findRequiredViewAsType(source, R.id.tv_longterm_count, "field 'tv_longterm_count'", TextView.class);
    target.tv_succ_recharge = Utils.findRequiredViewAsType(source, R.id.tv_succ_recharge, "field 'tv_succ_recharge'", TextView.class);
    target.tv_succ_invite = Utils.findRequiredViewAsType(source, R.id.tv_succ_invite, "field 'tv_succ_invite'", TextView.class);
    target.tv_succ_withdraw = Utils.findRequiredViewAsType(source, R.id.tv_succ_withdraw, "field 'tv_succ_withdraw'", TextView.class);
    target.tv_succ_withdraw_fee = Utils.findRequiredViewAsType(source, R.id.tv_succ_withdraw_fee, "field 'tv_succ_withdraw_fee'", TextView.class);
    target.tv_succ_pay_employ = Utils.findRequiredViewAsType(source, R.id.tv_succ_pay_employ, "field 'tv_succ_pay_employ'", TextView.class);
    target.tv_succ_pay_service = Utils.findRequiredViewAsType(source, R.id.tv_succ_pay_service, "field 'tv_succ_pay_service'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployDataActivity target = this.target;
    // A second unbind fails loudly instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes any later unbind hit the check above.
    this.target = null;

    // After this, the activity no longer holds these views, and any use of the fields reads null.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_join_day = null;
    target.tv_employ_person_count = null;
    target.tv_employ_money_count = null;
    target.tv_temporary_count = null;
    target.tv_longterm_count = null;
    target.tv_succ_recharge = null;
    target.tv_succ_invite = null;
    target.tv_succ_withdraw = null;
    target.tv_succ_withdraw_fee = null;
    target.tv_succ_pay_employ = null;
    target.tv_succ_pay_service = null;
  }
}
