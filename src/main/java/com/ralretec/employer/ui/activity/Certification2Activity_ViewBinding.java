/*
 * Binds the views and click handling of Certification2Activity. img_front, img_back and btn_commit
 * are each looked up once, stored in the activity's fields, and given a debouncing listener that
 * forwards to the activity's onClick. The five text views are only looked up and cast. unbind()
 * nulls every field, detaches the three listeners, and throws if it runs a second time.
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

public class Certification2Activity_ViewBinding implements Unbinder {
  private Certification2Activity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View frontView;
  private View backView;
  private View commitView;

  @UiThread
  public Certification2Activity_ViewBinding(Certification2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Certification2Activity_ViewBinding(final Certification2Activity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing id reports both
    // bindings in the error.
    view = Utils.findRequiredView(source, R.id.img_front, "field 'img_front' and method 'onClick'");
    // castView checks that the found view is an ImageView, and the error names the field if it is
    // not.
    target.img_front = Utils.castView(view, R.id.img_front, "field 'img_front'", ImageView.class);
    frontView = view;
    // The debouncing listener drops clicks that arrive in quick succession before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handling, so a single find-and-cast step is enough.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_front_reload = Utils.findRequiredViewAsType(source, R.id.tv_front_reload, "field 'tv_front_reload'", TextView.class);
    target.tv_back_reload = Utils.findRequiredViewAsType(source, R.id.tv_back_reload, "field 'tv_back_reload'", TextView.class);
    target.tv_front = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tv_front'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Certification2Activity target = this.target;
    // target is cleared before anything else, so a repeated call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_front = null;
    target.img_back = null;
    target.btn_commit = null;
    target.tv_status = null;
    target.tv_front_reload = null;
    target.tv_back_reload = null;
    target.tv_front = null;
    target.tv_back = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the finished activity.
    frontView.setOnClickListener(null);
    frontView = null;
    backView.setOnClickListener(null);
    backView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
