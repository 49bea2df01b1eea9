/*
 * Wires OpenXinYongAccountActivity's sibling OfflinePayActivity to the ButterKnife library. The
 * constructor finds the three annotated views by id and routes the submit button's clicks to
 * onClick through a debouncing listener. unbind undoes both steps.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class OfflinePayActivity_ViewBinding implements Unbinder {
  private OfflinePayActivity target;

  private View btnSutmitView;

  @UiThread
  public OfflinePayActivity_ViewBinding(OfflinePayActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflinePayActivity_ViewBinding(final OfflinePayActivity target, View source) {
    this.target = target;

    target.recy_pics = Utils.findRequiredViewAsType(source, R.id.recy_pics, "field 'recy_pics'", RecyclerView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sutmit, "method 'onClick'");
    btnSutmitView = view;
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
    OfflinePayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recy_pics = null;
    target.et_money = null;
    target.tv_info = null;

    // The button is kept in a field so its listener can be removed here.
    btnSutmitView.setOnClickListener(null);
    btnSutmitView = null;
  }
}
