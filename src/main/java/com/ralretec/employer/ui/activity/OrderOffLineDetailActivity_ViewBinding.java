/*
 * Binds the two tab labels and their indicator views into the activity, and sends clicks on
 * rl_item_1 and rl_item_2 to its onClick through debouncing listeners. The one-argument
 * constructor searches the decor view, so the content view must already be set. unbind clears the
 * four fields, detaches both listeners and nulls target. It can succeed only once; a second call
 * throws IllegalStateException.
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

public class OrderOffLineDetailActivity_ViewBinding implements Unbinder {
  private OrderOffLineDetailActivity target;

  private View view2131297115;

  private View view2131297116;

  @UiThread
  public OrderOffLineDetailActivity_ViewBinding(OrderOffLineDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderOffLineDetailActivity_ViewBinding(final OrderOffLineDetailActivity target, View source) {
    this.target = target;

    // One local reference is reused for each click target before being stored in its own field for
    // unbind.
    View view;
    target.tv_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tv_item_1'", TextView.class);
    target.v_item_1 = Utils.findRequiredView(source, R.id.v_item_1, "field 'v_item_1'");
    target.tv_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'tv_item_2'", TextView.class);
    target.v_item_2 = Utils.findRequiredView(source, R.id.v_item_2, "field 'v_item_2'");
    view = Utils.findRequiredView(source, R.id.rl_item_1, "method 'onClick'");
    view2131297115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_2, "method 'onClick'");
    view2131297116 = view;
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
    OrderOffLineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_item_1 = null;
    target.v_item_1 = null;
    target.tv_item_2 = null;
    target.v_item_2 = null;

    // Detaching the listeners removes their references to target before the stored views are
    // dropped.
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;

    this.target = null;
  }
}
