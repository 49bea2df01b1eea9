/*
 * Connects the purchase-success activity to its layout. The constructor fills thirteen activity
 * fields: the custom TitleBar, nine TextViews and three LinearLayouts. It then routes the three
 * action views to the activity's single onClick, which tells them apart by view id. unbind nulls
 * the target and every field, then removes the three listeners.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.TitleBar;

public class ServerBuySuccessActivity_ViewBinding implements Unbinder {
  private ServerBuySuccessActivity target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View view_tv_action_1;

  private View view_tv_action_2;

  private View view_tv_action_3;

  @UiThread
  public ServerBuySuccessActivity_ViewBinding(ServerBuySuccessActivity target) {
    // The decor view covers the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerBuySuccessActivity_ViewBinding(final ServerBuySuccessActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup before it is stored in its own field.
    View view;
    // If the view with this id is not a TitleBar, the type check fails and binding throws.
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", TitleBar.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_expect_salary = Utils.findRequiredViewAsType(source, R.id.tv_expect_salary, "field 'tv_expect_salary'", TextView.class);
    target.tv_other_salary = Utils.findRequiredViewAsType(source, R.id.tv_other_salary, "field 'tv_other_salary'", TextView.class);
    target.tv_meet_date = Utils.findRequiredViewAsType(source, R.id.tv_meet_date, "field 'tv_meet_date'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_refresh_num = Utils.findRequiredViewAsType(source, R.id.tv_refresh_num, "field 'tv_refresh_num'", TextView.class);
    target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
    target.ll_action_1 = Utils.findRequiredViewAsType(source, R.id.ll_action_1, "field 'll_action_1'", LinearLayout.class);
    target.ll_action_2 = Utils.findRequiredViewAsType(source, R.id.ll_action_2, "field 'll_action_2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_1, "method 'onClick'");
    view_tv_action_1 = view;
    // All three listeners call the same onClick and pass the tapped view, so the activity's switch
    // on getId picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "method 'onClick'");
    view_tv_action_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_3, "method 'onClick'");
    view_tv_action_3 = view;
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
    ServerBuySuccessActivity target = this.target;
    // this.target is nulled right after this check, so a repeated unbind always fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar = null;
    target.tv_position = null;
    target.tv_title = null;
    target.tv_expect_salary = null;
    target.tv_other_salary = null;
    target.tv_meet_date = null;
    target.tv_date = null;
    target.tv_count = null;
    target.tv_num = null;
    target.tv_refresh_num = null;
    target.ll_info = null;
    target.ll_action_1 = null;
    target.ll_action_2 = null;

    // Clearing each listener removes the anonymous classes' captured references to the activity.
    view_tv_action_1.setOnClickListener(null);
    view_tv_action_1 = null;
    view_tv_action_2.setOnClickListener(null);
    view_tv_action_2 = null;
    view_tv_action_3.setOnClickListener(null);
    view_tv_action_3 = null;
  }
}
