/*
 * Connects MyJobRequirementActivity's three page-header TextViews to their views by id and clears
 * those references again on unbind.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class MyJobRequirementActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private MyJobRequirementActivity target;

  @UiThread
  public MyJobRequirementActivity_ViewBinding(MyJobRequirementActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJobRequirementActivity_ViewBinding(MyJobRequirementActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tv_page_num = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tv_page_num'", TextView.class);
    target.tv_page_title = Utils.findRequiredViewAsType(source, R.id.tv_page_title, "field 'tv_page_title'", TextView.class);
    target.tv_page_tip = Utils.findRequiredViewAsType(source, R.id.tv_page_tip, "field 'tv_page_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJobRequirementActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_num = null;
    target.tv_page_title = null;
    target.tv_page_tip = null;
  }
}
