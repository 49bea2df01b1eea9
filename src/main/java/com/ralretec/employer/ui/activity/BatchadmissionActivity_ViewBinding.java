/*
 * Connects BatchadmissionActivity to its layout: the constructor looks up img_select and tv_num
 * and attaches debouncing click listeners to the select-all and commit views, which forward to
 * onClick; unbind reverses this. The one-argument form searches the window's decor view, so the
 * content view must already be set.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class BatchadmissionActivity_ViewBinding implements Unbinder {
  private BatchadmissionActivity target;

  private View view2131296931;

  private View view2131297356;

  @UiThread
  public BatchadmissionActivity_ViewBinding(BatchadmissionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchadmissionActivity_ViewBinding(final BatchadmissionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when a view is missing or has the wrong type, and the message names
    // the field.
    target.img_select = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'img_select'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onClick'");
    // Held so unbind can detach the listener.
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchadmissionActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_select = null;
    target.tv_num = null;

    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
  }
}
