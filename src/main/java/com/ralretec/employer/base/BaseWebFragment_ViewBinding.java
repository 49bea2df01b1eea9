/*
 * Binds the fragment's web view from its layout by id on construction, throwing if the view is
 * missing or of another type. It clears that field on unbind.
 */
package com.ralretec.employer.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.base.web.X5WebView;

public class BaseWebFragment_ViewBinding implements Unbinder {
  private BaseWebFragment target;

  @UiThread
  public BaseWebFragment_ViewBinding(BaseWebFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebFragment target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
