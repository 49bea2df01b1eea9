/*
 * Butter Knife binding that, on construction, finds the SlidingTabLayout and ViewPager in the
 * given root and stores them in the activity's fields, and that clears those fields on unbind. It
 * must be built after the activity's layout is set, since findRequiredViewAsType throws when an id
 * is missing or the view has another type.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralretec.employer.R;

/**
 * Binds the status tabs and the pager of the offline order history screen.
 */
public class OrderOffLineHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private OrderOffLineHistoryActivity target;

  @UiThread
  public OrderOffLineHistoryActivity_ViewBinding(OrderOffLineHistoryActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOffLineHistoryActivity_ViewBinding(OrderOffLineHistoryActivity target, View source) {
    this.target = target;

    target.tl_order_status = Utils.findRequiredViewAsType(source, R.id.tl_order_status, "field 'tl_order_status'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOffLineHistoryActivity target = this.target;
    // unbind can succeed only once; a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_order_status = null;
    target.viewpager = null;
  }
}
