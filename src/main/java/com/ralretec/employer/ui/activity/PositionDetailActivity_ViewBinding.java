/*
 * Binds the six detail views of a PositionDetailActivity and sends taps on three row containers to
 * its onClick method, using ButterKnife helpers. The constructor finds every view under a root
 * view and stores it on the activity. unbind undoes this once, nulling the activity's fields and
 * removing the listeners. Binding needs the activity's layout to be set already, and unbind may
 * run only once.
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

public class PositionDetailActivity_ViewBinding implements Unbinder {
  private PositionDetailActivity target;

  /**
   * The row containers are kept here rather than on the activity, because unbind needs them to
   * remove their click listeners.
   */
  private View rlItem1View;
  private View rlItem2View;
  private View rlItem3View;

  @UiThread
  public PositionDetailActivity_ViewBinding(PositionDetailActivity target) {
    // The window's decor view is the root for the lookups, so the content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionDetailActivity_ViewBinding(final PositionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under the root, and the quoted field text
    // goes into the error message.
    target.tv_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tv_item_1'", TextView.class);
    target.v_item_1 = Utils.findRequiredView(source, R.id.v_item_1, "field 'v_item_1'");
    target.tv_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'tv_item_2'", TextView.class);
    target.v_item_2 = Utils.findRequiredView(source, R.id.v_item_2, "field 'v_item_2'");
    target.tv_item_3 = Utils.findRequiredViewAsType(source, R.id.tv_item_3, "field 'tv_item_3'", TextView.class);
    target.v_item_3 = Utils.findRequiredView(source, R.id.v_item_3, "field 'v_item_3'");
    view = Utils.findRequiredView(source, R.id.rl_item_1, "method 'onClick'");
    rlItem1View = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished the
    // previous one, so a fast double tap reaches onClick once. All three rows share the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_2, "method 'onClick'");
    rlItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_3, "method 'onClick'");
    rlItem3View = view;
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
    PositionDetailActivity target = this.target;
    // Clearing target first makes a second call fail here, before the already nulled row views are
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_1 = null;
    target.v_item_1 = null;
    target.tv_item_2 = null;
    target.v_item_2 = null;
    target.tv_item_3 = null;
    target.v_item_3 = null;

    rlItem1View.setOnClickListener(null);
    rlItem1View = null;
    rlItem2View.setOnClickListener(null);
    rlItem2View = null;
    rlItem3View.setOnClickListener(null);
    rlItem3View = null;
  }
}
