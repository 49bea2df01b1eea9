/*
 * Wires the views of a FireFeelFragment to its fields and routes clicks on two rows to its
 * onClick, then undoes all of it on unbind. The constructor looks up each required view in the
 * source view by resource id and assigns it directly to the target's fields. The two clickable
 * rows are also kept in this object's own fields so that unbind can detach their listeners. unbind
 * may run only once per binding, because a second call finds target already cleared and throws.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralretec.employer.R;

public class FireFeelFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private FireFeelFragment target;

  /**
   * Row rl_item_1, kept only so that unbind can remove its click listener.
   */
  private View view2131297115;

  private View view2131297116;

  @UiThread
  public FireFeelFragment_ViewBinding(final FireFeelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent from source or
    // the view is of another type, so the layout and the fields must agree.
    target.tl_order_status = Utils.findRequiredViewAsType(source, R.id.tl_order_status, "field 'tl_order_status'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_promitTitle = Utils.findRequiredViewAsType(source, R.id.tv_promitTitle, "field 'tv_promitTitle'", TextView.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    target.tv_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_item_1, "field 'tv_item_1'", TextView.class);
    target.v_item_1 = Utils.findRequiredView(source, R.id.v_item_1, "field 'v_item_1'");
    target.tv_item_2 = Utils.findRequiredViewAsType(source, R.id.tv_item_2, "field 'tv_item_2'", TextView.class);
    target.v_item_2 = Utils.findRequiredView(source, R.id.v_item_2, "field 'v_item_2'");
    view = Utils.findRequiredView(source, R.id.rl_item_1, "method 'onClick'");
    view2131297115 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onClick once.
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
    FireFeelFragment target = this.target;
    // Guards against a second unbind; the local copy lets the field be cleared before the target's
    // views are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_order_status = null;
    target.viewpager = null;
    target.tv_promitTitle = null;
    target.tv_tip_content = null;
    target.tv_item_1 = null;
    target.v_item_1 = null;
    target.tv_item_2 = null;
    target.v_item_2 = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the fragment can be
    // collected.
    view2131297115.setOnClickListener(null);
    view2131297115 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
  }
}
