/*
 * Binds the search box and the filter link of `NearbyListFragment` by id, and routes debounced
 * clicks on the link to the fragment's `onClick`. `unbind` clears the fields and the listener, and
 * throws if it is called a second time.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class NearbyListFragment_ViewBinding implements Unbinder {
  private NearbyListFragment target;

  private View view2131297715;

  @UiThread
  public NearbyListFragment_ViewBinding(final NearbyListFragment target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tv_select_date' and method 'onClick'");
    target.tv_select_date = Utils.castView(view, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    // The link view is kept so that `unbind` can remove its click listener.
    view2131297715 = view;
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
    NearbyListFragment target = this.target;
    // The `target` null check makes a repeated `unbind` fail instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_select_date = null;

    view2131297715.setOnClickListener(null);
    view2131297715 = null;
  }
}
