/*
 * Connects RegisterActivity's annotated view fields and its onClick handler to the views under a
 * root view, and reverses this in unbind. tv_get_code, btn_register and iv_delete are each stored
 * in a field and wired to onClick through a DebouncingOnClickListener. Each is also kept in a view
 * field so unbind can detach its listener. The remaining views are only assigned. unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131297445;

  private View view2131296376;

  private View view2131296755;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the decor view, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a missing id or a wrong type fails during binding rather than
    // later.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_code_num = Utils.findRequiredViewAsType(source, R.id.et_code_num, "field 'et_code_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view2131297445 = view;
    // Clicks on the get-code text go through the debouncing listener into the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_agreement and mCheckBox get no listeners here; RegisterActivity wires them itself in
    // initView and setListener.
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // target is set to null first, so a repeated unbind throws instead of running on cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.et_code_num = null;
    target.tv_get_code = null;
    target.btn_register = null;
    target.et_invite_code = null;
    target.iv_delete = null;
    target.ll_agreement = null;
    target.mCheckBox = null;

    // Removing the click listeners drops the views' references to the activity.
    view2131297445.setOnClickListener(null);
    view2131297445 = null;
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
