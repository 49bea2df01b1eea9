/*
 * Binds PayResultActivity's icon, text and two buttons to its layout, and routes both buttons to
 * the activity's onClick. The button views are kept in fields so that unbind can remove their
 * listeners and release every reference. After unbind, this object cannot be used again.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Held only so that unbind can detach the click listener set on this view.
   */
  private View btnAgainView;

  private View btnCloseView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    View view;
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // The description names both the field and the method, so an error for a missing button says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_again, "field 'btn_again' and method 'onClick'");
    target.btn_again = Utils.castView(view, R.id.btn_again, "field 'btn_again'", Button.class);
    btnAgainView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, and this adds to the activity's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", Button.class);
    btnCloseView = view;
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
    PayResultActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon = null;
    target.tv_result = null;
    target.btn_again = null;
    target.btn_close = null;

    // Removing the listeners stops these views from calling back into an activity that has been
    // released.
    btnAgainView.setOnClickListener(null);
    btnAgainView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
