/*
 * Connects HomeMatchView's annotated fields and its onClick method to the views of the inflated
 * layout, and unbind undoes that connection. The constructor looks up each id under source, stores
 * the views in the target's fields, and gives each clickable view a DebouncingOnClickListener that
 * forwards to target.onClick. Clickable views are also kept in fields here so unbind can detach
 * their listeners. unbind clears those listeners and the target's fields, and may run only once.
 */
package com.ralretec.employer.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.DrawableCenterTextView;

public class HomeMatchView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private HomeMatchView target;

  /**
   * Each clickable view is held here only so unbind can remove its listener.
   */
  private View view7f090488;

  private View view7f090245;

  private View view7f09005f;

  private View view7f0902ba;

  private View view7f0902bb;

  private View view7f09004b;

  private View view7f09004f;

  /**
   * Uses the target itself as the root in which ids are looked up.
   */
  @UiThread
  public HomeMatchView_ViewBinding(HomeMatchView target) {
    this(target, target);
  }

  @UiThread
  public HomeMatchView_ViewBinding(final HomeMatchView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The
    // description string names the field in that error.
    target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    // Views with both a field and a click handler are looked up once, then cast for the field and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_employ_tip, "field 'tv_employ_tip' and method 'onClick'");
    target.tv_employ_tip = Utils.castView(view, R.id.tv_employ_tip, "field 'tv_employ_tip'", TextView.class);
    view7f090488 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a rapid repeat does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'll_release'", LinearLayout.class);
    target.ll_server_tip = Utils.findRequiredViewAsType(source, R.id.ll_server_tip, "field 'll_server_tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_company_info, "field 'layout_company_info' and method 'onClick'");
    target.layout_company_info = Utils.castView(view, R.id.layout_company_info, "field 'layout_company_info'", LinearLayout.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.img_select_1 = Utils.findRequiredViewAsType(source, R.id.img_select_1, "field 'img_select_1'", ImageView.class);
    target.img_select_2 = Utils.findRequiredViewAsType(source, R.id.img_select_2, "field 'img_select_2'", ImageView.class);
    target.img_right = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'img_right'", ImageView.class);
    target.layout_after_match = Utils.findRequiredViewAsType(source, R.id.layout_after_match, "field 'layout_after_match'", ConstraintLayout.class);
    target.tv_match_info = Utils.findRequiredViewAsType(source, R.id.tv_match_info, "field 'tv_match_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_employ, "field 'btn_employ' and method 'onClick'");
    target.btn_employ = Utils.castView(view, R.id.btn_employ, "field 'btn_employ'", DrawableCenterTextView.class);
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btn_buy' and method 'onClick'");
    target.btn_buy = Utils.castView(view, R.id.btn_buy, "field 'btn_buy'", Button.class);
    view7f09004b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views have no field in HomeMatchView; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "method 'onClick'");
    view7f0902ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_2, "method 'onClick'");
    view7f0902bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancle_match, "method 'onClick'");
    view7f09004f = view;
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
    HomeMatchView target = this.target;
    // A second call throws here instead of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so any later call stops at the guard above.
    this.target = null;

    // Dropping these references stops the target from holding the inflated views.
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_employ_tip = null;
    target.ll_release = null;
    target.ll_server_tip = null;
    target.layout_company_info = null;
    target.tv_company_name = null;
    target.img_select_1 = null;
    target.img_select_2 = null;
    target.img_right = null;
    target.layout_after_match = null;
    target.tv_match_info = null;
    target.btn_employ = null;
    target.btn_buy = null;

    // Removing each listener breaks the link from that view back to target.onClick.
    view7f090488.setOnClickListener(null);
    view7f090488 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
    view7f09004b.setOnClickListener(null);
    view7f09004b = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0902bb.setOnClickListener(null);
    view7f0902bb = null;
    view7f09004f.setOnClickListener(null);
    view7f09004f = null;
  }
}
