/*
 * Binds the tv_release view of HomeTab2Fragment. The constructor stores the view in the fragment's
 * field and routes its clicks to target.onClick through a debouncing listener, and unbind undoes
 * both.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class HomeTab2Fragment_ViewBinding implements Unbinder {
  private HomeTab2Fragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131297700;

  @UiThread
  public HomeTab2Fragment_ViewBinding(final HomeTab2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and method
    // that need it.
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    view2131297700 = view;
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
    HomeTab2Fragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_release = null;

    view2131297700.setOnClickListener(null);
    view2131297700 = null;
  }
}
