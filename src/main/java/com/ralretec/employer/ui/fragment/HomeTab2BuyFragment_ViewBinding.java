/*
 * Binds HomeTab2BuyFragment's eight view fields and routes clicks on the two pay images to its
 * onClick, then undoes both in unbind. The constructor needs source to hold the fragment's
 * inflated layout. unbind may run once only, and afterwards every field it bound on the fragment
 * is null.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.ralretec.employer.R;

public class HomeTab2BuyFragment_ViewBinding implements Unbinder {
  private HomeTab2BuyFragment target;

  /**
   * The clicked views are kept so unbind can detach the listeners set on them.
   */
  private View buyButtonOne;

  private View buyButtonTwo;

  @UiThread
  public HomeTab2BuyFragment_ViewBinding(HomeTab2BuyFragment target, View source) {
    this.target = target;

    View button;
    // Each lookup throws if its id is missing from source or names a view of another type.
    target.ll_banner = Utils.findRequiredViewAsType(source, R.id.ll_banner, "field 'll_banner'", LinearLayout.class);
    target.ll_type_1 = Utils.findRequiredViewAsType(source, R.id.ll_type_1, "field 'll_type_1'", LinearLayout.class);
    target.ll_type_2 = Utils.findRequiredViewAsType(source, R.id.ll_type_2, "field 'll_type_2'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_price_2 = Utils.findRequiredViewAsType(source, R.id.tv_price_2, "field 'tv_price_2'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    button = Utils.findRequiredView(source, R.id.img_ysb_wx, "method 'onClick'");
    buyButtonOne = button;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not open
    // the pay dialog twice.
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both images forward to the same onClick, which treats them alike.
    button = Utils.findRequiredView(source, R.id.img_ysb_ali, "method 'onClick'");
    buyButtonTwo = button;
    button.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTab2BuyFragment target = this.target;
    // A second call fails because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_banner = null;
    target.ll_type_1 = null;
    target.ll_type_2 = null;
    target.banner = null;
    target.recycler = null;
    target.tv_content = null;
    target.tv_price_2 = null;
    target.tv_tip = null;

    // Removing the listeners releases the anonymous classes' reference to the fragment.
    buyButtonOne.setOnClickListener(null);
    buyButtonOne = null;
    buyButtonTwo.setOnClickListener(null);
    buyButtonTwo = null;
  }
}
