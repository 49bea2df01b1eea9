/*
 * Connects ChangePhoneThreeActivity to its layout. The code field gets a TextWatcher that forwards
 * to target.afterTextChanged. The resend link, the submit button and the clear icon each get a
 * click listener that forwards to target.onClick, while tv_phone is only looked up and assigned.
 * Views that carry listeners are stored in fields so unbind can remove those listeners, clear
 * every bound field on the activity and leave the binding unusable.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class ChangePhoneThreeActivity_ViewBinding implements Unbinder {
  private ChangePhoneThreeActivity target;

  private View view7f090306;

  private TextWatcher view7f090306TextWatcher;

  private View view7f0904a1;

  private View view7f0900de;

  private View view7f0903ff;

  @UiThread
  public ChangePhoneThreeActivity_ViewBinding(ChangePhoneThreeActivity target) {
    // The decor view root means ids are searched in the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneThreeActivity_ViewBinding(final ChangePhoneThreeActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing, rather than leaving a null field to be hit later.
    view = Utils.findRequiredView(source, R.id.et_code_num, "field 'et_code_num' and method 'afterTextChanged'");
    target.et_code_num = Utils.castView(view, R.id.et_code_num, "field 'et_code_num'", EditText.class);
    view7f090306 = view;
    view7f090306TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Forwards on each text change, with the text cast to Editable. The beforeTextChanged and
        // afterTextChanged callbacks do nothing.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090306TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f0904a1 = view;
    // Debounced so a quick repeat tap is dropped before it reaches onClick. The activity adds its
    // own DoubleClickUtil check for resend and submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f0900de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listener is bound to tv_phone, so no view reference is kept for unbind.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    view7f0903ff = view;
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
    ChangePhoneThreeActivity target = this.target;
    // Calling unbind twice throws. Clearing target first drops the activity reference before any
    // later step runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_code_num = null;
    target.tv_get_code = null;
    target.btn_submit = null;
    target.tv_phone = null;
    target.iv_delete = null;

    ((TextView) view7f090306).removeTextChangedListener(view7f090306TextWatcher);
    view7f090306TextWatcher = null;
    view7f090306 = null;
    // Each stored view loses its listener before its reference is dropped, so later clicks cannot
    // reach the released activity.
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
    view7f0900de.setOnClickListener(null);
    view7f0900de = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
  }
}
