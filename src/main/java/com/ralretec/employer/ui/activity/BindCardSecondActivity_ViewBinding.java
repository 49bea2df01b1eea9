/*
 * Attaches BindCardSecondActivity to its layout by finding four views under the source root and
 * filling the activity's fields. The code EditText gets a TextWatcher that calls afterTextChanged
 * from onTextChanged, and the get-code text and the submit button share the activity's onClick
 * through debouncing listeners. The three views with listeners, and the watcher, are kept so
 * unbind can remove them; unbind clears the activity fields and throws if called a second time.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class BindCardSecondActivity_ViewBinding implements Unbinder {
  private BindCardSecondActivity target;

  private View view7f090080;

  private TextWatcher view7f090080TextWatcher;

  private View view7f0900ec;

  private View view7f0900ed;

  @UiThread
  public BindCardSecondActivity_ViewBinding(BindCardSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardSecondActivity_ViewBinding(final BindCardSecondActivity target, View source) {
    this.target = target;

    View view;
    // et_code_num must exist and be an EditText, or the lookup or the cast fails during binding
    // rather than later.
    view = Utils.findRequiredView(source, R.id.et_code_num, "field 'et_code_num' and method 'afterTextChanged'");
    target.et_code_num = Utils.castView(view, R.id.et_code_num, "field 'et_code_num'", EditText.class);
    view7f090080 = view;
    view7f090080TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090080TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0900ec = view;
    // tv_get_code and btn_submit use separate listener instances but reach the same onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_phone has no listener, so only its field is set and no view reference is kept for unbind.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCardSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code_num = null;
    target.tv_get_code = null;
    target.btn_submit = null;
    target.tv_phone = null;

    ((TextView) view7f090080).removeTextChangedListener(view7f090080TextWatcher);
    view7f090080TextWatcher = null;
    view7f090080 = null;
    view7f0900ec.setOnClickListener(null);
    view7f0900ec = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
  }
}
