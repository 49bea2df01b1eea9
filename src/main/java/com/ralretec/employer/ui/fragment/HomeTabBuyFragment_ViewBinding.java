/*
 * Connects HomeTabBuyFragment to its inflated layout. The constructor looks up each annotated view
 * by id and stores it in the matching fragment field. It also attaches a DebouncingOnClickListener
 * to each of the six click targets, and each one forwards to target.onClick. The fragment's fields
 * and handlers only work between this constructor and unbind. unbind nulls those fields and
 * detaches the listeners, so the fragment keeps no views after teardown.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

public class HomeTabBuyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a second call is detected.
   */
  private HomeTabBuyFragment target;

  /**
   * Each view that received a listener is kept in its own field, so unbind can remove that
   * listener later.
   */
  private View view2131297856;

  private View view2131297857;

  private View view2131297333;

  private View view2131297334;

  private View view2131296976;

  private View view2131297352;

  @UiThread
  public HomeTabBuyFragment_ViewBinding(final HomeTabBuyFragment target, View source) {
    this.target = target;

    View view;
    target.ll_type_1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'll_type_1'", LinearLayout.class);
    target.ll_type_2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'll_type_2'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type_1, "field 'tv_type_1' and method 'onClick'");
    target.tv_type_1 = Utils.castView(view, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
    view2131297856 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // A fast double tap on a tab or buy button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_2, "field 'tv_type_2' and method 'onClick'");
    target.tv_type_2 = Utils.castView(view, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
    view2131297857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.ll_status_1 = Utils.findRequiredViewAsType(source, R.id.ll_status_1, "field 'll_status_1'", LinearLayout.class);
    target.tv_status_1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'tv_status_1'", TextView.class);
    target.ll_status_2 = Utils.findRequiredViewAsType(source, R.id.ll_status_2, "field 'll_status_2'", LinearLayout.class);
    target.tv_status_2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'tv_status_2'", TextView.class);
    // tv_buy, tv_buy_2, ll_xieyi and tv_check_detail receive listeners only, with no fragment
    // field, matching the ids in the fragment's @OnClick list.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_2, "method 'onClick'");
    view2131297334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'onClick'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "method 'onClick'");
    view2131297352 = view;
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
    HomeTabBuyFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any fragment code that touches the bound views, such as refreshUI
    // or updateUI called from a late presenter result, would hit null fields.
    target.ll_type_1 = null;
    target.ll_type_2 = null;
    target.recycler = null;
    target.tv_price_2 = null;
    target.tv_tip = null;
    target.tv_type_1 = null;
    target.tv_type_2 = null;
    target.tv_content = null;
    target.img_check = null;
    target.ll_status_1 = null;
    target.tv_status_1 = null;
    target.ll_status_2 = null;
    target.tv_status_2 = null;

    // Removing each listener before dropping the reference keeps the views from calling back into
    // the fragment after teardown.
    view2131297856.setOnClickListener(null);
    view2131297856 = null;
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131297334.setOnClickListener(null);
    view2131297334 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;
  }
}
