/*
 * Hosts five order-list tabs (statuses 99, 1, 2, 3, -1) in a ViewPager linked to a
 * SlidingTabLayout, and keeps currentFragment pointing at the tab shown. Refresh calls and
 * order-tab events act only on that current list. An appeal_auth_number result sets the count of
 * pending wage-supplement requests, shows or hides a banner, and posts the count on the event bus.
 * On every tab change it posts show_yindao_img, and tab 2 also reaches the guide fragment.
 * safeHandler advances a stored server time one step per message and, on tabs 0 and 2, starts or
 * closes the current list's safe range against a start and end time.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppealBean;
import com.ralretec.employer.presenter.OrderPresenter;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;

import java.util.ArrayList;
import java.util.List;

public class OrderOnlineFragment extends BaseFragment<OrderPresenter> implements OnTabSelectListener, ViewPager.OnPageChangeListener {
    private OrderOnLineListFragment all;
    private OrderOnLineListFragment pay;
    private OrderOnLineListFragment ing;
    private OrderOnLineListFragment finish;
    private OrderOnLineListFragment cancel;
    @BindView(R.id.tl_order_status)
    SlidingTabLayout tl_order_status;
    @BindView(R.id.ll_deal)
    LinearLayout ll_deal;
    @BindView(R.id.tv_deal)
    TextView tv_deal;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Latest count from appeal_auth_number; the btn_deal click passes it to the salary-supplement
     * list page.
     */
    private int deal_num = 0;
    private ViewPagerAdapter adapter;
    /**
     * The labels line up by index with the fragments list built in initFragmentView, so tab i
     * shows the list with the i-th status.
     */
    private String[] tabs = {"默认", "待支付", "进行中", "已完结", "已取消"};
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Starts as the all tab and is reassigned by both onTabSelect and onPageSelected, so a tap and
     * a swipe leave it the same.
     */
    private OrderOnLineListFragment currentFragment;

    public static OrderOnlineFragment getInstance() {
        return new OrderOnlineFragment();
    }

    @Override
    protected void initFragmentView(View contentView, @Nullable Bundle savedInstanceState) {
        currentFragment = all = OrderOnLineListFragment.getInstance(99);
        pay = OrderOnLineListFragment.getInstance(1);
        ing = OrderOnLineListFragment.getInstance(2);
        finish = OrderOnLineListFragment.getInstance(3);
        cancel = OrderOnLineListFragment.getInstance(-1);
        fragments.add(all);
        fragments.add(pay);
        fragments.add(ing);
        fragments.add(finish);
        fragments.add(cancel);
        adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit equal to the tab count keeps every list page alive beside the current one, so
        // swiping away does not destroy a tab's loaded rows.
        viewpager.setOffscreenPageLimit(fragments.size());
        tl_order_status.setViewPager(viewpager, tabs);
        tl_order_status.setOnTabSelectListener(this);
        viewpager.addOnPageChangeListener(this);
    }

    public void autoRefresh() {
        currentFragment.autoRefresh();
    }


    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    @Override
    public void onEventMainThread(EventBusParams busParams) {
        if ("order_tab_0_click".equals(busParams.key)) {
            //点击订单标签
            if (UserUtil.getInstance().isLogin()) {
                // Each tap on the order tab while logged in asks again for the supplement count,
                // and reloads the current list only if it has no rows.
                OrderOnlineFragment.this.getPresenter().appeal_auth_number();
                if (currentFragment.mAdapter != null && currentFragment.mAdapter.getData().size() == 0) {
                    currentFragment.autoRefresh();
                }
            }
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order_online;
    }

    @OnClick({R.id.btn_deal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_deal://处理【补工资】
                IntentManager.intentToReissueSalaryListActivity(deal_num);
                break;
        }
    }

    //api
    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        switch (tag) {
            case "appeal_auth_number":
                AppealBean bean = (AppealBean) data;
                deal_num = bean.getNumber();
                // A count of 0 or less hides the banner; 3, for example, shows it with the text
                // "您有 3 条补工资申请，请点击处理".
                ll_deal.setVisibility(deal_num <= 0 ? View.GONE : View.VISIBLE);
                tv_deal.setText("您有 " + deal_num + " 条补工资申请，请点击处理");
                EventBusManager.post("EVENT_KEY_ORDER_NUMBER", deal_num);
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        currentIndex = position;
        currentFragment = (OrderOnLineListFragment) fragments.get(position);
        // "0" is posted on every change and "1" only for tab 2, so listeners end with "1" only
        // while the in-progress tab is shown.
        EventBusManager.post("show_yindao_img", "0");
        if (position == 2) {
            //进行中
            EventBusManager.post("show_yindao_img", "1");
            FragmentManager manager = getActivity().getSupportFragmentManager();
            GUideFragment guideFragment = (GUideFragment) manager.findFragmentByTag(GUideFragment.class.getSimpleName());

            guideFragment.orderListFragment(false, 2);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Index of the tab shown, kept by both selection callbacks and checked by isFitSafeRangle.
     */
    int currentIndex = 0;

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        currentFragment = (OrderOnLineListFragment) fragments.get(position);
        EventBusManager.post("show_yindao_img", "0");
        if (position == 2) {
            EventBusManager.post("show_yindao_img", "1");
            FragmentManager manager = getActivity().getSupportFragmentManager();
            GUideFragment guideFragment = (GUideFragment) manager.findFragmentByTag(GUideFragment.class.getSimpleName());

            guideFragment.orderListFragment(false, 2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * True only on tab 0 or 2 while a system config exists and the current list's needCheckUpDate
     * is not empty; every other case stops the timer.
     */
    private boolean isFitSafeRangle() {
        if (currentIndex == 0 || currentIndex == 2) {
            if (UserUtil.getInstance().getSystemConfigBean() == null) {
                return false;
            }
            if (currentFragment.needCheckUpDate.size() > 0) {
                return true;
            }
            return false;

        }
        return false;
    }

    /**
     * Built with no Looper argument, so it runs on the Looper of the thread that creates the
     * fragment.
     */
    Handler safeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (isFitSafeRangle()) {
                // The shared enclosure server_time is moved on by one per message, and the new
                // value is compared with start_time and end_time.
                int serverSecond = UserUtil.getInstance().getSystemConfigBean().getEnclosure_info().getServer_time();
                UserUtil.getInstance().getSystemConfigBean().getEnclosure_info().setServer_time(serverSecond + 1);
                int startSecond = UserUtil.getInstance().getSystemConfigBean().getEnclosure_info().getStart_time();
                int endSecond = UserUtil.getInstance().getSystemConfigBean().getEnclosure_info().getEnd_time();
                int currentServerSecond = UserUtil.getInstance().getSystemConfigBean().getEnclosure_info().getServer_time();
                if (UserUtil.getInstance().getSystemConfigBean().getEnclosure_info().getStatus() == 0) {//安全范围已经关闭
                    currentFragment.closeSafeRangle();
                    stopSafeRanglehandler();
                } else {//安全范围还在继续，

                    // Example: with a start of 100 and an end of 200, a value of 50 waits, 150
                    // starts the safe range, and 201 closes it. A value equal to 200 matches none
                    // of the branches, so nothing happens on that tick.
                    if (currentServerSecond < startSecond) {//安全范围还没开始，就等着吧

                    } else if (currentServerSecond >= startSecond && currentServerSecond < endSecond) {//安全范围开启
                        currentFragment.startSafeRangle();
                    } else if (currentServerSecond > endSecond) {//今日安全范围已经结束
                        currentFragment.closeSafeRangle();
                        stopSafeRanglehandler();
                    }
                }
            } else {
                stopSafeRanglehandler();
            }
        }
    };

    public void stopSafeRanglehandler() {
    }

}
