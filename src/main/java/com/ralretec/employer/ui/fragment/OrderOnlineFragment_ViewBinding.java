/*
 * ButterKnife view binding for OrderOnlineFragment. The constructor finds the four annotated
 * views, casts them into the fragment's fields, and routes btn_deal clicks to onClick through a
 * DebouncingOnClickListener. unbind sets those fields to null and removes the click listener; a
 * second call throws, because the target has already been cleared.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralretec.employer.R;

public class OrderOnlineFragment_ViewBinding implements Unbinder {
  private OrderOnlineFragment target;

  /**
   * The button is held here so unbind can take its listener off again.
   */
  private View view7f09005c;

  @UiThread
  public OrderOnlineFragment_ViewBinding(final OrderOnlineFragment target, View source) {
    this.target = target;

    target.tl_order_status = Utils.findRequiredViewAsType(source, R.id.tl_order_status, "field 'tl_order_status'", SlidingTabLayout.class);
    target.ll_deal = Utils.findRequiredViewAsType(source, R.id.ll_deal, "field 'll_deal'", LinearLayout.class);
    target.tv_deal = Utils.findRequiredViewAsType(source, R.id.tv_deal, "field 'tv_deal'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view7f09005c = Utils.findRequiredView(source, R.id.btn_deal, "method 'onClick'");
    view7f09005c.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOnlineFragment target = this.target;
    // target is set to null below, so this check makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_order_status = null;
    target.ll_deal = null;
    target.tv_deal = null;
    target.viewpager = null;

    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
  }
}
