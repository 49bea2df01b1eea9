/*
 * Binds a CancleCardSecondActivity's layout views to its fields, routes their events to the
 * activity, and undoes all of it on unbind. The constructor finds each required view under a
 * source view, casts it into the target's field and attaches listeners. Text changes in the code
 * field go to afterTextChanged, and clicks on the get-code text and the submit button go to
 * onClick. Views that hold listeners are kept in fields so unbind can detach them, and unbind may
 * run only once.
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

public class CancleCardSecondActivity_ViewBinding implements Unbinder {
  private CancleCardSecondActivity target;

  private View etCodeNumView;
  private TextWatcher etCodeNumTextWatcher;
  private View tvGetCodeView;
  private View btnSubmitView;

  @UiThread
  public CancleCardSecondActivity_ViewBinding(CancleCardSecondActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancleCardSecondActivity_ViewBinding(final CancleCardSecondActivity target, View source
  ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_code_num, "field 'et_code_num' and method 'afterTextChanged'");
    target.et_code_num = Utils.castView(view, R.id.et_code_num, "field 'et_code_num'", EditText.class);
    etCodeNumView = view;
    etCodeNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // The activity's afterTextChanged is driven from onTextChanged, so it runs on each edit
        // with the text cast to Editable; the watcher's own afterTextChanged does nothing.
        target.afterTextChanged(Utils.castParam(text, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(etCodeNumTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener keeps a burst of rapid taps from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancleCardSecondActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and detaching the listeners drops the references between the views and
    // the activity.
    target.et_code_num = null;
    target.tv_get_code = null;
    target.btn_submit = null;
    target.tv_phone = null;

    ((TextView) etCodeNumView).removeTextChangedListener(etCodeNumTextWatcher);
    etCodeNumTextWatcher = null;
    etCodeNumView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
