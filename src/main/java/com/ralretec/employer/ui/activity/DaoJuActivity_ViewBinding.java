/*
 * Looks up the two views of DaoJuActivity by id and puts them into its fields; unbind clears those
 * fields again.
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
 * Binds the pager and the tab strip of DaoJuActivity, in the order the activity declares them.
 */
public class DaoJuActivity_ViewBinding implements Unbinder {
  private DaoJuActivity target;

  @UiThread
  public DaoJuActivity_ViewBinding(DaoJuActivity target) {
    // Searches the whole window's view tree for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaoJuActivity_ViewBinding(DaoJuActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the expected class.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tl_order_status = Utils.findRequiredViewAsType(source, R.id.tl_order_status, "field 'tl_order_status'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaoJuActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.viewpager = null;
    target.tl_order_status = null;
  }
}
