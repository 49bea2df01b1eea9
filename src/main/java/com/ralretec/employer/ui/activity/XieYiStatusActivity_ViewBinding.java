/*
 * Binds XieYiStatusActivity's ten text views from its window and routes taps on tv_applyCancleYue
 * to the activity's onClick through a debounced listener. The constructor fills the activity's
 * fields and keeps the clickable view; unbind clears those fields, detaches the listener and may
 * be called only once, throwing IllegalStateException on a second call.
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

public class XieYiStatusActivity_ViewBinding implements Unbinder {
  private XieYiStatusActivity target;

  /**
   * Holds the one clickable view so unbind can remove its listener.
   */
  private View view2131297305;

  @UiThread
  public XieYiStatusActivity_ViewBinding(XieYiStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XieYiStatusActivity_ViewBinding(final XieYiStatusActivity target, View source) {
    this.target = target;

    View view;
    target.tv_promit = Utils.findRequiredViewAsType(source, R.id.tv_promit, "field 'tv_promit'", TextView.class);
    target.tv_item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'tv_item1'", TextView.class);
    target.tv_item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'tv_item2'", TextView.class);
    target.tv_item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'tv_item3'", TextView.class);
    target.tv_item4 = Utils.findRequiredViewAsType(source, R.id.tv_item4, "field 'tv_item4'", TextView.class);
    target.tv_item5 = Utils.findRequiredViewAsType(source, R.id.tv_item5, "field 'tv_item5'", TextView.class);
    target.tv_item6 = Utils.findRequiredViewAsType(source, R.id.tv_item6, "field 'tv_item6'", TextView.class);
    target.tv_item7 = Utils.findRequiredViewAsType(source, R.id.tv_item7, "field 'tv_item7'", TextView.class);
    target.tv_item8 = Utils.findRequiredViewAsType(source, R.id.tv_item8, "field 'tv_item8'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_applyCancleYue, "field 'tv_applyCancleYue' and method 'onClick'");
    target.tv_applyCancleYue = Utils.castView(view, R.id.tv_applyCancleYue, "field 'tv_applyCancleYue'", TextView.class);
    view2131297305 = view;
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
    // Copies target into a local before clearing the field, so a repeated unbind hits the null
    // check and throws.
    XieYiStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_promit = null;
    target.tv_item1 = null;
    target.tv_item2 = null;
    target.tv_item3 = null;
    target.tv_item4 = null;
    target.tv_item5 = null;
    target.tv_item6 = null;
    target.tv_item7 = null;
    target.tv_item8 = null;
    target.tv_applyCancleYue = null;

    // Removing the listener stops later taps on a view that outlives the activity from calling
    // into it.
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
