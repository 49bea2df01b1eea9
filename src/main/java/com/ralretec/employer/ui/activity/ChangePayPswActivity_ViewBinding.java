/*
 * Fills the six view fields of the payment-password screen and routes the three clickable views to
 * the activity's onClick; unbind reverses this. The two edit texts and the phone label have no
 * listeners, so they are looked up and cast in one step and not kept here. The login button,
 * get-code text and eye icon are also saved privately so that unbind can remove their click
 * listeners.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class ChangePayPswActivity_ViewBinding implements Unbinder {
  private ChangePayPswActivity target;

  /**
   * Only views that received a listener are saved, since those are the only ones unbind must
   * detach.
   */
  private View btnLoginView;
  private View tvGetCodeView;
  private View ivShowPswView;

  @UiThread
  public ChangePayPswActivity_ViewBinding(ChangePayPswActivity target) {
    // Lookups begin at the decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPswActivity_ViewBinding(final ChangePayPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call, and fails with the field name if the
    // view is missing or of the wrong type.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_showphone = Utils.findRequiredViewAsType(source, R.id.tv_showphone, "field 'tv_showphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClick'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    // This debounce sits in front of the activity's own DoubleClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_showPsw, "field 'iv_showPsw' and method 'onClick'");
    target.iv_showPsw = Utils.castView(view, R.id.iv_showPsw, "field 'iv_showPsw'", ImageView.class);
    ivShowPswView = view;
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
    ChangePayPswActivity target = this.target;
    // A second unbind throws because the target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code = null;
    target.tv_showphone = null;
    target.btn_login = null;
    target.tv_get_code = null;
    target.et_psw = null;
    target.iv_showPsw = null;

    // Plain fields only need nulling, while clickable views also lose their listeners.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivShowPswView.setOnClickListener(null);
    ivShowPswView = null;
  }
}
