/*
 * Wires JoinPsonListActivity to its layout. It looks up tv_sure and tv_cancle under the source
 * view and stores tv_sure into the activity's field. Clicks on both views are routed to the
 * activity's onClick through debouncing listeners. unbind reverses all of this and may run only
 * once.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class JoinPsonListActivity_ViewBinding implements Unbinder {
  private JoinPsonListActivity target;

  private View view2131297341;

  private View view2131297792;

  @UiThread
  public JoinPsonListActivity_ViewBinding(JoinPsonListActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinPsonListActivity_ViewBinding(final JoinPsonListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
    view2131297341 = view;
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
    JoinPsonListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sure = null;

    // The click listeners are removed so these views no longer call into the activity after
    // unbinding.
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
  }
}
