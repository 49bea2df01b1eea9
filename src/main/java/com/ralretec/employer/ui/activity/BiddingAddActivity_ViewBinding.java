/*
 * Connects the bidding form's layout to its activity. The constructor finds each input and display
 * view by id and stores it in the activity's fields. It also sends clicks from the address,
 * picker-row and commit views to the activity's single onClick. Each clickable view is kept in
 * this binder as well, so that unbind can later detach its listener. unbind may run once, after
 * which every view field it filled on the activity is null again.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class BiddingAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, and that null also marks the
   * binder as already unbound.
   */
  private BiddingAddActivity target;

  /**
   * These eight fields hold the clickable views so unbind can remove their listeners. For views
   * bound only for clicks, no activity field exists, so these are the only references kept to
   * them.
   */
  private View view7f08013f;

  private View view7f080140;

  private View view7f080251;

  private View view7f080252;

  private View view7f08049b;

  private View view7f0802b4;

  private View view7f090263;

  private View view7f080123;

  @UiThread
  public BiddingAddActivity_ViewBinding(BiddingAddActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingAddActivity_ViewBinding(final BiddingAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, with the quoted description in its
    // message, when no view with that id exists under source or it is not of the given class. A
    // layout change that drops or retypes one of these ids therefore fails here, at bind time.
    target.recy_pics = Utils.findRequiredViewAsType(source, R.id.recy_pics, "field 'recy_pics'", RecyclerView.class);
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    target.ed_num = Utils.findRequiredViewAsType(source, R.id.ed_num, "field 'ed_num'", EditText.class);
    target.ed_price = Utils.findRequiredViewAsType(source, R.id.ed_price, "field 'ed_price'", EditText.class);
    target.tv_positon = Utils.findRequiredViewAsType(source, R.id.tv_positon, "field 'tv_positon'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.ed_info = Utils.findRequiredViewAsType(source, R.id.ed_info, "field 'ed_info'", EditText.class);
    target.ed_desc = Utils.findRequiredViewAsType(source, R.id.ed_desc, "field 'ed_desc'", EditText.class);
    target.et_demand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'et_demand'", EditText.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    // tv_select_addr is both a field and a click target. It is found once as a plain View, cast
    // for the field, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_addr, "field 'tv_select_addr' and method 'onClick'");
    target.tv_select_addr = Utils.castView(view, R.id.tv_select_addr, "field 'tv_select_addr'", TextView.class);
    view7f0802b4 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap reaches onClick once. All eight views share that one onClick,
    // which must tell them apart by the id of the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addr_info, "field 'll_addr_info' and method 'onClick'");
    target.ll_addr_info = Utils.castView(view, R.id.ll_addr_info, "field 'll_addr_info'", LinearLayout.class);
    view7f090263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are bound only for clicks, so the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.ll_positon, "method 'onClick'");
    view7f08013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onClick'");
    view7f080140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onClick'");
    view7f080251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_way, "method 'onClick'");
    view7f080252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    view7f08049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit view goes to the same onClick, so inside the activity only the view id separates
    // submitting from opening a picker row.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    view7f080123 = view;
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
    // Reads the target into a local first so the check and the clearing work on one reference. A
    // second call finds null and throws instead of clearing twice.
    BiddingAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; activity code that touches these fields after
    // unbind sees null.
    target.recy_pics = null;
    target.ed_title = null;
    target.ed_num = null;
    target.ed_price = null;
    target.tv_positon = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_way = null;
    target.tv_date = null;
    target.ed_info = null;
    target.ed_desc = null;
    target.et_demand = null;
    target.tv_name = null;
    target.tv_user_info = null;
    target.tv_addr = null;
    target.tv_select_addr = null;
    target.ll_addr_info = null;

    // Each listener is removed before its reference is dropped, because every anonymous listener
    // captures the activity and would keep it reachable from the view.
    view7f0802b4.setOnClickListener(null);
    view7f0802b4 = null;
    view7f090263.setOnClickListener(null);
    view7f090263 = null;
    view7f08013f.setOnClickListener(null);
    view7f08013f = null;
    view7f080140.setOnClickListener(null);
    view7f080140 = null;
    view7f080251.setOnClickListener(null);
    view7f080251 = null;
    view7f080252.setOnClickListener(null);
    view7f080252 = null;
    view7f08049b.setOnClickListener(null);
    view7f08049b = null;
    view7f080123.setOnClickListener(null);
    view7f080123 = null;
  }
}
