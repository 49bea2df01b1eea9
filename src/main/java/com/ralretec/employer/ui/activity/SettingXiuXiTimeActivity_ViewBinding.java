/*
 * Wires SettingXiuXiTimeActivity to its layout with Butter Knife. The constructor looks up each
 * required view by id under the source view and assigns it into the activity's fields. Clicks on
 * vg_feiguding and btn_commit are routed to the activity's onClick through debouncing listeners.
 * unbind clears those fields and listeners and can run once.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class SettingXiuXiTimeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingXiuXiTimeActivity target;

  private View vgFeiguDingView;

  private View btnCommitView;

  @UiThread
  public SettingXiuXiTimeActivity_ViewBinding(SettingXiuXiTimeActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingXiuXiTimeActivity_ViewBinding(final SettingXiuXiTimeActivity target, View source) {
    this.target = target;

    View view;
    target.vg_luxian = Utils.findRequiredViewAsType(source, R.id.vg_luxian, "field 'vg_luxian'", RadioGroup.class);
    target.vg_guding = Utils.findRequiredViewAsType(source, R.id.vg_guding, "field 'vg_guding'", ViewGroup.class);
    // vg_feiguding is both a bound field and a click source, so it is found once and then cast to
    // ViewGroup.
    view = Utils.findRequiredView(source, R.id.vg_feiguding, "field 'vg_feiguding' and method 'onClick'");
    target.vg_feiguding = Utils.castView(view, R.id.vg_feiguding, "field 'vg_feiguding'", ViewGroup.class);
    vgFeiguDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_showtitle = Utils.findRequiredViewAsType(source, R.id.tv_showtitle, "field 'tv_showtitle'", TextView.class);
    target.tv_feiguding_showTime1 = Utils.findRequiredViewAsType(source, R.id.tv_feiguding_showTime1, "field 'tv_feiguding_showTime1'", TextView.class);
    // btn_commit has no field; it is kept only so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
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
    SettingXiuXiTimeActivity target = this.target;
    // Throws on a second call, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vg_luxian = null;
    target.vg_guding = null;
    target.vg_feiguding = null;
    target.tv_showtitle = null;
    target.tv_feiguding_showTime1 = null;

    // Removing the listeners drops their reference to the activity held by the anonymous click
    // handlers.
    vgFeiguDingView.setOnClickListener(null);
    vgFeiguDingView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
