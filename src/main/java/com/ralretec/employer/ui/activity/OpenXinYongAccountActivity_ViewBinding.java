/*
 * Wires OpenXinYongAccountActivity for ButterKnife. It stores the submit button in btn_submit,
 * connects it through a debouncing listener to the activity's onClick, and binds the X5WebView.
 * unbind clears the fields and detaches the listener.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.base.web.X5WebView;

public class OpenXinYongAccountActivity_ViewBinding implements Unbinder {
  private OpenXinYongAccountActivity target;

  private View btnSubmitView;

  @UiThread
  public OpenXinYongAccountActivity_ViewBinding(OpenXinYongAccountActivity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenXinYongAccountActivity_ViewBinding(final OpenXinYongAccountActivity target, View source
  ) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    // castView checks that the view found by id is a Button before storing it.
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenXinYongAccountActivity target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.mWebView = null;

    // Removing the listener stops the button from calling the released activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
