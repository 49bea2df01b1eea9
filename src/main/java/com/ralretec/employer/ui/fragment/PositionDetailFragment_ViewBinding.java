/*
 * Binds the views of a position-detail fragment's layout to that fragment's fields and routes
 * clicks on eight of them to its single onClick(View) method. The constructor looks up each view
 * by id in the given root, stores it on the target and attaches a debouncing click listener where
 * one is needed. The eight clickable views are also kept in this object's own fields so that
 * unbind() can later detach their listeners. The object is used in two steps: it binds at
 * construction, and unbind() may be called exactly once afterwards to null every bound field and
 * remove every listener.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.ui.view.FixGridLayout;

public class PositionDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind(); a null value means the bindings have
   * already been cleared.
   */
  private PositionDetailFragment target;

  /**
   * This view and the seven below carry click listeners, so they are kept here so that unbind()
   * can detach those listeners later.
   */
  private View tv_edit_date_view;
  private View tv_edit_view;
  private View tv_cancle_view;
  private View tv_action_1_view;
  private View tv_action_2_view;
  private View tv_action_3_view;
  private View tv_state_action_view;
  private View tv_communicate_view;

  /**
   * Must run on the UI thread. Every lookup is "required", so a layout that lacks any of these
   * ids, or has one of the wrong widget type, makes the constructor throw with the quoted field
   * description in the message.
   */
  @UiThread
  public PositionDetailFragment_ViewBinding(final PositionDetailFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view: it is looked up once, cast into the target
    // field, saved for unbind() and given a listener.
    View view;
    // findRequiredViewAsType combines the lookup and the type check, so a plain field needs only
    // this one call.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_meet_time = Utils.findRequiredViewAsType(source, R.id.tv_meet_time, "field 'tv_meet_time'", TextView.class);
    target.tv_meet_addr = Utils.findRequiredViewAsType(source, R.id.tv_meet_addr, "field 'tv_meet_addr'", TextView.class);
    target.tv_meet_info = Utils.findRequiredViewAsType(source, R.id.tv_meet_info, "field 'tv_meet_info'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_xinchou = Utils.findRequiredViewAsType(source, R.id.tv_xinchou, "field 'tv_xinchou'", TextView.class);
    // The description names both the field and the click method, so an exception for a missing id
    // says which of the two needed the view.
    view = Utils.findRequiredView(source, R.id.tv_edit_date, "field 'tv_edit_date' and method 'onClick'");
    target.tv_edit_date = Utils.castView(view, R.id.tv_edit_date, "field 'tv_edit_date'", TextView.class);
    tv_edit_date_view = view;
    // The debouncing listener drops a repeated click that arrives before the main thread has
    // handled the first one, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends its clicks to this same method, so the fragment has to tell
        // the source apart, for example by p0.getId().
        target.onClick(p0);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // The labels container and the welfare container below both use the project's FixGridLayout
    // rather than a standard layout, so the layout file must declare that class at these ids.
    target.ll_lable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'll_lable'", FixGridLayout.class);
    target.ll_welfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'll_welfare'", FixGridLayout.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.ll_bottom_btn_1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_1, "field 'll_bottom_btn_1'", LinearLayout.class);
    target.tv_state_1 = Utils.findRequiredViewAsType(source, R.id.tv_state_1, "field 'tv_state_1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tv_edit_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", TextView.class);
    tv_cancle_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", LinearLayout.class);
    target.ll_tip_info = Utils.findRequiredViewAsType(source, R.id.ll_tip_info, "field 'll_tip_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_action_1, "field 'tv_action_1' and method 'onClick'");
    target.tv_action_1 = Utils.castView(view, R.id.tv_action_1, "field 'tv_action_1'", TextView.class);
    tv_action_1_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_2, "field 'tv_action_2' and method 'onClick'");
    target.tv_action_2 = Utils.castView(view, R.id.tv_action_2, "field 'tv_action_2'", TextView.class);
    tv_action_2_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_3, "field 'tv_action_3' and method 'onClick'");
    target.tv_action_3 = Utils.castView(view, R.id.tv_action_3, "field 'tv_action_3'", TextView.class);
    tv_action_3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_action, "field 'tv_state_action' and method 'onClick'");
    target.tv_state_action = Utils.castView(view, R.id.tv_state_action, "field 'tv_state_action'", TextView.class);
    tv_state_action_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_state_tip = Utils.findRequiredViewAsType(source, R.id.tv_state_tip, "field 'tv_state_tip'", TextView.class);
    target.tv_num_1 = Utils.findRequiredViewAsType(source, R.id.tv_num_1, "field 'tv_num_1'", TextView.class);
    target.tv_num_2 = Utils.findRequiredViewAsType(source, R.id.tv_num_2, "field 'tv_num_2'", TextView.class);
    target.tv_num_3 = Utils.findRequiredViewAsType(source, R.id.tv_num_3, "field 'tv_num_3'", TextView.class);
    target.tv_num_4 = Utils.findRequiredViewAsType(source, R.id.tv_num_4, "field 'tv_num_4'", TextView.class);
    target.tv_can_msg = Utils.findRequiredViewAsType(source, R.id.tv_can_msg, "field 'tv_can_msg'", TextView.class);
    // This view gets a click listener but is never stored on the fragment; only this binding holds
    // it.
    view = Utils.findRequiredView(source, R.id.tv_communicate, "method 'onClick'");
    tv_communicate_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. Calling it a second time throws instead of
   * silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    PositionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a repeated call hits the guard above even if
    // this call later fails.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected once the fragment's
    // view is destroyed, even though the fragment itself may live on.
    target.tv_state = null;
    target.tv_meet_time = null;
    target.tv_meet_addr = null;
    target.tv_meet_info = null;
    target.tv_title = null;
    target.tv_area = null;
    target.tv_money = null;
    target.tv_desc = null;
    target.tv_xinchou = null;
    target.tv_edit_date = null;
    target.tv_tip = null;
    target.ll_lable = null;
    target.ll_welfare = null;
    target.rv_photo = null;
    target.ll_bottom_btn_1 = null;
    target.tv_state_1 = null;
    target.tv_edit = null;
    target.tv_cancle = null;
    target.tv_position = null;
    target.ll_action = null;
    target.ll_tip_info = null;
    target.tv_action_1 = null;
    target.tv_action_2 = null;
    target.tv_action_3 = null;
    target.tv_state_action = null;
    target.tv_state_tip = null;
    target.tv_num_1 = null;
    target.tv_num_2 = null;
    target.tv_num_3 = null;
    target.tv_num_4 = null;
    target.tv_can_msg = null;

    // The anonymous listeners capture the fragment, so they are removed here to break the link
    // from each view back to it. These fields are not null-checked, because the constructor always
    // sets all eight.
    tv_edit_date_view.setOnClickListener(null);
    tv_edit_date_view = null;
    tv_edit_view.setOnClickListener(null);
    tv_edit_view = null;
    tv_cancle_view.setOnClickListener(null);
    tv_cancle_view = null;
    tv_action_1_view.setOnClickListener(null);
    tv_action_1_view = null;
    tv_action_2_view.setOnClickListener(null);
    tv_action_2_view = null;
    tv_action_3_view.setOnClickListener(null);
    tv_action_3_view = null;
    tv_state_action_view.setOnClickListener(null);
    tv_state_action_view = null;
    tv_communicate_view.setOnClickListener(null);
    tv_communicate_view = null;
  }
}
