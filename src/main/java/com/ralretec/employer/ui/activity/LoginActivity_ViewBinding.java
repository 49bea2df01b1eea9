/*
 * Binds LoginActivity's eleven view fields from a root view and wires the commit, delete and
 * get-code views to its onClick, each through a DebouncingOnClickListener. All binding happens in
 * the constructor. unbind reverses it and throws on a second call, because it clears target first.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewBtnCommit;
  private View viewIvDelete;
  private View viewTvGetCode;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist in the activity's
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone_num = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    target.et_code_num = Utils.findRequiredViewAsType(source, R.id.et_code_num, "field 'et_code_num'", EditText.class);
    // The view is fetched untyped first so the same instance can serve both the field and the
    // click listener; castView then throws if the view with that id is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    viewBtnCommit = view;
    // Each click is passed to the same onClick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back gets only a field; its click listener is set by LoginActivity.setListener, so unbind
    // does not clear it.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_promitTitle = Utils.findRequiredViewAsType(source, R.id.tv_promitTitle, "field 'tv_promitTitle'", TextView.class);
    target.vg_register_yaoqing = Utils.findRequiredViewAsType(source, R.id.vg_register_yaoqing, "field 'vg_register_yaoqing'", ViewGroup.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", EditText.class);
    // A missing id or a view of the wrong type makes Utils throw here, so the layout must keep all
    // eleven ids.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone_num = null;
    target.et_code_num = null;
    target.btn_commit = null;
    target.iv_delete = null;
    target.iv_back = null;
    target.ll_agreement = null;
    target.tv_get_code = null;
    target.tv_promitTitle = null;
    target.vg_register_yaoqing = null;
    target.et_invite_code = null;
    target.mCheckBox = null;

    // Removing the listeners drops the handlers that capture target, and the kept view references
    // let this work after the activity's fields are already nulled.
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
  }
}
