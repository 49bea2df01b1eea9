/*
 * Binds MeFragment to its layout in one pass: views that are both fields and click targets are
 * found once, cast, stored in the fragment and given a debounced listener; field-only views are
 * looked up with their type; click-only views are found and kept here. Every listener hands the
 * clicked view to target.onClick, so that one method tells all 36 click targets apart by id.
 * unbind nulls the fragment's fields, then removes each listener through the kept views, and
 * throws on a second call.
 */
package com.ralretec.employer.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.CircleImageView;
import com.ralretec.employer.widget.TitleBar;

/**
 * Binds MeFragment's account, credit account and menu views, and sends clicks on every id named in
 * its @OnClick to target.onClick.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private MeFragment target;

  /**
   * This and the View fields below keep the 36 click targets, one per listener, so unbind can
   * remove each listener after the fragment's own fields are gone.
   */
  private View viewImgOfflineManagement;

  private View viewIvEye;

  private View viewIvEyeXinyongAccount;

  private View viewIvHead;

  private View viewLlNewFuction;

  private View viewTvActive;

  private View viewTvHelpApplyEd;

  private View viewTvLeft;

  private View viewTvOffline;

  private View viewTvOnline;

  private View viewTvRight;

  private View viewTvXinyongStatus;

  private View viewTvXinyongaccountUsed;

  private View viewVgRight;

  private View viewTvSet;

  private View viewToolbarLayout;

  private View viewTvFankui;

  private View viewTvAboutUs;

  private View viewTvRecruitManage;

  private View viewTvRecruitData;

  private View viewTvLookXinYongDefail;

  private View viewImgPositionManagement;

  private View viewImgOfflineBuy;

  private View viewImgPositionRelease;

  private View viewVgHelpUserXinYong;

  private View viewTvReissueSalary;

  private View viewRlReissueSalary;

  private View viewIvUnUsed1;

  private View viewRlAudit;

  private View viewRlDaojuku;

  private View viewTvBuy;

  private View viewTvRecharge;

  private View viewTvIncomeDetail;

  private View viewTvDrawMoney;

  private View viewRlItem44;

  private View viewRlItem55;

  /**
   * Only the two-argument form exists here, so the caller always supplies the root view to search.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout lacks the id; the description only feeds that
    // message.
    view = Utils.findRequiredView(source, R.id.img_offline_management, "field 'img_offline_management' and method 'onClick'");
    // castView checks that the found view is an ImageView; a mismatch throws with the field
    // description before any listener is set.
    target.img_offline_management = Utils.castView(view, R.id.img_offline_management, "field 'img_offline_management'", ImageView.class);
    // The same view is held both here and in the fragment's field, and unbind nulls the two
    // separately.
    viewImgOfflineManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each accepted click passes the tapped view, so onClick receives img_offline_management
        // and branches on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'iv_eye' and method 'onClick'");
    target.iv_eye = Utils.castView(view, R.id.iv_eye, "field 'iv_eye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_eye and iv_eye_xinyongAccount are separate click targets with separate ids, although both
    // reach the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_eye_xinyongAccount, "field 'iv_eye_xinyongAccount' and method 'onClick'");
    target.iv_eye_xinyongAccount = Utils.castView(view, R.id.iv_eye_xinyongAccount, "field 'iv_eye_xinyongAccount'", ImageView.class);
    viewIvEyeXinyongAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    // The cast is to the app's CircleImageView, so the layout must declare that class or a
    // subclass under iv_head.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three images are bound as fields only and get no click listener from this binding.
    target.iv_lefttoright = Utils.findRequiredViewAsType(source, R.id.iv_lefttoright, "field 'iv_lefttoright'", ImageView.class);
    target.iv_main = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'iv_main'", ImageView.class);
    target.iv_unlogin = Utils.findRequiredViewAsType(source, R.id.iv_unlogin, "field 'iv_unlogin'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_newFuction, "field 'll_newFuction' and method 'onClick'");
    // The cast is to ViewGroup, so any container class under this id passes the check.
    target.ll_newFuction = Utils.castView(view, R.id.ll_newFuction, "field 'll_newFuction'", ViewGroup.class);
    viewLlNewFuction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_un_login, rl_offline_management and rl_position_management are all checked as
    // LinearLayout, so the layout has to declare them as LinearLayout or a subclass.
    target.ll_un_login = Utils.findRequiredViewAsType(source, R.id.ll_un_login, "field 'll_un_login'", LinearLayout.class);
    target.rl_offline_management = Utils.findRequiredViewAsType(source, R.id.rl_offline_management, "field 'rl_offline_management'", LinearLayout.class);
    target.rl_position_management = Utils.findRequiredViewAsType(source, R.id.rl_position_management, "field 'rl_position_management'", LinearLayout.class);
    // scrollView must be a ScrollView and top_bar the app's TitleBar, or the casts throw.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'top_bar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_active, "field 'tv_active' and method 'onClick'");
    target.tv_active = Utils.castView(view, R.id.tv_active, "field 'tv_active'", TextView.class);
    viewTvActive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same forwarding as every other listener: the tapped tv_active goes to onClick.
        target.onClick(p0);
      }
    });
    // The text views from tv_audit_count to tv_dealing_xinyongAccount are display fields with no
    // click handling.
    target.tv_audit_count = Utils.findRequiredViewAsType(source, R.id.tv_audit_count, "field 'tv_audit_count'", TextView.class);
    target.tv_authentication_name = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'tv_authentication_name'", TextView.class);
    target.tv_daojuku_salary_count = Utils.findRequiredViewAsType(source, R.id.tv_daojuku_salary_count, "field 'tv_daojuku_salary_count'", TextView.class);
    target.tv_dealing = Utils.findRequiredViewAsType(source, R.id.tv_dealing, "field 'tv_dealing'", TextView.class);
    target.tv_dealing_xinyongAccount = Utils.findRequiredViewAsType(source, R.id.tv_dealing_xinyongAccount, "field 'tv_dealing_xinyongAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_help_applyEd, "field 'tv_help_applyEd' and method 'onClick'");
    // tv_help_applyEd is both a field and a click target, served by a single lookup.
    target.tv_help_applyEd = Utils.castView(view, R.id.tv_help_applyEd, "field 'tv_help_applyEd'", TextView.class);
    viewTvHelpApplyEd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_left and tv_right each get their own listener, and onClick receives whichever one was
    // tapped.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    viewTvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These account text fields, from tv_login_or_register to tv_not_band_card, take no clicks
    // here.
    target.tv_login_or_register = Utils.findRequiredViewAsType(source, R.id.tv_login_or_register, "field 'tv_login_or_register'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_xinyongAccount = Utils.findRequiredViewAsType(source, R.id.tv_money_xinyongAccount, "field 'tv_money_xinyongAccount'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_not_band_card = Utils.findRequiredViewAsType(source, R.id.tv_not_band_card, "field 'tv_not_band_card'", TextView.class);
    // tv_offline and tv_online are bound one after the other, each with its own listener.
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tv_offline' and method 'onClick'");
    target.tv_offline = Utils.castView(view, R.id.tv_offline, "field 'tv_offline'", TextView.class);
    viewTvOffline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tv_online' and method 'onClick'");
    target.tv_online = Utils.castView(view, R.id.tv_online, "field 'tv_online'", TextView.class);
    viewTvOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_reissue_salary_count = Utils.findRequiredViewAsType(source, R.id.tv_reissue_salary_count, "field 'tv_reissue_salary_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_unUesed2 and tv_unmoney are plain fields, and their spellings must match the fragment's
    // field names exactly for this to compile.
    target.tv_unUesed2 = Utils.findRequiredViewAsType(source, R.id.tv_unUesed2, "field 'tv_unUesed2'", TextView.class);
    target.tv_unmoney = Utils.findRequiredViewAsType(source, R.id.tv_unmoney, "field 'tv_unmoney'", TextView.class);
    // tv_xinyongStatus and tv_xinyongaccount_used are clickable fields routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_xinyongStatus, "field 'tv_xinyongStatus' and method 'onClick'");
    target.tv_xinyongStatus = Utils.castView(view, R.id.tv_xinyongStatus, "field 'tv_xinyongStatus'", TextView.class);
    viewTvXinyongStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinyongaccount_used, "field 'tv_xinyongaccount_used' and method 'onClick'");
    target.tv_xinyongaccount_used = Utils.castView(view, R.id.tv_xinyongaccount_used, "field 'tv_xinyongaccount_used'", TextView.class);
    viewTvXinyongaccountUsed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vg_normalAccountContent is a field only, while vg_right below is also clickable.
    target.vg_normalAccountContent = Utils.findRequiredViewAsType(source, R.id.vg_normalAccountContent, "field 'vg_normalAccountContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.vg_right, "field 'vg_right' and method 'onClick'");
    target.vg_right = Utils.castView(view, R.id.vg_right, "field 'vg_right'", ViewGroup.class);
    viewVgRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three vg_xinyongAccountContent containers are typed ViewGroup and get no click listener.
    target.vg_xinyongAccountContent = Utils.findRequiredViewAsType(source, R.id.vg_xinyongAccountContent, "field 'vg_xinyongAccountContent'", ViewGroup.class);
    target.vg_xinyongAccountContent_date = Utils.findRequiredViewAsType(source, R.id.vg_xinyongAccountContent_date, "field 'vg_xinyongAccountContent_date'", ViewGroup.class);
    target.vg_xinyongAccountContent_nodate = Utils.findRequiredViewAsType(source, R.id.vg_xinyongAccountContent_nodate, "field 'vg_xinyongAccountContent_nodate'", ViewGroup.class);
    // The ids below have no field and are bound for onClick only.
    view = Utils.findRequiredView(source, R.id.tv_set, "method 'onClick'");
    // Kept only so unbind can remove the listener, since the fragment has no field for this view.
    viewTvSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar_layout is clickable as a whole, so a tap on it reaches onClick with the
    // toolbar_layout view.
    view = Utils.findRequiredView(source, R.id.toolbar_layout, "method 'onClick'");
    viewToolbarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_fankui and tv_about_us are click-only and handled purely by their ids in onClick.
    view = Utils.findRequiredView(source, R.id.tv_fankui, "method 'onClick'");
    viewTvFankui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
    viewTvAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_recruit_manage and tv_recruit_data are separate targets routed to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_recruit_manage, "method 'onClick'");
    viewTvRecruitManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recruit_data, "method 'onClick'");
    viewTvRecruitData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_lookXinYongDefail is click-only and separate from the tv_xinyongStatus and
    // tv_xinyongaccount_used fields bound above.
    view = Utils.findRequiredView(source, R.id.tv_lookXinYongDefail, "method 'onClick'");
    viewTvLookXinYongDefail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_position_management, img_offline_buy and img_position_release are click-only, while
    // img_offline_management above is also a field; all four reach onClick.
    view = Utils.findRequiredView(source, R.id.img_position_management, "method 'onClick'");
    viewImgPositionManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_offline_buy, "method 'onClick'");
    viewImgOfflineBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_position_release, "method 'onClick'");
    viewImgPositionRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vg_helpUserXinYong gets the listener as a container, so taps inside it that no clickable
    // child takes reach onClick with this view.
    view = Utils.findRequiredView(source, R.id.vg_helpUserXinYong, "method 'onClick'");
    viewVgHelpUserXinYong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_reissue_salary and rl_reissue_salary are bound separately, so onClick has to handle both
    // ids.
    view = Utils.findRequiredView(source, R.id.tv_reissue_salary, "method 'onClick'");
    viewTvReissueSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reissue_salary, "method 'onClick'");
    viewRlReissueSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like every id here, iv_unUsed1 must be present in the layout or the constructor throws.
    view = Utils.findRequiredView(source, R.id.iv_unUsed1, "method 'onClick'");
    viewIvUnUsed1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_audit and rl_daojuku are click-only containers, while the tv_audit_count and
    // tv_daojuku_salary_count fields were bound above as text only.
    view = Utils.findRequiredView(source, R.id.rl_audit, "method 'onClick'");
    viewRlAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daojuku, "method 'onClick'");
    viewRlDaojuku = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_buy, tv_recharge, tv_income_detail and tv_draw_money follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_detail, "method 'onClick'");
    viewTvIncomeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_money, "method 'onClick'");
    viewTvDrawMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_item44 and rl_item55 are the last lookups; an exception at any lookup stops the
    // constructor and leaves the fields and listeners bound so far in place.
    view = Utils.findRequiredView(source, R.id.rl_item44, "method 'onClick'");
    viewRlItem44 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item55, "method 'onClick'");
    viewRlItem55 = view;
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
    // Taking a local copy and nulling this.target first means a second unbind throws at the check
    // instead of clearing the fields twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 39 fields set in the constructor are cleared, including field-only views such as
    // scrollView and top_bar.
    target.img_offline_management = null;
    target.iv_eye = null;
    target.iv_eye_xinyongAccount = null;
    target.iv_head = null;
    target.iv_lefttoright = null;
    target.iv_main = null;
    target.iv_unlogin = null;
    target.ll_newFuction = null;
    target.ll_un_login = null;
    target.rl_offline_management = null;
    target.rl_position_management = null;
    target.scrollView = null;
    target.top_bar = null;
    target.tv_active = null;
    target.tv_audit_count = null;
    target.tv_authentication_name = null;
    target.tv_daojuku_salary_count = null;
    target.tv_dealing = null;
    target.tv_dealing_xinyongAccount = null;
    target.tv_help_applyEd = null;
    target.tv_left = null;
    target.tv_login_or_register = null;
    target.tv_money = null;
    target.tv_money_xinyongAccount = null;
    target.tv_name = null;
    target.tv_not_band_card = null;
    target.tv_offline = null;
    target.tv_online = null;
    target.tv_reissue_salary_count = null;
    target.tv_right = null;
    target.tv_unUesed2 = null;
    target.tv_unmoney = null;
    target.tv_xinyongStatus = null;
    target.tv_xinyongaccount_used = null;
    target.vg_normalAccountContent = null;
    target.vg_right = null;
    target.vg_xinyongAccountContent = null;
    target.vg_xinyongAccountContent_date = null;
    target.vg_xinyongAccountContent_nodate = null;

    // The listeners are removed so the views no longer hold the fragment.
    viewImgOfflineManagement.setOnClickListener(null);
    // Listeners are removed in the order they were added, and each kept view is nulled right
    // after.
    viewImgOfflineManagement = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewIvEyeXinyongAccount.setOnClickListener(null);
    viewIvEyeXinyongAccount = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlNewFuction.setOnClickListener(null);
    viewLlNewFuction = null;
    viewTvActive.setOnClickListener(null);
    viewTvActive = null;
    viewTvHelpApplyEd.setOnClickListener(null);
    viewTvHelpApplyEd = null;
    viewTvLeft.setOnClickListener(null);
    viewTvLeft = null;
    viewTvOffline.setOnClickListener(null);
    viewTvOffline = null;
    viewTvOnline.setOnClickListener(null);
    viewTvOnline = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvXinyongStatus.setOnClickListener(null);
    viewTvXinyongStatus = null;
    viewTvXinyongaccountUsed.setOnClickListener(null);
    viewTvXinyongaccountUsed = null;
    viewVgRight.setOnClickListener(null);
    viewVgRight = null;
    // The click-only views are detached here too; they have no fragment field to clear.
    viewTvSet.setOnClickListener(null);
    viewTvSet = null;
    viewToolbarLayout.setOnClickListener(null);
    viewToolbarLayout = null;
    viewTvFankui.setOnClickListener(null);
    viewTvFankui = null;
    viewTvAboutUs.setOnClickListener(null);
    viewTvAboutUs = null;
    viewTvRecruitManage.setOnClickListener(null);
    viewTvRecruitManage = null;
    viewTvRecruitData.setOnClickListener(null);
    viewTvRecruitData = null;
    viewTvLookXinYongDefail.setOnClickListener(null);
    viewTvLookXinYongDefail = null;
    viewImgPositionManagement.setOnClickListener(null);
    viewImgPositionManagement = null;
    viewImgOfflineBuy.setOnClickListener(null);
    viewImgOfflineBuy = null;
    viewImgPositionRelease.setOnClickListener(null);
    viewImgPositionRelease = null;
    viewVgHelpUserXinYong.setOnClickListener(null);
    viewVgHelpUserXinYong = null;
    viewTvReissueSalary.setOnClickListener(null);
    viewTvReissueSalary = null;
    viewRlReissueSalary.setOnClickListener(null);
    viewRlReissueSalary = null;
    viewIvUnUsed1.setOnClickListener(null);
    viewIvUnUsed1 = null;
    viewRlAudit.setOnClickListener(null);
    viewRlAudit = null;
    viewRlDaojuku.setOnClickListener(null);
    viewRlDaojuku = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
    viewTvIncomeDetail.setOnClickListener(null);
    viewTvIncomeDetail = null;
    viewTvDrawMoney.setOnClickListener(null);
    viewTvDrawMoney = null;
    viewRlItem44.setOnClickListener(null);
    viewRlItem44 = null;
    viewRlItem55.setOnClickListener(null);
    // After this the binding holds no views and no fragment.
    viewRlItem55 = null;
  }
}
