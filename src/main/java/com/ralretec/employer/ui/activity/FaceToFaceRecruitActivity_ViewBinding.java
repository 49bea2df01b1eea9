/*
 * Connects FaceToFaceRecruitActivity's annotated fields and click handler to views found under a
 * given root view, and undoes that on unbind. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it, then wires the three clickable views to the
 * activity's onClick through debouncing listeners. Those three views are kept so unbind can detach
 * their listeners and null every field.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class FaceToFaceRecruitActivity_ViewBinding implements Unbinder {
  private FaceToFaceRecruitActivity target;

  private View orderCodeView;
  private View userOrderView;
  private View orderClickView;

  @UiThread
  public FaceToFaceRecruitActivity_ViewBinding(FaceToFaceRecruitActivity target) {
    // With no explicit root, views are searched in the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceToFaceRecruitActivity_ViewBinding(final FaceToFaceRecruitActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.work_data = Utils.findRequiredViewAsType(source, R.id.work_data, "field 'work_data'", TextView.class);
    target.work_time = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'work_time'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", TextView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.order_info = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'order_info'", ConstraintLayout.class);
    target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", ConstraintLayout.class);
    // order_code is both a bound field and a click target, so it is found once, cast for the field
    // and also given a listener.
    view = Utils.findRequiredView(source, R.id.order_code, "field 'order_code' and method 'onClick'");
    target.order_code = Utils.castView(view, R.id.order_code, "field 'order_code'", TextView.class);
    orderCodeView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a rapid
    // double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_order, "method 'onClick'");
    userOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_click_view, "method 'onClick'");
    orderClickView = view;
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
    FaceToFaceRecruitActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tip = null;
    target.iv_tag = null;
    target.tv_title = null;
    target.work_data = null;
    target.work_time = null;
    target.progress = null;
    target.iv_code = null;
    target.order_info = null;
    target.empty_order = null;
    target.order_code = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    orderCodeView.setOnClickListener(null);
    orderCodeView = null;
    userOrderView.setOnClickListener(null);
    userOrderView = null;
    orderClickView.setOnClickListener(null);
    orderClickView = null;
  }
}
