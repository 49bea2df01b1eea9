/*
 * Connects tv_select_more in the fragment's view to the fragment's onClick through ButterKnife's
 * debouncing listener; unbind detaches that listener and drops the held view and fragment.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class ConfessionListFragment_ViewBinding implements Unbinder {
  private ConfessionListFragment target;

  private View view2131297716;

  @UiThread
  public ConfessionListFragment_ViewBinding(final ConfessionListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_select_more, "method 'onClick'");
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297716.setOnClickListener(null);
    view2131297716 = null;
  }
}
