/*
 * Binds the views of CardReviewActivity. It looks up the et_search EditText in the source view and
 * sends btn_commit clicks through a debouncing listener to the activity's onClick. unbind() clears
 * the field and the listener, and it can run only once per binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CardReviewActivity_ViewBinding implements Unbinder {
  private CardReviewActivity target;

  private View commitView;

  @UiThread
  public CardReviewActivity_ViewBinding(CardReviewActivity target) {
    // With no root view given, the window's decor view is used, so both ids must be found anywhere
    // in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardReviewActivity_ViewBinding(final CardReviewActivity target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // findRequiredView fails with an exception when the id is absent; the description string names
    // the missing binding in that error.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    commitView = view;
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
    CardReviewActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
