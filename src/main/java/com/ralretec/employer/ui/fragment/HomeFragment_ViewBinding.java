/*
 * Connects HomeFragment to its layout: the constructor looks up each required view in source and
 * stores it in the fragment's field, and for the six clickable views it also keeps the view here
 * and installs a debounced listener that calls target.onClick. unbind reverses both steps, nulling
 * the fragment's fields and then detaching the listeners from the kept views, and can run only
 * once. All six clicks reach one onClick, so the fragment must tell them apart by view id.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;

/**
 * Binds HomeFragment's title bar and its four tabs, and sends clicks on the tabs, btn_service and
 * img_call_phone to target.onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This and the five fields below keep the clickable views only so unbind can still reach them
   * and remove their listeners after the fragment's fields are cleared.
   */
  private View viewBtnService;

  private View viewImgCallPhone;

  private View viewLlTab1;

  private View viewLlTab2;

  private View viewLlTab3;

  private View viewLlTab4;

  /**
   * Only the two-argument form exists here, so the caller always supplies the root view to search.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    // Stored so unbind can clear the same fragment; once nulled it marks the binding as released.
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.btn_service, "field 'btn_service' and method 'onClick'");
    // findRequiredView locates the view by id and castView checks its type, so one lookup serves
    // both the field and the listener; a wrong type throws with the field description.
    target.btn_service = Utils.castView(view, R.id.btn_service, "field 'btn_service'", TextView.class);
    viewBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so target.onClick receives btn_service itself and can branch on
        // its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_call_phone, "field 'img_call_phone' and method 'onClick'");
    target.img_call_phone = Utils.castView(view, R.id.img_call_phone, "field 'img_call_phone'", ImageView.class);
    viewImgCallPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four tab containers follow the same pattern, and their listeners share onClick with
    // btn_service and img_call_phone.
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'll_tab_1' and method 'onClick'");
    target.ll_tab_1 = Utils.castView(view, R.id.ll_tab_1, "field 'll_tab_1'", LinearLayout.class);
    viewLlTab1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'll_tab_2' and method 'onClick'");
    target.ll_tab_2 = Utils.castView(view, R.id.ll_tab_2, "field 'll_tab_2'", LinearLayout.class);
    viewLlTab2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_3, "field 'll_tab_3' and method 'onClick'");
    target.ll_tab_3 = Utils.castView(view, R.id.ll_tab_3, "field 'll_tab_3'", LinearLayout.class);
    viewLlTab3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_4, "field 'll_tab_4' and method 'onClick'");
    target.ll_tab_4 = Utils.castView(view, R.id.ll_tab_4, "field 'll_tab_4'", LinearLayout.class);
    viewLlTab4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab titles and descriptions are bound as fields only and get no click listener.
    target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    target.tv_tab_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_3, "field 'tv_tab_3'", TextView.class);
    target.tv_tab_4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_4, "field 'tv_tab_4'", TextView.class);
    target.tv_tab_des_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_des_1, "field 'tv_tab_des_1'", TextView.class);
    target.tv_tab_des_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_des_2, "field 'tv_tab_des_2'", TextView.class);
    target.tv_tab_des_3 = Utils.findRequiredViewAsType(source, R.id.tv_tab_des_3, "field 'tv_tab_des_3'", TextView.class);
    target.tv_tab_des_4 = Utils.findRequiredViewAsType(source, R.id.tv_tab_des_4, "field 'tv_tab_des_4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Nulling this.target right after the check makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target has already been nulled.
    target.title = null;
    target.btn_service = null;
    target.img_call_phone = null;
    target.ll_tab_1 = null;
    target.ll_tab_2 = null;
    target.ll_tab_3 = null;
    target.ll_tab_4 = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tab_3 = null;
    target.tv_tab_4 = null;
    target.tv_tab_des_1 = null;
    target.tv_tab_des_2 = null;
    target.tv_tab_des_3 = null;
    target.tv_tab_des_4 = null;

    // The listeners are removed so the views no longer hold the fragment.
    viewBtnService.setOnClickListener(null);
    // Each kept view is nulled after its listener is removed, dropping the binding's own reference
    // to it.
    viewBtnService = null;
    viewImgCallPhone.setOnClickListener(null);
    viewImgCallPhone = null;
    viewLlTab1.setOnClickListener(null);
    viewLlTab1 = null;
    viewLlTab2.setOnClickListener(null);
    viewLlTab2 = null;
    viewLlTab3.setOnClickListener(null);
    viewLlTab3 = null;
    viewLlTab4.setOnClickListener(null);
    viewLlTab4 = null;
  }
}
