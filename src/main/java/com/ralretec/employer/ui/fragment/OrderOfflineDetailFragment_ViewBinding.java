/*
 * Looks up every view the order detail fragment uses inside a given layout root, stores each one
 * in that fragment's fields and routes clicks from the three action texts and the trajectory view
 * to the fragment's single onClick method. The constructor does all the binding, and unbind undoes
 * it. unbind can run only once per instance: it clears target first, so a second call throws.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.ui.view.ProgressView;

/**
 * One instance serves one fragment and one view tree; construct it only after the layout passed as
 * source has been inflated.
 */
public class OrderOfflineDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks this binding as already cleared.
   */
  private OrderOfflineDetailFragment target;

  /**
   * These four views are kept here, apart from the fragment's fields, so unbind can still detach
   * their listeners after the fragment's fields are nulled; the trajectory view has no fragment
   * field at all.
   */
  private View tvAction1View;

  private View tvAction2View;

  private View tvAction3View;

  private View orderTrajectoryView;

  @UiThread
  public OrderOfflineDetailFragment_ViewBinding(final OrderOfflineDetailFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from source or the
    // view has another type, and the quoted description names the field in the message.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progress'", ProgressView.class);
    View view2;
    // The lookup and the cast are split here because the same view must be stored, cast to
    // TextView and also given a click listener; the description names both uses.
    view2 = Utils.findRequiredView(source, R.id.tv_action_1, "field 'tv_action_1' and method 'onClick'");
    target.tv_action_1 = Utils.castView(view2, R.id.tv_action_1, "field 'tv_action_1'", TextView.class);
    tvAction1View = view2;
    // The debouncing listener drops rapid repeat clicks; all four listeners forward to the one
    // onClick, which must therefore tell the views apart by id.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
        // Same lookup, cast and listener pattern as the first action view.
        view2 = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tv_action_2' and method 'onClick'");
        target.tv_action_2 = Utils.castView(view2, R.id.tv_action_2, "field 'tv_action_2'", TextView.class);
        tvAction2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // Third action view, bound the same way.
        view2 = Utils.findRequiredView(source, R.id.tv_action_3, "field 'tv_action_3' and method 'onClick'");
        target.tv_action_3 = Utils.castView(view2, R.id.tv_action_3, "field 'tv_action_3'", TextView.class);
        tvAction3View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
        // The remaining text fields only display data, so they are looked up and stored without
        // listeners.
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_matching_time = Utils.findRequiredViewAsType(source, R.id.tv_matching_time, "field 'tv_matching_time'", TextView.class);
        target.tv_match_number = Utils.findRequiredViewAsType(source, R.id.tv_match_number, "field 'tv_match_number'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_pushNum = Utils.findRequiredViewAsType(source, R.id.tv_pushNum, "field 'tv_pushNum'", TextView.class);
        target.tv_pushNum1 = Utils.findRequiredViewAsType(source, R.id.tv_pushNum1, "field 'tv_pushNum1'", TextView.class);
        target.tv_pushNum2 = Utils.findRequiredViewAsType(source, R.id.tv_pushNum2, "field 'tv_pushNum2'", TextView.class);
        target.invite_tip2 = Utils.findRequiredViewAsType(source, R.id.invite_tip2, "field 'invite_tip2'", TextView.class);
        target.invite_tip4 = Utils.findRequiredViewAsType(source, R.id.invite_tip4, "field 'invite_tip4'", TextView.class);
        target.invite_tip5 = Utils.findRequiredViewAsType(source, R.id.invite_tip5, "field 'invite_tip5'", TextView.class);
        target.invite_tip6 = Utils.findRequiredViewAsType(source, R.id.invite_tip6, "field 'invite_tip6'", TextView.class);
        target.invite_tip7 = Utils.findRequiredViewAsType(source, R.id.invite_tip7, "field 'invite_tip7'", TextView.class);
        target.invite_tip8 = Utils.findRequiredViewAsType(source, R.id.invite_tip8, "field 'invite_tip8'", TextView.class);
        target.invite_tip10 = Utils.findRequiredViewAsType(source, R.id.invite_tip10, "field 'invite_tip10'", TextView.class);
        target.invite_tip12 = Utils.findRequiredViewAsType(source, R.id.invite_tip12, "field 'invite_tip12'", TextView.class);
        target.invite_tip14 = Utils.findRequiredViewAsType(source, R.id.invite_tip14, "field 'invite_tip14'", TextView.class);
        target.invite_tip16 = Utils.findRequiredViewAsType(source, R.id.invite_tip16, "field 'invite_tip16'", TextView.class);
        target.company_tip3 = Utils.findRequiredViewAsType(source, R.id.company_tip3, "field 'company_tip3'", TextView.class);
        target.company_tip5 = Utils.findRequiredViewAsType(source, R.id.company_tip5, "field 'company_tip5'", TextView.class);
        target.company_tip7 = Utils.findRequiredViewAsType(source, R.id.company_tip7, "field 'company_tip7'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_pushRease1 = Utils.findRequiredViewAsType(source, R.id.tv_pushRease1, "field 'tv_pushRease1'", TextView.class);
        target.tv_pushRease2 = Utils.findRequiredViewAsType(source, R.id.tv_pushRease2, "field 'tv_pushRease2'", TextView.class);
        target.tv_pushRease3 = Utils.findRequiredViewAsType(source, R.id.tv_pushRease3, "field 'tv_pushRease3'", TextView.class);
        target.tv_pushRease4 = Utils.findRequiredViewAsType(source, R.id.tv_pushRease4, "field 'tv_pushRease4'", TextView.class);
    // rv_photo is checked against RecyclerView rather than TextView.
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    // order_trajectory gets only a listener; the view is kept solely in orderTrajectoryView for
    // unbind.
    view2 = Utils.findRequiredView(source, R.id.order_trajectory, "method 'onClick'");
    orderTrajectoryView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's fields are reset.
    OrderOfflineDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so any later call fails at the check above.
    this.target = null;

        // Drops the fragment's references to every bound view, including the three action views.
        target.progress = null;
        target.tv_action_1 = null;
        target.tv_action_2 = null;
        target.tv_action_3 = null;
        target.tv_state = null;
        target.tv_time = null;
        target.tv_matching_time = null;
        target.tv_match_number = null;
        target.tv_total = null;
        target.tv_pushNum = null;
        target.tv_pushNum1 = null;
        target.tv_pushNum2 = null;
        target.invite_tip2 = null;
        target.invite_tip4 = null;
        target.invite_tip5 = null;
        target.invite_tip6 = null;
        target.invite_tip7 = null;
        target.invite_tip8 = null;
        target.invite_tip10 = null;
        target.invite_tip12 = null;
        target.invite_tip14 = null;
        target.invite_tip16 = null;
        target.company_tip3 = null;
        target.company_tip5 = null;
        target.company_tip7 = null;
        target.tv_order_num = null;
        target.tv_order_time = null;
        target.tv_pushRease1 = null;
        target.tv_pushRease2 = null;
        target.tv_pushRease3 = null;
        target.tv_pushRease4 = null;
        target.rv_photo = null;

    // The listeners are removed through the views saved here, because the fragment fields for
    // these views were nulled just above.
    tvAction1View.setOnClickListener(null);
    tvAction1View = null;
    tvAction2View.setOnClickListener(null);
    tvAction2View = null;
    tvAction3View.setOnClickListener(null);
    tvAction3View = null;
    orderTrajectoryView.setOnClickListener(null);
    orderTrajectoryView = null;
  }
}
