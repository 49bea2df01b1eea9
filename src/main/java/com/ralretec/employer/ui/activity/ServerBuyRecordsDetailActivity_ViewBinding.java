/*
 * Connects the purchase-record detail activity to its layout. The constructor looks up twelve
 * TextViews by id in the source view and stores them in the activity's fields. It also makes taps
 * on the tv_tip_11 view call the activity's onClick through a debouncing listener. unbind undoes
 * all of this: it clears the target, nulls each stored field and removes the listener. Construct
 * the binding only after the content view is set, because every lookup is required.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class ServerBuyRecordsDetailActivity_ViewBinding implements Unbinder {
  private ServerBuyRecordsDetailActivity target;

  /**
   * Held only so unbind can detach its click listener; the activity has no field for this view.
   */
  private View view_tv_tip_11;

  @UiThread
  public ServerBuyRecordsDetailActivity_ViewBinding(ServerBuyRecordsDetailActivity target) {
    // The window's decor view lets the lookups search the whole activity layout, not one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerBuyRecordsDetailActivity_ViewBinding(final ServerBuyRecordsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_tip_1 = Utils.findRequiredViewAsType(source, R.id.tv_tip_1, "field 'tv_tip_1'", TextView.class);
    target.tv_tip_2 = Utils.findRequiredViewAsType(source, R.id.tv_tip_2, "field 'tv_tip_2'", TextView.class);
    target.tv_tip_3 = Utils.findRequiredViewAsType(source, R.id.tv_tip_3, "field 'tv_tip_3'", TextView.class);
    target.tv_tip_4 = Utils.findRequiredViewAsType(source, R.id.tv_tip_4, "field 'tv_tip_4'", TextView.class);
    target.tv_tip_5 = Utils.findRequiredViewAsType(source, R.id.tv_tip_5, "field 'tv_tip_5'", TextView.class);
    target.tv_tip_6 = Utils.findRequiredViewAsType(source, R.id.tv_tip_6, "field 'tv_tip_6'", TextView.class);
    target.tv_tip_7 = Utils.findRequiredViewAsType(source, R.id.tv_tip_7, "field 'tv_tip_7'", TextView.class);
    target.tv_tip_8 = Utils.findRequiredViewAsType(source, R.id.tv_tip_8, "field 'tv_tip_8'", TextView.class);
    target.tv_tip_9 = Utils.findRequiredViewAsType(source, R.id.tv_tip_9, "field 'tv_tip_9'", TextView.class);
    target.tv_tip_10 = Utils.findRequiredViewAsType(source, R.id.tv_tip_10, "field 'tv_tip_10'", TextView.class);
    // This view is looked up without a type because it is only clicked, never stored on the
    // activity; the description string names the bound method in any not-found error.
    view = Utils.findRequiredView(source, R.id.tv_tip_11, "method 'onClick'");
    view_tv_tip_11 = view;
    // The debouncing listener guards against rapid repeated taps, so onClick is not run for each
    // tap in a quick burst.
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
    ServerBuyRecordsDetailActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind always fails here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_status = null;
    target.tv_tip_1 = null;
    target.tv_tip_2 = null;
    target.tv_tip_3 = null;
    target.tv_tip_4 = null;
    target.tv_tip_5 = null;
    target.tv_tip_6 = null;
    target.tv_tip_7 = null;
    target.tv_tip_8 = null;
    target.tv_tip_9 = null;
    target.tv_tip_10 = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    view_tv_tip_11.setOnClickListener(null);
    view_tv_tip_11 = null;
  }
}
