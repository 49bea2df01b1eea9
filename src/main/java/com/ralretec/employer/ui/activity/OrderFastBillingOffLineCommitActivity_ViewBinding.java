/*
 * Connects an OrderFastBillingOffLineCommitActivity to the views of its layout. The constructor
 * looks up one RecyclerView and sixteen TextViews by id under a root view and stores them in the
 * activity's fields. It also sends clicks on btn_commit to the activity's onClick. unbind reverses
 * this by nulling those fields and detaching the listener, so it must come after the constructor
 * and can succeed only once per binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class OrderFastBillingOffLineCommitActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; once it is null, the binding counts as cleared.
   */
  private OrderFastBillingOffLineCommitActivity target;

  /**
   * The commit button is kept here so unbind can remove its listener, because the activity has no
   * field for that view.
   */
  private View view2131296341;

  @UiThread
  public OrderFastBillingOffLineCommitActivity_ViewBinding(OrderFastBillingOffLineCommitActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFastBillingOffLineCommitActivity_ViewBinding(final OrderFastBillingOffLineCommitActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing under source or the
    // view is not of the given class; the quoted string only names the member in that error
    // message.
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.tv_zhiwei = Utils.findRequiredViewAsType(source, R.id.tv_zhiwei, "field 'tv_zhiwei'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.company_tip3 = Utils.findRequiredViewAsType(source, R.id.company_tip3, "field 'company_tip3'", TextView.class);
    target.company_tip5 = Utils.findRequiredViewAsType(source, R.id.company_tip5, "field 'company_tip5'", TextView.class);
    target.company_tip7 = Utils.findRequiredViewAsType(source, R.id.company_tip7, "field 'company_tip7'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.tv_salary_method = Utils.findRequiredViewAsType(source, R.id.tv_salary_method, "field 'tv_salary_method'", TextView.class);
    target.tv_hours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tv_hours'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_punch = Utils.findRequiredViewAsType(source, R.id.tv_punch, "field 'tv_punch'", TextView.class);
    target.tv_salary_other_demand = Utils.findRequiredViewAsType(source, R.id.tv_salary_other_demand, "field 'tv_salary_other_demand'", TextView.class);
    // Only a click handler is bound here; the button is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296341 = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFastBillingOffLineCommitActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on these activity fields are null, so activity code that runs after unbind must
    // not touch them.
    target.rv_photo = null;
    target.tv_zhiwei = null;
    target.tv_title = null;
    target.tv_date = null;
    target.tv_time = null;
    target.tv_desc = null;
    target.company_tip3 = null;
    target.company_tip5 = null;
    target.company_tip7 = null;
    target.tv_num = null;
    target.tv_age = null;
    target.tv_gender = null;
    target.tv_salary_method = null;
    target.tv_hours = null;
    target.tv_price = null;
    target.tv_punch = null;
    target.tv_salary_other_demand = null;

    // The anonymous listener captures the activity, so removing it stops the button from holding a
    // reference to the activity.
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
  }
}
