/*
 * Butter Knife binding that fills the activity's tl_order_status with the app's MySlidingTabLayout
 * and viewpager with a ViewPager, and nulls both on unbind. Construction throws when either id is
 * missing from the layout or has another view type.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.ui.view.MySlidingTabLayout;

/**
 * Binds the category tabs and the pager of the expense and income detail screen.
 */
public class PayOrInComeActivity_ViewBinding implements Unbinder {
  private PayOrInComeActivity target;

  @UiThread
  public PayOrInComeActivity_ViewBinding(PayOrInComeActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrInComeActivity_ViewBinding(PayOrInComeActivity target, View source) {
    this.target = target;

    // The cast is to MySlidingTabLayout, so the layout has to declare that class or a subclass
    // under this id.
    target.tl_order_status = Utils.findRequiredViewAsType(source, R.id.tl_order_status, "field 'tl_order_status'", MySlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrInComeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_order_status = null;
    target.viewpager = null;
  }
}
