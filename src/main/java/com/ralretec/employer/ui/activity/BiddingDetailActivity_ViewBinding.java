/*
 * Fills BiddingDetailActivity's fields with views found in its layout and attaches debounced
 * listeners to four of them. Those four views are also held in this binder's own fields, so unbind
 * can later take their listeners off. unbind may run once, after which every view field it filled
 * on the activity is null again.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.ui.view.FixGridLayout;

/**
 * Binds the detail views and sends clicks from tv_release, tv_cancle, tv_edit and tv_down to onClick.
 */
public class BiddingDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. unbind sets it to null, and that null also marks the
   * binder as already unbound.
   */
  private BiddingDetailActivity target;

  /**
   * Keeps the four clickable views so unbind can remove their listeners. tv_edit has no activity
   * field, so its entry here is the only reference to it.
   */
  private View view7f0802b5;

  private View view7f080242;

  private View view7f08012d;

  private View view7f09030c;

  @UiThread
  public BiddingDetailActivity_ViewBinding(BiddingDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set or each
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BiddingDetailActivity_ViewBinding(final BiddingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing under source or the view is not of the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.ll_lable = Utils.findRequiredViewAsType(source, R.id.ll_lable, "field 'll_lable'", FixGridLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_way = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tv_way'", TextView.class);
    target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_demand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tv_demand'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_addr_detail = Utils.findRequiredViewAsType(source, R.id.tv_addr_detail, "field 'tv_addr_detail'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    // tv_down is found once as a View, cast for the activity's field, and that same instance
    // receives the listener, so field and click target cannot diverge.
    view = Utils.findRequiredView(source, R.id.tv_down, "field 'tv_down' and method 'onClick'");
    target.tv_down = Utils.castView(view, R.id.tv_down, "field 'tv_down'", TextView.class);
    view7f09030c = view;
    // The debouncing listener ignores a second click that comes before its re-enable runs on the
    // main thread, so a double tap on tv_down asks for one close dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tv_release' and method 'onClick'");
    target.tv_release = Utils.castView(view, R.id.tv_release, "field 'tv_release'", TextView.class);
    view7f0802b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are plain fields with no listeners; lookups are independent, so their position
    // between the clickable views has no effect.
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.ll_reason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'll_reason'", LinearLayout.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tv_cancle' and method 'onClick'");
    // The view with this id must be a Button or a subclass; a plain TextView here makes castView
    // throw at bind time.
    target.tv_cancle = Utils.castView(view, R.id.tv_cancle, "field 'tv_cancle'", Button.class);
    view7f080242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_edit is bound only for its click, so the activity gets no field and only this binder
    // holds the view.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view7f08012d = view;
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
    // Reads the target into a local so the null check and clearing use one reference; a second
    // call throws instead of clearing twice.
    BiddingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set; code in the activity that reads them after unbind
    // gets null.
    target.tv_title = null;
    target.tv_state = null;
    target.ll_lable = null;
    target.tv_price = null;
    target.tv_way = null;
    target.tv_end_date = null;
    target.tv_info = null;
    target.tv_demand = null;
    target.tv_content = null;
    target.tv_addr_detail = null;
    target.tv_name = null;
    target.tv_addr = null;
    target.tv_down = null;
    target.tv_release = null;
    target.tv_reason = null;
    target.ll_reason = null;
    target.rv_photo = null;
    target.tv_cancle = null;

    // Listeners come off before the references are dropped, since each anonymous listener captures
    // the activity and would keep it reachable from its view.
    view7f0802b5.setOnClickListener(null);
    view7f0802b5 = null;
    view7f080242.setOnClickListener(null);
    view7f080242 = null;
    view7f08012d.setOnClickListener(null);
    view7f08012d = null;
    view7f09030c.setOnClickListener(null);
    view7f09030c = null;
  }
}
