/*
 * Connects ChangePhoneSecondActivity to its layout. Each bound field is looked up from the given
 * root view and cast to its declared type. The code button and the clear link get click listeners
 * that call target.onClick, and the phone field gets a TextWatcher that calls
 * target.afterTextChanged on every change. The views that carry listeners are kept in fields so
 * unbind can detach exactly those listeners and drop every reference. After that the binding
 * cannot be used again.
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

public class ChangePhoneSecondActivity_ViewBinding implements Unbinder {
  private ChangePhoneSecondActivity target;

  private View view7f0900d5;

  private View view7f090305;

  private TextWatcher view7f090305TextWatcher;

  private View view7f090421;

  @UiThread
  public ChangePhoneSecondActivity_ViewBinding(ChangePhoneSecondActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneSecondActivity_ViewBinding(final ChangePhoneSecondActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout, so a renamed or removed view fails at bind time
    // rather than surfacing later as a null field.
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btn_code' and method 'onClick'");
    target.btn_code = Utils.castView(view, R.id.btn_code, "field 'btn_code'", Button.class);
    view7f0900d5 = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession,
    // then forwards the click to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_phone, "field 'new_phone' and method 'afterTextChanged'");
    target.new_phone = Utils.castView(view, R.id.new_phone, "field 'new_phone'", EditText.class);
    view7f090305 = view;
    view7f090305TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback forwards the change, casting the typed CharSequence to the Editable
        // the target expects. The before and after callbacks below stay empty.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090305TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view7f090421 = view;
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
    ChangePhoneSecondActivity target = this.target;
    // A second unbind call fails here. The target is cleared first so the binding holds no
    // activity reference afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_code = null;
    target.new_phone = null;
    target.tv_delete = null;

    // Listeners are removed from the stored views so they no longer call into the released
    // activity.
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    ((TextView) view7f090305).removeTextChangedListener(view7f090305TextWatcher);
    view7f090305TextWatcher = null;
    view7f090305 = null;
    view7f090421.setOnClickListener(null);
    view7f090421 = null;
  }
}
