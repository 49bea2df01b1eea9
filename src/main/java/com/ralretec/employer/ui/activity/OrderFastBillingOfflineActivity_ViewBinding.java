/*
 * Connects an OrderFastBillingOfflineActivity to its layout. The constructor looks up views by id
 * under a root view and stores twenty-six of them in the activity's fields. It also sends clicks
 * on fifteen views to one onClick method, which has to tell them apart by the view it receives.
 * Each clicked view is also kept in a private field so that unbind can detach its listener. unbind
 * nulls the activity fields and then the listeners, and calling it a second time throws.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class OrderFastBillingOfflineActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as already cleared.
   */
  private OrderFastBillingOfflineActivity target;

  /**
   * Each of these fields holds one clickable view. The constructor sets them and only unbind reads
   * them again, to remove the listener.
   */
  private View view2131297922;

  private View view2131297298;

  private View view2131297383;

  private View view2131297723;

  private View view2131297724;

  private View view2131297725;

  private View view2131297646;

  private View view2131297647;

  private View view2131297648;

  private View view2131296753;

  private View view2131297814;

  private View view2131296341;

  private View view2131297907;

  private View view2131297513;

  /**
   * Holds cl_address, the only clickable view here that the activity gets no field for.
   */
  private View view2131296417;

  @UiThread
  public OrderFastBillingOfflineActivity_ViewBinding(OrderFastBillingOfflineActivity target) {
    // The decor view is used as the root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFastBillingOfflineActivity_ViewBinding(final OrderFastBillingOfflineActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException if the id is absent under source or the view
    // has the wrong class; the string only labels that error.
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_name_and_mobile = Utils.findRequiredViewAsType(source, R.id.tv_name_and_mobile, "field 'tv_name_and_mobile'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    // A ConstraintLayout Group does not contain the views it refers to; it applies its visibility
    // to each of them.
    target.group_address = Utils.findRequiredViewAsType(source, R.id.group_address, "field 'group_address'", Group.class);
    target.et_job_title = Utils.findRequiredViewAsType(source, R.id.et_job_title, "field 'et_job_title'", EditText.class);
    target.et_company_job_introduce = Utils.findRequiredViewAsType(source, R.id.et_company_job_introduce, "field 'et_company_job_introduce'", EditText.class);
    // When a view is both a field and a click target, one lookup serves both. findRequiredView
    // finds it, castView checks its type, and that same instance gets the listener and is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_zhiye, "field 'tv_zhiye' and method 'onClick'");
    target.tv_zhiye = Utils.castView(view, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
    view2131297922 = view;
    // Every listener here forwards to the same target.onClick with the clicked view. A tap that
    // comes before the debouncing listener re-enables clicks is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_industry_name = Utils.findRequiredViewAsType(source, R.id.et_industry_name, "field 'et_industry_name'", EditText.class);
    // tv_age is bound like tv_zhiye: it is stored, clickable, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_age, "field 'tv_age' and method 'onClick'");
    target.tv_age = Utils.castView(view, R.id.tv_age, "field 'tv_age'", TextView.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The date and time views are clickable TextViews rather than inputs, so any change to their
    // text comes from the activity's onClick.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onClick'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    view2131297383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_sex_0 through tv_sex_2 each get their own listener but the same handler; only the view
    // passed to onClick tells them apart.
    view = Utils.findRequiredView(source, R.id.tv_sex_0, "field 'tv_sex_0' and method 'onClick'");
    target.tv_sex_0 = Utils.castView(view, R.id.tv_sex_0, "field 'tv_sex_0'", TextView.class);
    view2131297723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_1, "field 'tv_sex_1' and method 'onClick'");
    target.tv_sex_1 = Utils.castView(view, R.id.tv_sex_1, "field 'tv_sex_1'", TextView.class);
    view2131297724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex_2, "field 'tv_sex_2' and method 'onClick'");
    target.tv_sex_2 = Utils.castView(view, R.id.tv_sex_2, "field 'tv_sex_2'", TextView.class);
    view2131297725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The three pay-way views follow the same pattern as the sex options, differing only in id and
    // stored field.
    view = Utils.findRequiredView(source, R.id.tv_pay_way_0, "field 'tv_pay_way_0' and method 'onClick'");
    target.tv_pay_way_0 = Utils.castView(view, R.id.tv_pay_way_0, "field 'tv_pay_way_0'", TextView.class);
    view2131297646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_way_1, "field 'tv_pay_way_1' and method 'onClick'");
    target.tv_pay_way_1 = Utils.castView(view, R.id.tv_pay_way_1, "field 'tv_pay_way_1'", TextView.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_way_2, "field 'tv_pay_way_2' and method 'onClick'");
    target.tv_pay_way_2 = Utils.castView(view, R.id.tv_pay_way_2, "field 'tv_pay_way_2'", TextView.class);
    view2131297648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // castView requires this view to be a TextView or a subclass in the layout; any other class
    // makes the constructor throw.
    view = Utils.findRequiredView(source, R.id.iv_company_change, "field 'iv_company_change' and method 'onClick'");
    target.iv_company_change = Utils.castView(view, R.id.iv_company_change, "field 'iv_company_change'", TextView.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    view2131297814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four EditTexts are stored without a click listener, so unbind only nulls them and has
    // nothing to detach.
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.et_salary = Utils.findRequiredViewAsType(source, R.id.et_salary, "field 'et_salary'", EditText.class);
    target.et_hours = Utils.findRequiredViewAsType(source, R.id.et_hours, "field 'et_hours'", EditText.class);
    target.et_jiesuan = Utils.findRequiredViewAsType(source, R.id.et_jiesuan, "field 'et_jiesuan'", EditText.class);
    // The commit button is both stored on the activity and given a listener, so it appears in both
    // halves of unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiuxitime, "field 'tv_xiuxitime' and method 'onClick'");
    target.tv_xiuxitime = Utils.castView(view, R.id.tv_xiuxitime, "field 'tv_xiuxitime'", TextView.class);
    view2131297907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_is_open is bound the same way: a stored TextView whose clicks go to onClick.
    view = Utils.findRequiredView(source, R.id.tv_is_open, "field 'tv_is_open' and method 'onClick'");
    target.tv_is_open = Utils.castView(view, R.id.tv_is_open, "field 'tv_is_open'", TextView.class);
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Only a click handler is bound here; the activity has no cl_address field, so this view is
    // reachable only through view2131296417.
    view = Utils.findRequiredView(source, R.id.cl_address, "method 'onClick'");
    view2131296417 = view;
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
    OrderFastBillingOfflineActivity target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from here on, so activity code running after unbind must
    // not use them.
    target.tv_location = null;
    target.tv_company_name = null;
    target.tv_name_and_mobile = null;
    target.tv_company_address = null;
    target.group_address = null;
    target.et_job_title = null;
    target.et_company_job_introduce = null;
    target.tv_zhiye = null;
    target.et_industry_name = null;
    target.tv_age = null;
    target.tv_date = null;
    target.tv_sex_0 = null;
    target.tv_sex_1 = null;
    target.tv_sex_2 = null;
    target.tv_pay_way_0 = null;
    target.tv_pay_way_1 = null;
    target.tv_pay_way_2 = null;
    target.iv_company_change = null;
    target.tv_time = null;
    target.et_number = null;
    target.et_salary = null;
    target.et_hours = null;
    target.et_jiesuan = null;
    target.btn_commit = null;
    target.tv_xiuxitime = null;
    target.tv_is_open = null;

    // Each kept view loses its listener before its reference is cleared. The listeners capture the
    // activity, so this drops the views' references to it.
    view2131297922.setOnClickListener(null);
    view2131297922 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297723.setOnClickListener(null);
    view2131297723 = null;
    view2131297724.setOnClickListener(null);
    view2131297724 = null;
    view2131297725.setOnClickListener(null);
    view2131297725 = null;
    view2131297646.setOnClickListener(null);
    view2131297646 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297648.setOnClickListener(null);
    view2131297648 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131297814.setOnClickListener(null);
    view2131297814 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131297907.setOnClickListener(null);
    view2131297907 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    // cl_address is detached as well, even though no activity field ever referred to it.
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
  }
}
