/*
 * Shows an employer statistics screen with a dark title bar and a status bar tinted to match.
 * initView only restyles the title bar with a dark background, white title text and a white back
 * icon. initRootStatus applies the matching status bar colour.
 */
package com.ralretec.employer.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.widget.CircleImageView;

@Route(path = "/app/EMPLOY_DATA")
public class EmployDataActivity extends BaseYsbActivity {
    /**
     * Each field below is bound by id from activity_employ_data, and a missing id makes binding
     * fail.
     */
    @BindView(R.id.iv_head)
    CircleImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_join_day)
    TextView tv_join_day;
    @BindView(R.id.tv_employ_money_count)
    TextView tv_employ_money_count;
    @BindView(R.id.tv_employ_person_count)
    TextView tv_employ_person_count;
    @BindView(R.id.tv_longterm_count)
    TextView tv_longterm_count;
    @BindView(R.id.tv_temporary_count)
    TextView tv_temporary_count;
    @BindView(R.id.tv_succ_invite)
    TextView tv_succ_invite;
    @BindView(R.id.tv_succ_pay_employ)
    TextView tv_succ_pay_employ;
    @BindView(R.id.tv_succ_pay_service)
    TextView tv_succ_pay_service;
    @BindView(R.id.tv_succ_recharge)
    TextView tv_succ_recharge;
    @BindView(R.id.tv_succ_withdraw)
    TextView tv_succ_withdraw;
    @BindView(R.id.tv_succ_withdraw_fee)
    TextView tv_succ_withdraw_fee;

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.employ_data_ui_title);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        // mTitleBar comes from the base activity, and this colour is the same one initRootStatus
        // uses for the status bar.
        mTitleBar.setTitleBackground(new ColorDrawable(ResourceUtil.getColor(R.color.common_color_373b47)));
        mTitleBar.setTitleTextColor(ResourceUtil.getColor(R.color.white));
        mTitleBar.setBackIconView(ResourceUtil.getDrawable(R.mipmap.nav_ic_back_white));
    }
    @Override
    public void initRootStatus() {
        // fitsSystemWindows(true) pads the content below the status bar, so the title bar is not
        // drawn underneath it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.common_color_373b47).init();
    }
    @Override
    protected int layoutId() {
        return R.layout.activity_employ_data;
    }
}
