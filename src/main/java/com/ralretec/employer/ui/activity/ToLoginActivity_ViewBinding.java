/*
 * Binds ToLoginActivity's view fields by id from a root view, and routes clicks on tv_get_code and
 * btn_login to the activity's onClick through debouncing listeners. Both constructors must run
 * after the layout is inflated, because every lookup requires its view. unbind reverses the
 * binding: it clears the six fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class ToLoginActivity_ViewBinding implements Unbinder {
  private ToLoginActivity target;

  private View tvGetCodeView;

  private View btnLoginView;

  @UiThread
  public ToLoginActivity_ViewBinding(ToLoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToLoginActivity_ViewBinding(final ToLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.et_code_num = Utils.findRequiredViewAsType(source, R.id.et_code_num, "field 'et_code_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener suppresses a rapid repeat click. Both views share target.onClick,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.ll_agreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'll_agreement'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.mCheckBox, "field 'mCheckBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToLoginActivity target = this.target;
    // Rejects a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code_num = null;
    target.tv_get_code = null;
    target.btn_login = null;
    target.tv_phone = null;
    target.ll_agreement = null;
    target.mCheckBox = null;

    // Listeners are removed and the view references dropped, so the views no longer point back to
    // the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
