/*
 * Binds the activity's views by id to its fields and routes clicks on the communicate, manage and
 * select-all views to the activity's onClick, keeping those three views so unbind can detach their
 * listeners. The one-argument constructor searches the window's decor view. unbind nulls every
 * bound field and can run only once.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class CommunicateListActivity_ViewBinding implements Unbinder {
  private CommunicateListActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View tv_communicate_view;

  private View tv_manage_view;

  private View ll_select_all_view;

  @UiThread
  public CommunicateListActivity_ViewBinding(CommunicateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunicateListActivity_ViewBinding(final CommunicateListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain each of these
    // views; the description names the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.tv_communicate, "field 'tv_communicate' and method 'onClick'");
    target.tv_communicate = Utils.castView(view, R.id.tv_communicate, "field 'tv_communicate'", TextView.class);
    tv_communicate_view = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a fast double tap does not toggle batch mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onClick'");
    target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    tv_manage_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_all, "field 'll_select_all' and method 'onClick'");
    target.ll_select_all = Utils.castView(view, R.id.ll_select_all, "field 'll_select_all'", LinearLayout.class);
    ll_select_all_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound without click handlers.
    target.img_select_all = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'img_select_all'", ImageView.class);
    target.ll_content_1 = Utils.findRequiredViewAsType(source, R.id.ll_content_1, "field 'll_content_1'", LinearLayout.class);
    target.ll_content_2 = Utils.findRequiredViewAsType(source, R.id.ll_content_2, "field 'll_content_2'", LinearLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_communicate_num = Utils.findRequiredViewAsType(source, R.id.tv_communicate_num, "field 'tv_communicate_num'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunicateListActivity target = this.target;
    // A second call fails immediately instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_communicate = null;
    target.tv_manage = null;
    target.ll_select_all = null;
    target.img_select_all = null;
    target.ll_content_1 = null;
    target.ll_content_2 = null;
    target.tv_count = null;
    target.tv_communicate_num = null;
    target.tv_num = null;

    // Removing the listeners means the views no longer hold listeners that call into the activity.
    tv_communicate_view.setOnClickListener(null);
    tv_communicate_view = null;
    tv_manage_view.setOnClickListener(null);
    tv_manage_view = null;
    ll_select_all_view.setOnClickListener(null);
    ll_select_all_view = null;
  }
}
