/*
 * Binds CompanyAuthenticationStateActivity's view fields to its layout and sends btn_edit clicks
 * to the activity's onClick, and unbind undoes both. Each field is looked up by id and type under
 * the root view, so a missing id or a wrong view type fails at bind time. Only btn_edit gets a
 * listener, so it is the only view this class keeps for unbind.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CompanyAuthenticationStateActivity_ViewBinding implements Unbinder {
  private CompanyAuthenticationStateActivity target;

  /**
   * Holds btn_edit so unbind can detach its click listener.
   */
  private View view2131296350;

  @UiThread
  public CompanyAuthenticationStateActivity_ViewBinding(CompanyAuthenticationStateActivity target) {
    // Uses the window's decor view as the root, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthenticationStateActivity_ViewBinding(final CompanyAuthenticationStateActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view is not of the given class.
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.ll_renzheng = Utils.findRequiredViewAsType(source, R.id.ll_renzheng, "field 'll_renzheng'", LinearLayout.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_audit_time = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tv_audit_time'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_register_num = Utils.findRequiredViewAsType(source, R.id.tv_register_num, "field 'tv_register_num'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_xingzhi = Utils.findRequiredViewAsType(source, R.id.tv_xingzhi, "field 'tv_xingzhi'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_gongzhong = Utils.findRequiredViewAsType(source, R.id.tv_gongzhong, "field 'tv_gongzhong'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'onClick'");
    target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", Button.class);
    view2131296350 = view;
    // The debounced click goes to onClick, which ignores the view it receives.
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
    CompanyAuthenticationStateActivity target = this.target;
    // A second unbind throws here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.ll_reason = null;
    target.ll_renzheng = null;
    target.tv_state = null;
    target.tv_audit_time = null;
    target.tv_reason = null;
    target.tv_company_name = null;
    target.tv_register_num = null;
    target.tv_date = null;
    target.tv_xingzhi = null;
    target.tv_type = null;
    target.tv_gongzhong = null;
    target.tv_num = null;
    target.iv_pic = null;
    target.btn_edit = null;

    // Removing the listener drops the view's path back to the activity through the anonymous
    // listener, which captures target.
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
