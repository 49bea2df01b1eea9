/*
 * Binds OrderOfflineFragment's tab layout, pager, calendar, title and drag handle from an inflated
 * view tree and sends clicks on the two month arrows to its onClick. unbind nulls those fields and
 * detaches the arrow listeners, and a second call throws.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralretec.employer.R;
import com.ralretec.employer.ui.view.CalendarView;

public class OrderOfflineFragment_ViewBinding implements Unbinder {
  private OrderOfflineFragment target;

  /**
   * The arrow views have no field on the fragment, so they are kept here for unbind to detach.
   */
  private View tvUpView;

  private View tvDownView;

  @UiThread
  public OrderOfflineFragment_ViewBinding(final OrderOfflineFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    target.tl_order_status = Utils.findRequiredViewAsType(source, R.id.tl_order_status, "field 'tl_order_status'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.calendar_view = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendar_view'", CalendarView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.view_bottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'view_bottom'", ImageView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.tv_up, "method 'onClick'");
    tvUpView = view2;
    // The debouncing listener drops rapid repeat clicks; both arrows share onClick, which tells
    // them apart by id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        view2 = Utils.findRequiredView(source, R.id.tv_down, "method 'onClick'");
        tvDownView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOfflineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the check above.
    this.target = null;

        target.tl_order_status = null;
        target.viewpager = null;
        target.calendar_view = null;
        target.tv_month = null;
        target.view_bottom = null;

    tvUpView.setOnClickListener(null);
    tvUpView = null;
    tvDownView.setOnClickListener(null);
    tvDownView = null;
  }
}
