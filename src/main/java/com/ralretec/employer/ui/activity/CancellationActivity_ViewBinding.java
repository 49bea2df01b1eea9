/*
 * Binds CancellationActivity's ten views by id: the tip, the three input fields, the get-code
 * text, the submit button, three clear icons and the info block. Five of them are also click
 * targets, and all five route to the activity's single onClick through debouncing listeners. Those
 * five views are kept in their own fields so unbind can detach the listeners. unbind also nulls
 * all ten activity fields and refuses to run twice.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

/**
 * Each kept click view below pairs with one clickable id in the activity.
 */
public class CancellationActivity_ViewBinding implements Unbinder {
  private CancellationActivity target;

  private View getCodeView;

  private View registerView;

  private View nameDeleteView;

  private View cardNumDeleteView;

  private View codeDeleteView;

  @UiThread
  public CancellationActivity_ViewBinding(CancellationActivity target) {
    // With no source view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails straight away if the id is missing from the layout or the view has
    // another type, so a layout change cannot leave a field silently null.
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.et_code_num = Utils.findRequiredViewAsType(source, R.id.et_code_num, "field 'et_code_num'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card_num = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'et_card_num'", EditText.class);
    // For each clickable id, one lookup serves both the field and the click binding. The found
    // view is kept and given a debouncing listener that forwards to onClick, where the view id
    // picks the action.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops rapid repeated clicks, so one tap on get-code sends one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_name_delete, "field 'iv_name_delete' and method 'onClick'");
    target.iv_name_delete = Utils.castView(view, R.id.iv_name_delete, "field 'iv_name_delete'", ImageView.class);
    nameDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_num_delete, "field 'iv_card_num_delete' and method 'onClick'");
    target.iv_card_num_delete = Utils.castView(view, R.id.iv_card_num_delete, "field 'iv_card_num_delete'", ImageView.class);
    cardNumDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    codeDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The info block is bound without a listener; the activity only toggles its visibility.
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationActivity target = this.target;
    // Clearing target first makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled so the activity no longer holds the views after unbinding.
    target.tv_tip = null;
    target.et_code_num = null;
    target.et_name = null;
    target.et_card_num = null;
    target.tv_get_code = null;
    target.btn_register = null;
    target.iv_name_delete = null;
    target.iv_card_num_delete = null;
    target.iv_delete = null;
    target.ll_info = null;

    // Each listener is detached before its kept view is dropped, so no click view still points at
    // the activity.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    nameDeleteView.setOnClickListener(null);
    nameDeleteView = null;
    cardNumDeleteView.setOnClickListener(null);
    cardNumDeleteView = null;
    codeDeleteView.setOnClickListener(null);
    codeDeleteView = null;
  }
}
