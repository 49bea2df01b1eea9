/*
 * Binds the sixteen tab views of ReissueSalaryListActivity to its fields by resource id, and
 * clears them again in unbind. The constructor must run after the activity's layout is set, since
 * every lookup is required.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class ReissueSalaryListActivity_ViewBinding implements Unbinder {
  private ReissueSalaryListActivity target;

  @UiThread
  public ReissueSalaryListActivity_ViewBinding(ReissueSalaryListActivity target) {
    // The one-argument form searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReissueSalaryListActivity_ViewBinding(ReissueSalaryListActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id fails at bind time with a message naming the field,
    // and findRequiredViewAsType also checks that the view is a TextView or LinearLayout.
    target.tv_tab_s_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_s_1, "field 'tv_tab_s_1'", TextView.class);
    target.tv_tab_s_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_s_2, "field 'tv_tab_s_2'", TextView.class);
    target.tv_tab_s_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_s_3, "field 'tv_tab_s_3'", TextView.class);
    target.tv_tab_s_4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_s_4, "field 'tv_tab_s_4'", TextView.class);
    target.ll_tab_1 = Utils.findRequiredViewAsType(source, R.id.ll_tab_1, "field 'll_tab_1'", LinearLayout.class);
    target.ll_tab_2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'll_tab_2'", LinearLayout.class);
    target.ll_tab_3 = Utils.findRequiredViewAsType(source, R.id.ll_tab_3, "field 'll_tab_3'", LinearLayout.class);
    target.ll_tab_4 = Utils.findRequiredViewAsType(source, R.id.ll_tab_4, "field 'll_tab_4'", LinearLayout.class);
    target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    target.tv_tab_4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tv_tab_4'", TextView.class);
    // The indicator fields are declared as plain View, so these lookups skip the type check.
    target.v_tab_1 = Utils.findRequiredView(source, R.id.v_tab_1, "field 'v_tab_1'");
    target.v_tab_2 = Utils.findRequiredView(source, R.id.v_tab_2, "field 'v_tab_2'");
    target.v_tab_3 = Utils.findRequiredView(source, R.id.v_tab_3, "field 'v_tab_3'");
    target.v_tab_4 = Utils.findRequiredView(source, R.id.v_tab_4, "field 'v_tab_4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ReissueSalaryListActivity target = this.target;
    // A second unbind throws. The target is cleared before the fields so the binding is marked
    // cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tab_s_1 = null;
    target.tv_tab_s_2 = null;
    target.tv_tab_s_3 = null;
    target.tv_tab_s_4 = null;
    target.ll_tab_1 = null;
    target.ll_tab_2 = null;
    target.ll_tab_3 = null;
    target.ll_tab_4 = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.tv_tab_4 = null;
    target.v_tab_1 = null;
    target.v_tab_2 = null;
    target.v_tab_3 = null;
    target.v_tab_4 = null;
  }
}
