/*
 * Connects BindCardFirstActivity to its layout: it finds six views under the source view, stores
 * them in the activity's fields, and installs the listeners that drive the activity's
 * afterTextChanged and onClick. The two EditTexts share one target method through two separate
 * TextWatcher instances, and the three clickable views share onClick through debouncing listeners.
 * The views that get listeners, and both watchers, are kept in fields so unbind can detach exactly
 * what was attached. unbind may run only once; a second call throws.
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

public class BindCardFirstActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind and used as the marker that the bindings are still live.
   */
  private BindCardFirstActivity target;

  private View view7f090069;

  /**
   * Kept so unbind can remove this exact watcher, because removeTextChangedListener needs the same
   * object that was added.
   */
  private TextWatcher view7f090069TextWatcher;

  private View view7f0900ce;

  private TextWatcher view7f0900ceTextWatcher;

  private View view7f09009a;

  private View view7f0900c9;

  private View view7f0900d2;

  @UiThread
  public BindCardFirstActivity_ViewBinding(BindCardFirstActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the activity's
    // content when this runs; findRequiredView fails if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardFirstActivity_ViewBinding(final BindCardFirstActivity target, View source) {
    this.target = target;

    View view;
    target.tv_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tv_tip_1'", TextView.class);
    // One lookup serves both the field cast and the listener setup, which is why the raw view is
    // held in a local before casting.
    view = Utils.findRequiredView(source, R.id.et_card_num, "field 'et_card_num' and method 'afterTextChanged'");
    target.et_card_num = Utils.castView(view, R.id.et_card_num, "field 'et_card_num'", EditText.class);
    view7f090069 = view;
    view7f090069TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // The activity's method is driven from onTextChanged, not afterTextChanged; the
        // CharSequence is cast to Editable to match the activity's parameter type.
        target.afterTextChanged(Utils.castParam(p0, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090069TextWatcher);
    view = Utils.findRequiredView(source, R.id.et_phone_num, "field 'et_phone_num' and method 'afterTextChanged'");
    target.et_phone_num = Utils.castView(view, R.id.et_phone_num, "field 'et_phone_num'", EditText.class);
    view7f0900ce = view;
    view7f0900ceTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view7f0900ceTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view7f09009a = view;
    // Every clickable view forwards to the single onClick, which tells them apart by view id; the
    // debouncing base class filters rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_card_delete, "field 'btn_card_delete' and method 'onClick'");
    target.btn_card_delete = Utils.castView(view, R.id.btn_card_delete, "field 'btn_card_delete'", TextView.class);
    view7f0900c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_delete, "field 'btn_phone_delete' and method 'onClick'");
    target.btn_phone_delete = Utils.castView(view, R.id.btn_phone_delete, "field 'btn_phone_delete'", TextView.class);
    view7f0900d2 = view;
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
    BindCardFirstActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its view references, so code that reads these fields after
    // unbind sees null.
    target.tv_tip_1 = null;
    target.et_card_num = null;
    target.et_phone_num = null;
    target.btn_next = null;
    target.btn_card_delete = null;
    target.btn_phone_delete = null;

    ((TextView) view7f090069).removeTextChangedListener(view7f090069TextWatcher);
    view7f090069TextWatcher = null;
    view7f090069 = null;
    ((TextView) view7f0900ce).removeTextChangedListener(view7f0900ceTextWatcher);
    view7f0900ceTextWatcher = null;
    view7f0900ce = null;
    // Removing the click listeners and watchers breaks the links from the views back to the
    // activity held by the anonymous listeners.
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0900c9.setOnClickListener(null);
    view7f0900c9 = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
  }
}
