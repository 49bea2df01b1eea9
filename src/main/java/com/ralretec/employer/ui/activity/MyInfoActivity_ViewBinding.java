/*
 * Binds MyInfoActivity's views for ButterKnife. The constructor looks up each required view under
 * source, casts it, and assigns it to the activity's fields. Each of the seven clickable rows gets
 * a debouncing listener that forwards to the activity's onClick, and the row is kept in a private
 * field here. unbind clears the activity's fields and removes those listeners, and it may run only
 * once for each binding.
 */
package com.ralretec.employer.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralretec.employer.R;
import com.ralretec.employer.widget.CircleImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private MyInfoActivity target;

  /**
   * These seven row fields exist only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View viewRealCompanyAuth;

  private View viewRealNameAuth;

  private View viewBandBankCard;

  private View viewMyHeadPic;

  private View viewNickname;

  private View viewPhoneNum;

  private View viewCompanyProfile;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired lookups throw if the id is missing from the layout or the view
    // has the wrong type, so a layout change shows up here at bind time.
    target.iv_my_head_pic = Utils.findRequiredViewAsType(source, R.id.iv_my_head_pic, "field 'iv_my_head_pic'", CircleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_authentication_company = Utils.findRequiredViewAsType(source, R.id.tv_authentication_company, "field 'tv_authentication_company'", TextView.class);
    target.tv_authentication_name = Utils.findRequiredViewAsType(source, R.id.tv_authentication_name, "field 'tv_authentication_name'", TextView.class);
    target.tv_bank_card = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tv_bank_card'", TextView.class);
    // Nickname, company, real-name and bank rows are both assigned to activity fields and wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "field 'rl_nickname' and method 'onClick'");
    target.rl_nickname = Utils.castView(view, R.id.rl_nickname, "field 'rl_nickname'", RelativeLayout.class);
    viewNickname = view;
    // The debouncing listener drops a click that arrives before the previous click's handling
    // finishes, on top of the activity's own double-click guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_real_companty_authentication, "field 'rl_real_companty_authentication' and method 'onClick'");
    target.rl_real_companty_authentication = Utils.castView(view, R.id.rl_real_companty_authentication, "field 'rl_real_companty_authentication'", RelativeLayout.class);
    viewRealCompanyAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_company_r_icon = Utils.findRequiredViewAsType(source, R.id.iv_company_r_icon, "field 'iv_company_r_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_real_name_authentication, "field 'rl_real_name_authentication' and method 'onClick'");
    target.rl_real_name_authentication = Utils.castView(view, R.id.rl_real_name_authentication, "field 'rl_real_name_authentication'", RelativeLayout.class);
    viewRealNameAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_name_r_icon = Utils.findRequiredViewAsType(source, R.id.iv_name_r_icon, "field 'iv_name_r_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_band_bank_card, "field 'rl_band_bank_card' and method 'onClick'");
    target.rl_band_bank_card = Utils.castView(view, R.id.rl_band_bank_card, "field 'rl_band_bank_card'", RelativeLayout.class);
    viewBandBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_bank_card_r_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_r_icon, "field 'iv_bank_card_r_icon'", ImageView.class);
    target.rl_id_card = Utils.findRequiredViewAsType(source, R.id.rl_id_card, "field 'rl_id_card'", RelativeLayout.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The head-picture, phone and company-profile rows have no activity field, only a listener, so
    // they are kept solely in this class.
    view = Utils.findRequiredView(source, R.id.rl_my_head_pic, "method 'onClick'");
    viewMyHeadPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone_num, "method 'onClick'");
    viewPhoneNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_companyprofile, "method 'onClick'");
    viewCompanyProfile = view;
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
    MyInfoActivity target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the binding is cleared.
    target.iv_my_head_pic = null;
    target.tv_phone = null;
    target.tv_nickname = null;
    target.tv_authentication_company = null;
    target.tv_authentication_name = null;
    target.tv_bank_card = null;
    target.rl_nickname = null;
    target.rl_real_companty_authentication = null;
    target.iv_company_r_icon = null;
    target.rl_real_name_authentication = null;
    target.iv_name_r_icon = null;
    target.rl_band_bank_card = null;
    target.iv_bank_card_r_icon = null;
    target.rl_id_card = null;
    target.tv_id_card = null;
    target.tv_content = null;

    // Removing the listeners breaks the links from the views back to the activity through
    // target.onClick.
    viewNickname.setOnClickListener(null);
    viewNickname = null;
    viewRealCompanyAuth.setOnClickListener(null);
    viewRealCompanyAuth = null;
    viewRealNameAuth.setOnClickListener(null);
    viewRealNameAuth = null;
    viewBandBankCard.setOnClickListener(null);
    viewBandBankCard = null;
    viewMyHeadPic.setOnClickListener(null);
    viewMyHeadPic = null;
    viewPhoneNum.setOnClickListener(null);
    viewPhoneNum = null;
    viewCompanyProfile.setOnClickListener(null);
    viewCompanyProfile = null;
  }
}
