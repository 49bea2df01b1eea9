/*
 * Binds an OrderDetailDateFragment to the views under a given root. The constructor looks up each
 * required view by resource id, casts it to the declared widget type and stores it in the
 * fragment's fields. It also attaches debounced click listeners that all forward to the fragment's
 * single onClick method. Views that get a listener are also kept in private fields here, so unbind
 * can detach them later. The calls must come in order: construct once, then unbind once; a second
 * unbind throws, and after unbind the fragment's bound fields are null.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

/**
 * Implements Unbinder so the owner can release every reference taken in the constructor through
 * one unbind call.
 */
public class OrderDetailDateFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that the bindings
   * were already cleared.
   */
  private OrderDetailDateFragment target;

  /**
   * Clickable views kept only so unbind can remove their listeners. Several of them, such as
   * vg_yqjd and the content4, content5 and content6 texts, are never stored on the fragment, so
   * these fields are the only handle on them.
   */
  private View tv_lookYaoQingFanKui_view;
  private View tv_howUserGoodPerson_view;
  private View vg_yqjd_view;
  private View tv_state3_content4_view;
  private View tv_state1_content4_view;
  private View tv_state4_content5_view;
  private View tv_state2_content3_view;
  private View tv_state5_content4_view;
  private View tv_state6_content6_view;
  private View tv_state7_content4_view;
  private View tv_state9_content4_view;
  private View tv_long_state4_content5_view;
  private View tv_long_state3_content3_view;

  /**
   * Runs on the UI thread with source as the root of the fragment's layout. Each lookup throws an
   * exception whose message includes the description string if the id is missing from that layout
   * or the view has another type. A layout change that removes or retypes one of these ids
   * therefore fails here at bind time.
   */
  @UiThread
  public OrderDetailDateFragment_ViewBinding(final OrderDetailDateFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same lookup can be cast into a field, kept for unbind
    // and given a listener.
    View view;
    // Plain field bindings with no listener. Each lookup is independent of the others, so their
    // order does not matter.
    target.ll_state1 = Utils.findRequiredViewAsType(source, R.id.ll_state1, "field 'll_state1'", LinearLayout.class);
    target.ll_state2 = Utils.findRequiredViewAsType(source, R.id.ll_state2, "field 'll_state2'", LinearLayout.class);
    target.ll_state3 = Utils.findRequiredViewAsType(source, R.id.ll_state3, "field 'll_state3'", LinearLayout.class);
    target.ll_state4 = Utils.findRequiredViewAsType(source, R.id.ll_state4, "field 'll_state4'", LinearLayout.class);
    target.ll_state5 = Utils.findRequiredViewAsType(source, R.id.ll_state5, "field 'll_state5'", LinearLayout.class);
    target.con_state6 = Utils.findRequiredViewAsType(source, R.id.con_state6, "field 'con_state6'", ConstraintLayout.class);
    target.ll_state7 = Utils.findRequiredViewAsType(source, R.id.ll_state7, "field 'll_state7'", LinearLayout.class);
    target.ll_state9 = Utils.findRequiredViewAsType(source, R.id.ll_state9, "field 'll_state9'", LinearLayout.class);
    target.ll_state10 = Utils.findRequiredViewAsType(source, R.id.ll_state10, "field 'll_state10'", LinearLayout.class);
    target.ll_state11 = Utils.findRequiredViewAsType(source, R.id.ll_state11, "field 'll_state11'", LinearLayout.class);
    target.ll_long_state1 = Utils.findRequiredViewAsType(source, R.id.ll_long_state1, "field 'll_long_state1'", LinearLayout.class);
    target.ll_cancle_state2 = Utils.findRequiredViewAsType(source, R.id.ll_cancle_state2, "field 'll_cancle_state2'", LinearLayout.class);
    target.ll_long_state3 = Utils.findRequiredViewAsType(source, R.id.ll_long_state3, "field 'll_long_state3'", LinearLayout.class);
    target.tv_state1_content2 = Utils.findRequiredViewAsType(source, R.id.tv_state1_content2, "field 'tv_state1_content2'", TextView.class);
    target.tv_state2_content2 = Utils.findRequiredViewAsType(source, R.id.tv_state2_content2, "field 'tv_state2_content2'", TextView.class);
    target.tv_state1_content3 = Utils.findRequiredViewAsType(source, R.id.tv_state1_content3, "field 'tv_state1_content3'", TextView.class);
    target.tv_state4_content2 = Utils.findRequiredViewAsType(source, R.id.tv_state4_content2, "field 'tv_state4_content2'", TextView.class);
    target.tv_state4_content3 = Utils.findRequiredViewAsType(source, R.id.tv_state4_content3, "field 'tv_state4_content3'", TextView.class);
    target.tv_state4_content4 = Utils.findRequiredViewAsType(source, R.id.tv_state4_content4, "field 'tv_state4_content4'", TextView.class);
    target.tv_state3_content1 = Utils.findRequiredViewAsType(source, R.id.tv_state3_content1, "field 'tv_state3_content1'", TextView.class);
    target.tv_state5_content2 = Utils.findRequiredViewAsType(source, R.id.tv_state5_content2, "field 'tv_state5_content2'", TextView.class);
    target.tv_state5_content3 = Utils.findRequiredViewAsType(source, R.id.tv_state5_content3, "field 'tv_state5_content3'", TextView.class);
    target.tv_state6_content2 = Utils.findRequiredViewAsType(source, R.id.tv_state6_content2, "field 'tv_state6_content2'", TextView.class);
    target.tv_state6_content4 = Utils.findRequiredViewAsType(source, R.id.tv_state6_content4, "field 'tv_state6_content4'", TextView.class);
    target.tv_state6_content5 = Utils.findRequiredViewAsType(source, R.id.tv_state6_content5, "field 'tv_state6_content5'", TextView.class);
    target.tv_state7_content2 = Utils.findRequiredViewAsType(source, R.id.tv_state7_content2, "field 'tv_state7_content2'", TextView.class);
    target.tv_state7_content3 = Utils.findRequiredViewAsType(source, R.id.tv_state7_content3, "field 'tv_state7_content3'", TextView.class);
    target.tv_state9_content2 = Utils.findRequiredViewAsType(source, R.id.tv_state9_content2, "field 'tv_state9_content2'", TextView.class);
    target.tv_state9_content3 = Utils.findRequiredViewAsType(source, R.id.tv_state9_content3, "field 'tv_state9_content3'", TextView.class);
    target.tv_state11_content2 = Utils.findRequiredViewAsType(source, R.id.tv_state11_content2, "field 'tv_state11_content2'", TextView.class);
    target.tv_state11_content3 = Utils.findRequiredViewAsType(source, R.id.tv_state11_content3, "field 'tv_state11_content3'", TextView.class);
    target.tv_long_state4_content2 = Utils.findRequiredViewAsType(source, R.id.tv_long_state4_content2, "field 'tv_long_state4_content2'", TextView.class);
    target.tv_long_state4_content3 = Utils.findRequiredViewAsType(source, R.id.tv_long_state4_content3, "field 'tv_long_state4_content3'", TextView.class);
    target.tv_long_state4_content4 = Utils.findRequiredViewAsType(source, R.id.tv_long_state4_content4, "field 'tv_long_state4_content4'", TextView.class);
    target.tv_long_state3_content2 = Utils.findRequiredViewAsType(source, R.id.tv_long_state3_content2, "field 'tv_long_state3_content2'", TextView.class);
    target.tv_cancle_state2_content2 = Utils.findRequiredViewAsType(source, R.id.tv_cancle_state2_content2, "field 'tv_cancle_state2_content2'", TextView.class);
    // The layout view must actually be a RecyclerView, or the typed lookup throws.
    target.recycler_date = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recycler_date'", RecyclerView.class);
    // This view is both a field and a click target. It is found once without a type and then cast
    // into the field, and the description names both uses so a lookup error points at either.
    view = Utils.findRequiredView(source, R.id.tv_lookYaoQingFanKui, "field 'tv_lookYaoQingFanKui' and method 'onClick'");
    target.tv_lookYaoQingFanKui = Utils.castView(view, R.id.tv_lookYaoQingFanKui, "field 'tv_lookYaoQingFanKui'", TextView.class);
    tv_lookYaoQingFanKui_view = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main looper
    // re-enables it, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick and passes the clicked view, so the
        // fragment has to tell the sources apart itself.
        target.onClick(p0);
      }
    });
    // Only the ViewGroup type is required here, so any layout container with this id binds.
    target.vg_rcgParent = Utils.findRequiredViewAsType(source, R.id.vg_rcgParent, "field 'vg_rcgParent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_howUserGoodPerson, "field 'tv_howUserGoodPerson' and method 'onClick'");
    target.tv_howUserGoodPerson = Utils.castView(view, R.id.tv_howUserGoodPerson, "field 'tv_howUserGoodPerson'", TextView.class);
    tv_howUserGoodPerson_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // More plain field bindings, placed between the two views that are both fields and click
    // targets.
    target.tv_showPromite = Utils.findRequiredViewAsType(source, R.id.tv_showPromite, "field 'tv_showPromite'", TextView.class);
    target.vg_showRCKDynic = Utils.findRequiredViewAsType(source, R.id.vg_showRCKDynic, "field 'vg_showRCKDynic'", ViewGroup.class);
    target.vg_rcgDt = Utils.findRequiredViewAsType(source, R.id.vg_rcgDt, "field 'vg_rcgDt'", ViewGroup.class);
    target.tv_psondNum1 = Utils.findRequiredViewAsType(source, R.id.tv_psondNum1, "field 'tv_psondNum1'", TextView.class);
    target.tv_psondNum2 = Utils.findRequiredViewAsType(source, R.id.tv_psondNum2, "field 'tv_psondNum2'", TextView.class);
    target.tv_psondNum3 = Utils.findRequiredViewAsType(source, R.id.tv_psondNum3, "field 'tv_psondNum3'", TextView.class);
    target.tv_psondNum4 = Utils.findRequiredViewAsType(source, R.id.tv_psondNum4, "field 'tv_psondNum4'", TextView.class);
    target.tv_canBeYaoQing = Utils.findRequiredViewAsType(source, R.id.tv_canBeYaoQing, "field 'tv_canBeYaoQing'", TextView.class);
    // A click-only target: it has no fragment field, so the description names just the method and
    // the view is kept only in vg_yqjd_view.
    view = Utils.findRequiredView(source, R.id.vg_yqjd, "method 'onClick'");
    vg_yqjd_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every view from here to the end of the constructor follows the same click-only pattern. Each
    // must exist in the layout even though the fragment holds no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_state3_content4, "method 'onClick'");
    tv_state3_content4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state1_content4, "method 'onClick'");
    tv_state1_content4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state4_content5, "method 'onClick'");
    tv_state4_content5_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state2_content3, "method 'onClick'");
    tv_state2_content3_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state5_content4, "method 'onClick'");
    tv_state5_content4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state6_content6, "method 'onClick'");
    tv_state6_content6_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state7_content4, "method 'onClick'");
    tv_state7_content4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state9_content4, "method 'onClick'");
    tv_state9_content4_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_state4_content5, "method 'onClick'");
    tv_long_state4_content5_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long_state3_content3, "method 'onClick'");
    tv_long_state3_content3_view = view;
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
    // Reads and clears target before any other work, so a repeated unbind hits the null check and
    // throws IllegalStateException instead of running twice.
    OrderDetailDateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment stops holding views of a discarded
    // layout. Fragment code that reads these fields after unbind gets null.
    target.ll_state1 = null;
    target.ll_state2 = null;
    target.ll_state3 = null;
    target.ll_state4 = null;
    target.ll_state5 = null;
    target.con_state6 = null;
    target.ll_state7 = null;
    target.ll_state9 = null;
    target.ll_state10 = null;
    target.ll_state11 = null;
    target.ll_long_state1 = null;
    target.ll_cancle_state2 = null;
    target.ll_long_state3 = null;
    target.tv_state1_content2 = null;
    target.tv_state2_content2 = null;
    target.tv_state1_content3 = null;
    target.tv_state4_content2 = null;
    target.tv_state4_content3 = null;
    target.tv_state4_content4 = null;
    target.tv_state3_content1 = null;
    target.tv_state5_content2 = null;
    target.tv_state5_content3 = null;
    target.tv_state6_content2 = null;
    target.tv_state6_content4 = null;
    target.tv_state6_content5 = null;
    target.tv_state7_content2 = null;
    target.tv_state7_content3 = null;
    target.tv_state9_content2 = null;
    target.tv_state9_content3 = null;
    target.tv_state11_content2 = null;
    target.tv_state11_content3 = null;
    target.tv_long_state4_content2 = null;
    target.tv_long_state4_content3 = null;
    target.tv_long_state4_content4 = null;
    target.tv_long_state3_content2 = null;
    target.tv_cancle_state2_content2 = null;
    target.recycler_date = null;
    target.tv_lookYaoQingFanKui = null;
    target.vg_rcgParent = null;
    target.tv_howUserGoodPerson = null;
    target.tv_showPromite = null;
    target.vg_showRCKDynic = null;
    target.vg_rcgDt = null;
    target.tv_psondNum1 = null;
    target.tv_psondNum2 = null;
    target.tv_psondNum3 = null;
    target.tv_psondNum4 = null;
    target.tv_canBeYaoQing = null;

    // Removing the listeners drops the anonymous objects that capture the fragment, so the views
    // no longer keep it reachable; each stored view field is then nulled.
    tv_lookYaoQingFanKui_view.setOnClickListener(null);
    tv_lookYaoQingFanKui_view = null;
    tv_howUserGoodPerson_view.setOnClickListener(null);
    tv_howUserGoodPerson_view = null;
    vg_yqjd_view.setOnClickListener(null);
    vg_yqjd_view = null;
    tv_state3_content4_view.setOnClickListener(null);
    tv_state3_content4_view = null;
    tv_state1_content4_view.setOnClickListener(null);
    tv_state1_content4_view = null;
    tv_state4_content5_view.setOnClickListener(null);
    tv_state4_content5_view = null;
    tv_state2_content3_view.setOnClickListener(null);
    tv_state2_content3_view = null;
    tv_state5_content4_view.setOnClickListener(null);
    tv_state5_content4_view = null;
    tv_state6_content6_view.setOnClickListener(null);
    tv_state6_content6_view = null;
    tv_state7_content4_view.setOnClickListener(null);
    tv_state7_content4_view = null;
    tv_state9_content4_view.setOnClickListener(null);
    tv_state9_content4_view = null;
    tv_long_state4_content5_view.setOnClickListener(null);
    tv_long_state4_content5_view = null;
    tv_long_state3_content3_view.setOnClickListener(null);
    tv_long_state3_content3_view = null;
  }
}
