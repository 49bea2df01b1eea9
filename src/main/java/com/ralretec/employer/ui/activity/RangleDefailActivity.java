/*
 * Shows three tabs in a ViewPager tied to a sliding tab strip whose labels can carry a count. Each
 * tab is a RangleDefailFragment for the same oid, with kinds 1, 2 and 3.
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
import com.ralretec.employer.presenter.HomePresenter;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.ui.fragment.RangleDefailFragment;
import com.ralretec.employer.ui.view.MySlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mRangleDefailActivity")
public class RangleDefailActivity extends BaseYsbActivity<HomePresenter> {
    @BindView(R.id.tl_order_status)
    MySlidingTabLayout tl_order_status;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private String[] tabs = {"工作区域内", "工作区域外", "未在岗"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Id from the "oid" extra, -1 when absent, passed unchanged to all three fragments.
     */
    int oid;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {
        oid = getIntent().getIntExtra("oid", -1);
        RangleDefailFragment f1 = RangleDefailFragment.getInstance(1, oid);
        RangleDefailFragment f2 = RangleDefailFragment.getInstance(2, oid);
        RangleDefailFragment f3 = RangleDefailFragment.getInstance(3, oid);
        fragments.add(f1);
        fragments.add(f2);
        fragments.add(f3);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit of 3 keeps all three pages loaded while switching tabs.
        viewpager.setOffscreenPageLimit(3);
        tl_order_status.setViewPager(viewpager, tabs);
    }

    @Override
    protected String initTitleContent() {
        return "围栏情况";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_rangledefail;
    }

    /**
     * index is 1-based, like the kinds passed to getInstance. For example, num 5 with index 2
     * labels the second tab "工作区域外(5)", while num 0 or below restores the bare label.
     */
    public void upDateTitleNum(int num, int index) {
        String s = tabs[index - 1] + (num <= 0 ? "" : "(" + num + ")");
        tl_order_status.updateTabContent(index - 1, s);
    }
}
