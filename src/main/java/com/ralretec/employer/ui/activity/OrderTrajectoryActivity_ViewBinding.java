/*
 * Butter Knife binding that puts the RecyclerView with id recycler into the activity's recycler
 * field and clears it again on unbind. Construction throws if the layout has no such id or the
 * view is not a RecyclerView.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

/**
 * Binds the trajectory list of OrderTrajectoryActivity.
 */
public class OrderTrajectoryActivity_ViewBinding implements Unbinder {
  private OrderTrajectoryActivity target;

  @UiThread
  public OrderTrajectoryActivity_ViewBinding(OrderTrajectoryActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrajectoryActivity_ViewBinding(OrderTrajectoryActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrajectoryActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
