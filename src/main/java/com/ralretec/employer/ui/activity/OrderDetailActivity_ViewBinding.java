/*
 * Binds OrderDetailActivity's view fields to the views of its layout with Butter Knife, and routes
 * clicks on three of those views to the activity's onClick. The constructor looks up each id under
 * a root view, casts it and stores it straight into the activity's fields. It keeps its own
 * references only to the views that got listeners. Build the binding once the layout is in place,
 * and call unbind at most once; after that, the activity's bound fields are null.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

/**
 * Implements Unbinder so the caller holds one handle that undoes every binding made in the
 * constructor.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets this to null, which also marks the binding
   * as spent.
   */
  private OrderDetailActivity target;

  /**
   * This field and the next two keep the views that got click listeners, so unbind can detach
   * those listeners without looking the views up again.
   */
  private View tvCleOrderView;

  private View tvInsuranceNameView;

  private View tvInsurancePhoneView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window; the content view must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Holds, in turn, each view that needs both a field and a listener: it is found once, cast
    // into the field, then stored and wired.
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException naming the field when the id
    // is absent under source or the view is of another class, so a layout change fails here
    // instead of as a later NullPointerException.
    target.invite_tip2 = Utils.findRequiredViewAsType(source, R.id.invite_tip2, "field 'invite_tip2'", ImageView.class);
    target.invite_tip3 = Utils.findRequiredViewAsType(source, R.id.invite_tip3, "field 'invite_tip3'", ImageView.class);
    target.invite_tip4 = Utils.findRequiredViewAsType(source, R.id.invite_tip4, "field 'invite_tip4'", TextView.class);
    target.invite_tip5 = Utils.findRequiredViewAsType(source, R.id.invite_tip5, "field 'invite_tip5'", TextView.class);
    target.invite_tip6 = Utils.findRequiredViewAsType(source, R.id.invite_tip6, "field 'invite_tip6'", TextView.class);
    target.invite_tip7 = Utils.findRequiredViewAsType(source, R.id.invite_tip7, "field 'invite_tip7'", TextView.class);
    target.invite_tip8 = Utils.findRequiredViewAsType(source, R.id.invite_tip8, "field 'invite_tip8'", TextView.class);
    target.invite_tip10 = Utils.findRequiredViewAsType(source, R.id.invite_tip10, "field 'invite_tip10'", TextView.class);
    target.invite_tip12 = Utils.findRequiredViewAsType(source, R.id.invite_tip12, "field 'invite_tip12'", TextView.class);
    target.company_tip5 = Utils.findRequiredViewAsType(source, R.id.company_tip5, "field 'company_tip5'", TextView.class);
    target.company_tip7 = Utils.findRequiredViewAsType(source, R.id.company_tip7, "field 'company_tip7'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.order_tip3 = Utils.findRequiredViewAsType(source, R.id.order_tip3, "field 'order_tip3'", TextView.class);
    target.order_tip5 = Utils.findRequiredViewAsType(source, R.id.order_tip5, "field 'order_tip5'", TextView.class);
    target.tv_order_cancle_time_hint = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle_time_hint, "field 'tv_order_cancle_time_hint'", TextView.class);
    target.tv_order_cancle_time = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle_time, "field 'tv_order_cancle_time'", TextView.class);
    // Looked up without a type first because the same view serves the field and the listener; the
    // description names both, so a missing view's error says what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_cle_order, "field 'tv_cle_order' and method 'onClick'");
    target.tv_cle_order = Utils.castView(view, R.id.tv_cle_order, "field 'tv_cle_order'", TextView.class);
    tvCleOrderView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread runs its
    // re-enable message, so a double tap reaches onClick once; the view passed in lets onClick
    // tell the three sources apart.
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
    target.ll_insurance_info = Utils.findRequiredViewAsType(source, R.id.ll_insurance_info, "field 'll_insurance_info'", LinearLayout.class);
    // Same pattern as tv_cle_order: the insurance name view is both a field and a click source
    // routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_insurance_name, "field 'tv_insurance_name' and method 'onClick'");
    target.tv_insurance_name = Utils.castView(view, R.id.tv_insurance_name, "field 'tv_insurance_name'", TextView.class);
    tvInsuranceNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cl_insurance = Utils.findRequiredViewAsType(source, R.id.cl_insurance, "field 'cl_insurance'", ConstraintLayout.class);
    // The insurance phone view gets the same field-plus-click wiring, with its own stored
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_insurance_phone, "field 'tv_insurance_phone' and method 'onClick'");
    target.tv_insurance_phone = Utils.castView(view, R.id.tv_insurance_phone, "field 'tv_insurance_phone'", TextView.class);
    tvInsurancePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
    target.tv_addr_detail = Utils.findRequiredViewAsType(source, R.id.tv_addr_detail, "field 'tv_addr_detail'", TextView.class);
    target.cl_job_need = Utils.findRequiredViewAsType(source, R.id.cl_job_need, "field 'cl_job_need'", ConstraintLayout.class);
    target.tv_need_content = Utils.findRequiredViewAsType(source, R.id.tv_need_content, "field 'tv_need_content'", TextView.class);
    target.cl_job_description = Utils.findRequiredViewAsType(source, R.id.cl_job_description, "field 'cl_job_description'", ConstraintLayout.class);
    target.tv_contents = Utils.findRequiredViewAsType(source, R.id.tv_contents, "field 'tv_contents'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the assignments below still reach
    // the activity; a second call finds null and throws IllegalStateException.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of them by
    // the activity fails with a NullPointerException.
    target.invite_tip2 = null;
    target.invite_tip3 = null;
    target.invite_tip4 = null;
    target.invite_tip5 = null;
    target.invite_tip6 = null;
    target.invite_tip7 = null;
    target.invite_tip8 = null;
    target.invite_tip10 = null;
    target.invite_tip12 = null;
    target.company_tip5 = null;
    target.company_tip7 = null;
    target.rv_photo = null;
    target.order_tip3 = null;
    target.order_tip5 = null;
    target.tv_order_cancle_time_hint = null;
    target.tv_order_cancle_time = null;
    target.tv_cle_order = null;
    target.tv_pushNum = null;
    target.tv_pushNum1 = null;
    target.tv_pushNum2 = null;
    target.tv_pushRease1 = null;
    target.tv_pushRease2 = null;
    target.tv_pushRease3 = null;
    target.tv_pushRease4 = null;
    target.ll_insurance_info = null;
    target.tv_insurance_name = null;
    target.cl_insurance = null;
    target.tv_insurance_phone = null;
    target.tv_company_address = null;
    target.tv_addr_detail = null;
    target.cl_job_need = null;
    target.tv_need_content = null;
    target.cl_job_description = null;
    target.tv_contents = null;

    // Detaching matters because each anonymous listener captures the activity; a view that
    // outlives the activity would otherwise keep it reachable.
    tvCleOrderView.setOnClickListener(null);
    tvCleOrderView = null;
    tvInsuranceNameView.setOnClickListener(null);
    tvInsuranceNameView = null;
    tvInsurancePhoneView.setOnClickListener(null);
    tvInsurancePhoneView = null;
  }
}
