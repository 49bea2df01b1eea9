/*
 * Shows income and expense records on six tabbed pages, one PayOrInComeFragment each, each built
 * with a code passed to getInstance. The custom sliding tab layout is linked to the ViewPager with
 * the tab labels, so it keeps tabs and pages in step.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.RevenueAndExpenditurePresenter;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.ui.fragment.PayOrInComeFragment;
import com.ralretec.employer.ui.view.MySlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 支出收入明细
 */
@Route(path = "/app/mPayOrInComeActivity")
public class PayOrInComeActivity extends BaseYsbActivity<RevenueAndExpenditurePresenter> {

    @BindView(R.id.tl_order_status)
    MySlidingTabLayout tl_order_status;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * There are six labels, matching by index the six fragments added in initView.
     */
    private String[] tabs = new String[]{"全部", "充值", "支付", "工资", "保险费", "退款"};
    private List<Fragment> fragments = new ArrayList<>();
    int currentIndex = 0;

    @Override
    protected String initTitleContent() {
        return "收支明细";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_payorincome;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        PayOrInComeFragment all, deposit, payment, wage, insurance, refund;
        // Codes by tab: 0 for the first, 1 for the second, then 10 to 13 for the remaining four;
        // they are passed to the fragments unchanged.
        all = PayOrInComeFragment.getInstance(0);
        deposit = PayOrInComeFragment.getInstance(1);
        payment = PayOrInComeFragment.getInstance(10);
        wage = PayOrInComeFragment.getInstance(11);
        insurance = PayOrInComeFragment.getInstance(12);
        refund = PayOrInComeFragment.getInstance(13);
        fragments.add(all);
        fragments.add(deposit);
        fragments.add(payment);
        fragments.add(wage);
        fragments.add(insurance);
        fragments.add(refund);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // Seven is more than the six pages, so every fragment stays alive and none is recreated
        // when swiping.
        viewpager.setOffscreenPageLimit(7);
        // The tab labels come from tabs, so its length must equal the number of fragments.
        tl_order_status.setViewPager(viewpager, tabs);
    }
}
