/*
 * Butter Knife binding that finds tl_order_status as a MySlidingTabLayout and viewpager as a
 * ViewPager in the given root, stores them in the activity, and nulls them on unbind. Each lookup
 * throws when the id is absent or the view type differs.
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
 * Binds the tab strip and the pager that hold RangleDefailActivity's three RangleDefailFragment tabs.
 */
public class RangleDefailActivity_ViewBinding implements Unbinder {
  private RangleDefailActivity target;

  @UiThread
  public RangleDefailActivity_ViewBinding(RangleDefailActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RangleDefailActivity_ViewBinding(RangleDefailActivity target, View source) {
    this.target = target;

    // The tab strip must be the app's MySlidingTabLayout or a subclass, or castView throws with
    // the field description.
    target.tl_order_status = Utils.findRequiredViewAsType(source, R.id.tl_order_status, "field 'tl_order_status'", MySlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RangleDefailActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_order_status = null;
    target.viewpager = null;
  }
}
