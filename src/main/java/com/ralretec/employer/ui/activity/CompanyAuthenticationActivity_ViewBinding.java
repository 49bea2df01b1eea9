/*
 * Connects the activity's fields and handlers to its views. The constructor looks up each view
 * under the given root, requiring it to exist and have the expected type, and stores it in the
 * matching activity field. It then attaches a TextWatcher to the name field and debounced click
 * listeners to the three clickable views. unbind reverses this by clearing the fields and
 * detaching every listener, and it may be called only once.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CompanyAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private CompanyAuthenticationActivity target;

  private View view7f0801ab;

  /**
   * Kept so unbind can remove exactly this watcher from the name field.
   */
  private TextWatcher view7f0801ab1TextWatcher;

  private View view7f0802a4;

  private View view7f0801cf;

  private View view7f080127;

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(CompanyAuthenticationActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthenticationActivity_ViewBinding(final CompanyAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_company_name, "field 'et_company_name' and method 'afterTextChanged'");
    target.et_company_name = Utils.castView(view, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    view7f0801ab = view;
    // Only onTextChanged forwards, so the activity's afterTextChanged runs on every change with
    // the text cast to Editable; the other two callbacks are empty.
    view7f0801ab1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0801ab1TextWatcher);
    target.tv_xingzhi = Utils.findRequiredViewAsType(source, R.id.tv_xingzhi, "field 'tv_xingzhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_date, "field 'rl_date' and method 'onClick'");
    target.rl_date = Utils.castView(view, R.id.rl_date, "field 'rl_date'", RelativeLayout.class);
    view7f0802a4 = view;
    // DebouncingOnClickListener drops clicks arriving right after another. All three clickable
    // views share the activity's onClick, which dispatches on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onClick'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view7f0801cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view7f080127 = view;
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
    CompanyAuthenticationActivity target = this.target;
    // Clearing target first makes a second unbind call throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_company_name = null;
    target.tv_xingzhi = null;
    target.rl_date = null;
    target.iv_pic = null;
    target.btn_submit = null;

    ((TextView) view7f0801ab).removeTextChangedListener(view7f0801ab1TextWatcher);
    view7f0801ab1TextWatcher = null;
    view7f0801ab = null;
    view7f0802a4.setOnClickListener(null);
    view7f0802a4 = null;
    view7f0801cf.setOnClickListener(null);
    view7f0801cf = null;
    view7f080127.setOnClickListener(null);
    view7f080127 = null;
  }
}
