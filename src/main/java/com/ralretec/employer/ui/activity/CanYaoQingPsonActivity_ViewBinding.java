/*
 * Binds the tab strip, the pager and three labels of a CanYaoQingPsonActivity, sends clicks on
 * four views to its onClick, and undoes all of this in unbind. Views with click listeners are also
 * kept here so unbind can clear those listeners; tv_allCheck, tv_sure and tv_search have no field
 * on the target. unbind may run only once per instance.
 */
package com.ralretec.employer.ui.activity;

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

public class CanYaoQingPsonActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private CanYaoQingPsonActivity target;

  private View tvLookDaiYaoQPsonView;

  private View tvAllCheckView;

  private View tvSureView;

  private View tvSearchView;

  /**
   * Looks up every id under the activity's window decor view.
   */
  @UiThread
  public CanYaoQingPsonActivity_ViewBinding(CanYaoQingPsonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanYaoQingPsonActivity_ViewBinding(final CanYaoQingPsonActivity target, View source) {
    this.target = target;

    View view;
    target.tl_order_status = Utils.findRequiredViewAsType(source, R.id.tl_order_status, "field 'tl_order_status'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // findRequiredView throws if the layout lacks this id, so every listed id must be present.
    view = Utils.findRequiredView(source, R.id.tv_lookDaiYaoQPson, "field 'tv_lookDaiYaoQPson' and method 'onClick'");
    target.tv_lookDaiYaoQPson = Utils.castView(view, R.id.tv_lookDaiYaoQPson, "field 'tv_lookDaiYaoQPson'", TextView.class);
    tvLookDaiYaoQPsonView = view;
    // Debounced, so clicks that arrive in quick succession reach the target's onClick once;
    // onClick tells the four views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_totalCheck = Utils.findRequiredViewAsType(source, R.id.tv_totalCheck, "field 'tv_totalCheck'", TextView.class);
    target.tv_canSendNum = Utils.findRequiredViewAsType(source, R.id.tv_canSendNum, "field 'tv_canSendNum'", TextView.class);
    // Bound only for its click handler, as are tv_sure and tv_search.
    view = Utils.findRequiredView(source, R.id.tv_allCheck, "method 'onClick'");
    tvAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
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
    // Clearing target first makes a repeated unbind throw rather than run again.
    CanYaoQingPsonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_order_status = null;
    target.viewpager = null;
    target.tv_lookDaiYaoQPson = null;
    target.tv_totalCheck = null;
    target.tv_canSendNum = null;

    // Removing the click listeners stops these views from calling into the released activity.
    tvLookDaiYaoQPsonView.setOnClickListener(null);
    tvLookDaiYaoQPsonView = null;
    tvAllCheckView.setOnClickListener(null);
    tvAllCheckView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
