/*
 * Shows history orders as five swipeable pages, each an OrderOfflinListFragment built with its own
 * code from getInstance, under tabs whose labels pair with the pages by position. initView links
 * the sliding tab strip to the ViewPager, so tab taps and swipes move each other. The activity
 * itself only listens to page changes, to keep currentFragment pointing at the visible page.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.ui.fragment.OrderOfflinListFragment;

import java.util.ArrayList;
import java.util.List;

//历史订单
@Route(path = "/app/OrderOffLineHistory")
public class OrderOffLineHistoryActivity extends BaseYsbActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.tl_order_status)
    SlidingTabLayout tl_order_status;
    /**
     * Each page instance is created once in initView and then reused; all starts as the current
     * page.
     */
    private OrderOfflinListFragment all, waiting, working, finish, cancel;
    private OrderOfflinListFragment currentFragment;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ViewPagerAdapter adapter;
    /**
     * There is one label per fragment, in the order the fragments are added, so both lists must
     * keep the same length and order.
     */
    private String[] tabs = new String[]{"全部", "待开工", "工作中", "已完成", "已取消"};
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected String initTitleContent() {
        return "历史订单";
    }
    @Override
    protected int layoutId() {
        return R.layout.activity_orderoffline_history;
    }
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        // Codes pair with tabs by index: 0 for the first tab, then 3, 4, 5 and -1 for the other
        // four.
        currentFragment = all = OrderOfflinListFragment.getInstance(0);
        waiting = OrderOfflinListFragment.getInstance(3);
        working = OrderOfflinListFragment.getInstance(4);
        finish = OrderOfflinListFragment.getInstance(5);
        cancel = OrderOfflinListFragment.getInstance(-1);
        fragments.add(all);
        fragments.add(waiting);
        fragments.add(working);
        fragments.add(finish);
        fragments.add(cancel);
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps all five fragments alive, so swiping back to a
        // page does not rebuild it.
        viewpager.setOffscreenPageLimit(fragments.size());
        // The strip takes its titles from tabs, so the array's length has to match the adapter's
        // page count.
        tl_order_status.setViewPager(viewpager, tabs);
        tl_order_status.setOnTabSelectListener(this);
        viewpager.addOnPageChangeListener(this);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Index i follows the order of fragments, so this cast holds as long as only
        // OrderOfflinListFragment pages are added.
        currentFragment = (OrderOfflinListFragment) fragments.get(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
