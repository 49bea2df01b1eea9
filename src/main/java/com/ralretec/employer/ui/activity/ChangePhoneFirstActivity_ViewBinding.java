/*
 * Binds the old-phone screen's views to the activity and routes their events, and unbind reverses
 * all of it. The commit and delete views send clicks through a debouncing listener to the
 * activity's single onClick. The phone field's watcher forwards each change to afterTextChanged,
 * which keeps the delete button's visibility and commit's enabled state up to date. The views and
 * the watcher are kept privately so unbind can detach exactly what was attached.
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

public class ChangePhoneFirstActivity_ViewBinding implements Unbinder {
  private ChangePhoneFirstActivity target;

  /**
   * Saved so unbind can remove listeners after the activity's fields are nulled.
   */
  private View btnCommitView;
  private View etOldPhoneView;
  private TextWatcher etOldPhoneTextWatcher;
  private View tvDeleteView;

  @UiThread
  public ChangePhoneFirstActivity_ViewBinding(ChangePhoneFirstActivity target) {
    // Searching from the decor view requires the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneFirstActivity_ViewBinding(final ChangePhoneFirstActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_old_phone, "field 'et_old_phone' and method 'afterTextChanged'");
    target.et_old_phone = Utils.castView(view, R.id.et_old_phone, "field 'et_old_phone'", EditText.class);
    etOldPhoneView = view;
    // The watcher calls the activity's afterTextChanged from onTextChanged, so the buttons update
    // on each keystroke, and the other two callbacks are empty.
    etOldPhoneTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etOldPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    // The delete view shares onClick with commit, and onClick tells them apart by id.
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
    ChangePhoneFirstActivity target = this.target;
    // Calling unbind a second time throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_commit = null;
    target.et_old_phone = null;
    target.tv_delete = null;

    // Removing the listeners drops the anonymous objects that reference the activity.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    ((TextView) etOldPhoneView).removeTextChangedListener(etOldPhoneTextWatcher);
    etOldPhoneTextWatcher = null;
    etOldPhoneView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
