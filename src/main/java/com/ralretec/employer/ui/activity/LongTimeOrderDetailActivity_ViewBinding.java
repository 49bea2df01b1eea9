/*
 * Attaches LongTimeOrderDetailActivity's view fields to the views found under a root view, and
 * sends clicks on the cancel button to the activity's onClick. The constructor looks up every
 * field in turn and throws if a required id is missing or has the wrong type. unbind clears those
 * same fields and detaches the click listener, and it can run only once per binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class LongTimeOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind and set to null there; that null is what makes a second unbind call fail.
   */
  private LongTimeOrderDetailActivity target;

  /**
   * Holds the cancel button separately so unbind can still remove its listener after the
   * activity's fields have been set to null.
   */
  private View view2131297353;

  @UiThread
  public LongTimeOrderDetailActivity_ViewBinding(LongTimeOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the ids are searched for across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LongTimeOrderDetailActivity_ViewBinding(final LongTimeOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.invite_tip2 = Utils.findRequiredViewAsType(source, R.id.invite_tip2, "field 'invite_tip2'", ImageView.class);
    target.invite_tip3 = Utils.findRequiredViewAsType(source, R.id.invite_tip3, "field 'invite_tip3'", TextView.class);
    target.invite_tip5 = Utils.findRequiredViewAsType(source, R.id.invite_tip5, "field 'invite_tip5'", TextView.class);
    target.invite_tip6 = Utils.findRequiredViewAsType(source, R.id.invite_tip6, "field 'invite_tip6'", TextView.class);
    target.post_tip3 = Utils.findRequiredViewAsType(source, R.id.post_tip3, "field 'post_tip3'", TextView.class);
    target.post_tip2 = Utils.findRequiredViewAsType(source, R.id.post_tip2, "field 'post_tip2'", RecyclerView.class);
    target.company_tip3 = Utils.findRequiredViewAsType(source, R.id.company_tip3, "field 'company_tip3'", TextView.class);
    target.company_tip5 = Utils.findRequiredViewAsType(source, R.id.company_tip5, "field 'company_tip5'", TextView.class);
    target.company_tip7 = Utils.findRequiredViewAsType(source, R.id.company_tip7, "field 'company_tip7'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.order_tip3 = Utils.findRequiredViewAsType(source, R.id.order_tip3, "field 'order_tip3'", TextView.class);
    target.order_tip5 = Utils.findRequiredViewAsType(source, R.id.order_tip5, "field 'order_tip5'", TextView.class);
    // Fetched as a plain View first so that the same instance can both be cast into the field and
    // be given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_cle_order, "field 'tv_cle_order' and method 'onClick'");
    target.tv_cle_order = Utils.castView(view, R.id.tv_cle_order, "field 'tv_cle_order'", TextView.class);
    view2131297353 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the earlier one
    // has been handled, then forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_pushNum = Utils.findRequiredViewAsType(source, R.id.tv_pushNum, "field 'tv_pushNum'", TextView.class);
    target.tv_pushNum1 = Utils.findRequiredViewAsType(source, R.id.tv_pushNum1, "field 'tv_pushNum1'", TextView.class);
    target.tv_pushNum2 = Utils.findRequiredViewAsType(source, R.id.tv_pushNum2, "field 'tv_pushNum2'", TextView.class);
    target.tv_pushRease1 = Utils.findRequiredViewAsType(source, R.id.tv_pushRease1, "field 'tv_pushRease1'", TextView.class);
    target.tv_pushRease2 = Utils.findRequiredViewAsType(source, R.id.tv_pushRease2, "field 'tv_pushRease2'", TextView.class);
    target.tv_pushRease3 = Utils.findRequiredViewAsType(source, R.id.tv_pushRease3, "field 'tv_pushRease3'", TextView.class);
    target.tv_pushRease4 = Utils.findRequiredViewAsType(source, R.id.tv_pushRease4, "field 'tv_pushRease4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LongTimeOrderDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invite_tip2 = null;
    target.invite_tip3 = null;
    target.invite_tip5 = null;
    target.invite_tip6 = null;
    target.post_tip3 = null;
    target.post_tip2 = null;
    target.company_tip3 = null;
    target.company_tip5 = null;
    target.company_tip7 = null;
    target.rv_photo = null;
    target.order_tip3 = null;
    target.order_tip5 = null;
    target.tv_cle_order = null;
    target.tv_pushNum = null;
    target.tv_pushNum1 = null;
    target.tv_pushNum2 = null;
    target.tv_pushRease1 = null;
    target.tv_pushRease2 = null;
    target.tv_pushRease3 = null;
    target.tv_pushRease4 = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // view.
    view2131297353.setOnClickListener(null);
    view2131297353 = null;
  }
}
