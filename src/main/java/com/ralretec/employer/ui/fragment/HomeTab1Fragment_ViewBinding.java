/*
 * Binds HomeTab1Fragment's fields to views in source and routes clicks on six views to
 * target.onClick through debounced listeners. Of those six, only img_ryz is also a fragment field;
 * the other five are found by numeric id literals and kept only in private fields here. unbind
 * clears the fragment's fields, then removes the six listeners, and throws if called again.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.amap.api.maps.TextureMapView;
import com.ralretec.employer.R;
import com.ralretec.employer.ui.view.HomeMatchView;

/**
 * Binds HomeTab1Fragment's map, banner, tip bar and match view. onClick's annotation names its ids
 * as numbers, and the same literals are used here (res/values/public.xml pins them).
 */
public class HomeTab1Fragment_ViewBinding implements Unbinder {
  private HomeTab1Fragment target;

  /**
   * This and the five fields below hold the views that received click listeners, so unbind can
   * detach them later.
   */
  private View view7f0901af;

  private View view7f090502;

  private View view7f09006a;

  private View view7f09007c;

  private View view7f09050d;

  private View view7f090063;

  /**
   * Only the two-argument form exists here, so the caller always supplies the root view to search.
   */
  @UiThread
  public HomeTab1Fragment_ViewBinding(final HomeTab1Fragment target, View source) {
    this.target = target;

    View view;
    target.tv_msg_count = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tv_msg_count'", TextView.class);
    // The field is mMapView but the id is R.id.map, so renaming the id in the layout requires
    // changing this lookup too.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", TextureMapView.class);
    // 2131296687 in @OnClick is R.id.img_ryz, so the field and the click share one lookup.
    view = Utils.findRequiredView(source, R.id.img_ryz, "field 'img_ryz' and method 'onClick'");
    // castView checks that img_ryz is an ImageView before the listener is set.
    target.img_ryz = Utils.castView(view, R.id.img_ryz, "field 'img_ryz'", ImageView.class);
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound as fields only, and this binding sets no click handling on them.
    target.v_home_match = Utils.findRequiredViewAsType(source, R.id.v_home_match, "field 'v_home_match'", HomeMatchView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.cv_banner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cv_banner'", CardView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.rl_tip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rl_tip'", RelativeLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tv_tip_do = Utils.findRequiredViewAsType(source, R.id.tv_tip_do, "field 'tv_tip_do'", TextView.class);
    // tv_kefu, btn_invite, btn_service, tv_location and btn_employ. btn_employ sits inside
    // v_home_match, so this listener replaces the one HomeMatchView set on it.
    view = Utils.findRequiredView(source, 2131297538, "method 'onClick'");
    // These five lookups describe only the method because no field receives the view; a missing id
    // throws with that text.
    view7f090502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every listener passes the clicked view to the same onClick, so the fragment must branch on
    // the view's id to tell these apart.
    view = Utils.findRequiredView(source, 2131296362, "method 'onClick'");
    view7f09006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296380, "method 'onClick'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297549, "method 'onClick'");
    view7f09050d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup; if any id is missing the constructor throws partway, leaving the
    // fields and listeners already set in place.
    view = Utils.findRequiredView(source, 2131296355, "method 'onClick'");
    view7f090063 = view;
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
    HomeTab1Fragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy taken before this.target was nulled.
    target.tv_msg_count = null;
    target.mMapView = null;
    target.img_ryz = null;
    target.v_home_match = null;
    target.title = null;
    target.cv_banner = null;
    target.banner = null;
    target.rl_tip = null;
    target.tv_tip = null;
    target.tv_tip_do = null;

    // The listeners are removed so the views no longer hold the fragment.
    view7f0901af.setOnClickListener(null);
    // Nulling the field after removing the listener also drops the binding's hold on the view.
    view7f0901af = null;
    view7f090502.setOnClickListener(null);
    view7f090502 = null;
    view7f09006a.setOnClickListener(null);
    view7f09006a = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f09050d.setOnClickListener(null);
    view7f09050d = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }
}
