/*
 * Connects RechargeActivity's annotated fields and handlers to the views under a root view, and
 * undoes that in unbind. The constructor looks up each required view by id and stores it in the
 * activity field. Where a handler exists, it also keeps the view in one of its own view fields so
 * unbind can later detach the listener. unbind may run only once; a second call throws.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view2131296582;

  private TextWatcher view2131296582TextWatcher;

  private View view2131296375;

  private View view2131296917;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Binds against the activity's decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // Text changes in et_money call the activity's afterTextChanged from onTextChanged. It
    // therefore runs during each edit, with the CharSequence cast to Editable.
    view = Utils.findRequiredView(source, R.id.et_money, "field 'et_money' and method 'afterTextChanged'");
    target.et_money = Utils.castView(view, R.id.et_money, "field 'et_money'", EditText.class);
    view2131296582 = view;
    view2131296582TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296582TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btn_recharge' and method 'onClick'");
    target.btn_recharge = Utils.castView(view, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
    view2131296375 = view;
    // The debouncing listener forwards the click to onClick, the one handler that the button and
    // ll_pay_way share.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_pay_way has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "method 'onClick'");
    view2131296917 = view;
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
    RechargeActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_pay_way = null;
    target.tv_tip = null;
    target.et_money = null;
    target.btn_recharge = null;

    ((TextView) view2131296582).removeTextChangedListener(view2131296582TextWatcher);
    view2131296582TextWatcher = null;
    view2131296582 = null;
    // Removing the listeners means the views no longer point back to the activity.
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
