/*
 * Wires the views of `MyJobRequirementThirdFragment` using ButterKnife's `Utils`. Each required
 * view is looked up by id and cast into the fragment's field, and the clickable ones get a
 * `DebouncingOnClickListener` that forwards to `target.onClick`. `unbind` reverses all of this
 * once.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralretec.employer.R;

public class MyJobRequirementThirdFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until `unbind`; null afterwards marks the bindings as cleared.
   */
  private MyJobRequirementThirdFragment target;

  /**
   * The clickable views are kept here so that `unbind` can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View view2131297364;

  private View view2131297362;

  private View view2131297508;

  private View view2131296366;

  @UiThread
  public MyJobRequirementThirdFragment_ViewBinding(final MyJobRequirementThirdFragment target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an exception if the layout lacks this id, so every id bound
    // here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.tv_company_job_gender, "field 'tv_company_job_gender' and method 'onClick'");
    target.tv_company_job_gender = Utils.castView(view, R.id.tv_company_job_gender, "field 'tv_company_job_gender'", TextView.class);
    view2131297364 = view;
    // Debouncing stops rapid repeat taps across the bound views from reaching `onClick` more than
    // once in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_job_age, "field 'tv_company_job_age' and method 'onClick'");
    target.tv_company_job_age = Utils.castView(view, R.id.tv_company_job_age, "field 'tv_company_job_age'", TextView.class);
    view2131297362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_insure = Utils.findRequiredViewAsType(source, R.id.ll_insure, "field 'll_insure'", LinearLayout.class);
    target.rl_insure_info = Utils.findRequiredViewAsType(source, R.id.rl_insure_info, "field 'rl_insure_info'", RelativeLayout.class);
    target.sw_interview = Utils.findRequiredViewAsType(source, R.id.sw_interview, "field 'sw_interview'", Switch.class);
    target.fl_choose = Utils.findRequiredViewAsType(source, R.id.fl_choose, "field 'fl_choose'", FlexboxLayout.class);
    target.group_ids = Utils.findRequiredViewAsType(source, R.id.group_ids, "field 'group_ids'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btn_next_step' and method 'onClick'");
    target.btn_next_step = Utils.castView(view, R.id.btn_next_step, "field 'btn_next_step'", TextView.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a click handler and is never stored in a fragment field, so only its
    // listener is cleared on unbind.
    view = Utils.findRequiredView(source, R.id.tv_insure_name, "method 'onClick'");
    view2131297508 = view;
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
    MyJobRequirementThirdFragment target = this.target;
    // A second `unbind` throws instead of quietly doing nothing, because the first call nulled
    // `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy from the fragment after its view is gone.
    target.tv_company_job_gender = null;
    target.tv_company_job_age = null;
    target.ll_insure = null;
    target.rl_insure_info = null;
    target.sw_interview = null;
    target.fl_choose = null;
    target.group_ids = null;
    target.btn_next_step = null;

    view2131297364.setOnClickListener(null);
    view2131297364 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131297508.setOnClickListener(null);
    view2131297508 = null;
  }
}
