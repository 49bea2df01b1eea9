/*
 * Butter Knife binding that assigns three TextViews of a CustomPayOrderDialog from a view tree and
 * clears them again on unbind. The single-argument constructor searches the dialog window's decor
 * view, so the content view must already be set or the required-view lookup throws. unbind works
 * once per binding; a second call throws IllegalStateException because target has already been
 * cleared.
 */
package com.ralretec.employer.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CustomPayOrderDialog_ViewBinding implements Unbinder {
  private CustomPayOrderDialog target;

  @UiThread
  public CustomPayOrderDialog_ViewBinding(CustomPayOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomPayOrderDialog_ViewBinding(CustomPayOrderDialog target, View source) {
    this.target = target;

    target.tv_quanNum = Utils.findRequiredViewAsType(source, R.id.tv_quanNum, "field 'tv_quanNum'", TextView.class);
    target.tv_useFuwuFei = Utils.findRequiredViewAsType(source, R.id.tv_useFuwuFei, "field 'tv_useFuwuFei'", TextView.class);
    target.tv_useQuanNum = Utils.findRequiredViewAsType(source, R.id.tv_useQuanNum, "field 'tv_useQuanNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomPayOrderDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_quanNum = null;
    target.tv_useFuwuFei = null;
    target.tv_useQuanNum = null;
  }
}
