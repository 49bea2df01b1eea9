package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class MyJobRequirementFirstFragment_ViewBinding implements Unbinder {
  private MyJobRequirementFirstFragment target;

  private View btnNextStepView;

  @UiThread
  public MyJobRequirementFirstFragment_ViewBinding(final MyJobRequirementFirstFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.tv_company_connector = Utils.findRequiredViewAsType(source, R.id.tv_company_connector, "field 'tv_company_connector'", TextView.class);
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    btnNextStepView = view;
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
    MyJobRequirementFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_company_name = null;
    target.ll_info = null;
    target.tv_company_connector = null;
    target.tv_company_address = null;
    target.rv_photo = null;

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
