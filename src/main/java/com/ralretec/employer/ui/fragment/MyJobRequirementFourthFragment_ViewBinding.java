/*
 * Binds the fragment's views and handlers. Each required view is looked up in source and assigned
 * to the fragment's fields. The date, commit, rest-time and time views forward clicks to
 * target.onClick through debouncing listeners. The two edit fields forward onTextChanged to
 * afterNumChanged and afterPayChanged. unbind reverses all of this, and calling it a second time
 * throws.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.ralretec.employer.R;

public class MyJobRequirementFourthFragment_ViewBinding implements Unbinder {
  private MyJobRequirementFourthFragment target;

  /**
   * These keep the views that carry listeners, so unbind can detach the listeners after the
   * target's fields are cleared.
   */
  private View tvCompanyJobDateView;
  private TextWatcher etCompanyJobNumTextWatcher;
  private View etCompanyJobNumView;
  private TextWatcher etCompanyJobPayTextWatcher;
  private View etCompanyJobPayView;
  private View btnCommitView;
  private View xiuxiTimeView;
  private View tvCompanyJobTimeView;

  @UiThread
  public MyJobRequirementFourthFragment_ViewBinding(final MyJobRequirementFourthFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_company_job_date, "field 'tv_company_job_date' and method 'onClick'");
    target.tv_company_job_date = Utils.castView(view, R.id.tv_company_job_date, "field 'tv_company_job_date'", TextView.class);
    tvCompanyJobDateView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before doClick forwards the view to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_company_job_num, "field 'et_company_job_num' and method 'afterNumChanged'");
    target.et_company_job_num = Utils.castView(view, R.id.et_company_job_num, "field 'et_company_job_num'", EditText.class);
    etCompanyJobNumView = view;
    // Only onTextChanged forwards, so the fragment reacts during each change; castParam casts the
    // CharSequence to the Editable the handler expects.
    etCompanyJobNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterNumChanged(Utils.castParam(p0, "onTextChanged", 0, "afterNumChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCompanyJobNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.et_company_job_pay, "field 'et_company_job_pay' and method 'afterPayChanged'");
    target.et_company_job_pay = Utils.castView(view, R.id.et_company_job_pay, "field 'et_company_job_pay'", EditText.class);
    etCompanyJobPayView = view;
    etCompanyJobPayTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterPayChanged(Utils.castParam(p0, "onTextChanged", 0, "afterPayChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etCompanyJobPayTextWatcher);
    // Views without handlers are looked up and cast in one step, and no reference to them is kept.
    target.tv_company_job_pay_unit = Utils.findRequiredViewAsType(source, R.id.tv_company_job_pay_unit, "field 'tv_company_job_pay_unit'", TextView.class);
    target.fl_choose = Utils.findRequiredViewAsType(source, R.id.fl_choose, "field 'fl_choose'", FlexboxLayout.class);
    target.fl_punch_time = Utils.findRequiredViewAsType(source, R.id.fl_punch_time, "field 'fl_punch_time'", FlexboxLayout.class);
    target.tv_casual_laborer = Utils.findRequiredViewAsType(source, R.id.tv_casual_laborer, "field 'tv_casual_laborer'", TextView.class);
    target.group_ids = Utils.findRequiredViewAsType(source, R.id.group_ids, "field 'group_ids'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", TextView.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_xiuxitime = Utils.findRequiredViewAsType(source, R.id.tv_xiuxitime, "field 'tv_xiuxitime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_xiuxitime, "field 'cl_xiuxitime' and method 'onClick'");
    target.cl_xiuxitime = Utils.castView(view, R.id.cl_xiuxitime, "field 'cl_xiuxitime'", ViewGroup.class);
    xiuxiTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view has no field in the fragment, so only its view reference is kept, for removing the
    // click listener on unbind.
    view = Utils.findRequiredView(source, R.id.tv_company_job_time, "method 'onClick'");
    tvCompanyJobTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field and detaches every listener this binding added.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyJobRequirementFourthFragment target = this.target;
    // target is nulled on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_job_date = null;
    target.et_company_job_num = null;
    target.et_company_job_pay = null;
    target.tv_company_job_pay_unit = null;
    target.fl_choose = null;
    target.fl_punch_time = null;
    target.tv_casual_laborer = null;
    target.group_ids = null;
    target.btn_commit = null;
    target.tv_xiuxitime = null;
    target.cl_xiuxitime = null;

    // Detaching the listeners drops the views' references back to the fragment through the
    // anonymous listeners.
    tvCompanyJobDateView.setOnClickListener(null);
    tvCompanyJobDateView = null;
    ((TextView) etCompanyJobNumView).removeTextChangedListener(etCompanyJobNumTextWatcher);
    etCompanyJobNumTextWatcher = null;
    etCompanyJobNumView = null;
    ((TextView) etCompanyJobPayView).removeTextChangedListener(etCompanyJobPayTextWatcher);
    etCompanyJobPayTextWatcher = null;
    etCompanyJobPayView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    xiuxiTimeView.setOnClickListener(null);
    xiuxiTimeView = null;
    tvCompanyJobTimeView.setOnClickListener(null);
    tvCompanyJobTimeView = null;
  }
}
