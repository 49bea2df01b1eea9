/*
 * Shows offline orders as five tabbed list pages under a month calendar that can be collapsed.
 * Stepping through months by arrow click or calendar callback updates month and year, rewrites the
 * title and asks the presenter for that month's dates. onSuccess hands those dates back to the
 * calendar as selectable days, and picking a day sends a zero-padded date string to all five
 * lists. Dragging the bottom handle resizes the calendar between 70 and 260 dp and switches it to
 * week mode below half the full height. year, month, this_year and currentFragment are the state
 * shared by these paths.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.common.base.Joiner;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.presenter.OrderOffLinePresenter;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.ui.view.CalendarView;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderOfflineFragment extends BaseFragment<OrderOffLinePresenter> implements OnTabSelectListener, ViewPager.OnPageChangeListener, CalendarView.OnCalendarDayClickListener, CalendarView.IonItemSelectListener {
    @BindView(R.id.calendar_view)
    CalendarView calendar_view;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.view_bottom)
    ImageView view_bottom;

    /**
     * Each list page is kept in a field so onSelectDay can push a date to all five;
     * currentFragment tracks the page on screen.
     */
    private OrderOfflinListFragment all,  waiting, working, finish, cancel;
    private OrderOfflinListFragment currentFragment;
    private float curPosY = 0;
    /**
     * These heights are in pixels; dp2px runs in the field initializer, so MainApplication's
     * instance must already exist when this fragment is constructed.
     */
    private float now_height = dp2px(260),max_height = dp2px(260),min_height = dp2px(70);
    /**
     * month is 1-based; after an arrow click it can briefly be 0 or 13 until updataMonthText wraps
     * it.
     */
    private int month;
    private int year;
    /**
     * The year at view creation; the title shows a year only when the displayed year differs from
     * it.
     */
    private int this_year;
    @BindView(R.id.tl_order_status)
    SlidingTabLayout tl_order_status;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    private ViewPagerAdapter adapter;
    private String date = "";
    /**
     * Titles are matched to pages by position, so their order must follow the order of
     * fragments.add below.
     */
    private String[] tabs = new String[]{"全部", "待开工", "工作中", "已完成","已取消",};
    private List<Fragment> fragments = new ArrayList<>();
    private int currentIndex = 0;

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order_offline;
    }

    public static OrderOfflineFragment getInstance() {
        OrderOfflineFragment fragment = new OrderOfflineFragment();
        return fragment;
    }
    @Override
    protected void initFragmentView(View rootView, @Nullable Bundle savedInstanceState) {
        /** 初始化Tab切换内容 */
        all = OrderOfflinListFragment.getInstance(0);
        // Each page is built with its own code, and the add order below sets the tab positions.
        waiting = OrderOfflinListFragment.getInstance(3);
        working = OrderOfflinListFragment.getInstance(4);
        finish = OrderOfflinListFragment.getInstance(5);
        cancel = OrderOfflinListFragment.getInstance(-1);

        currentFragment = all;

        fragments.add(all);
        fragments.add(waiting);
        fragments.add(working);
        fragments.add(finish);
        fragments.add(cancel);
        adapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit equal to the page count keeps every page's fragment attached when it is scrolled
        // off screen.
        viewpager.setOffscreenPageLimit(fragments.size());

        /** 初始化Tab标题 */
        tl_order_status.setViewPager(viewpager, tabs);
        // Both the tab listener and the page listener set currentIndex and currentFragment the
        // same way, so either route leaves the same state.
        tl_order_status.setOnTabSelectListener(this);
        viewpager.addOnPageChangeListener(this);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1.
        this_year = year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        calendar_view.setYearMonth(year, month);

        addOnViewScrollListener();

        calendar_view.setOnCalendarDayClickListener(this);
        calendar_view.setListener(this);
    }

    private void addOnViewScrollListener() {
        view_bottom.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the whole gesture; consuming ACTION_DOWN is what lets
                // MOVE and UP arrive here.
                if (v.getId() == R.id.view_bottom) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:    //手指按下
                            break;
                        case MotionEvent.ACTION_UP:     //手指离开
                            // Snaps to one of the two limits at half of max_height: released at
                            // 100dp it collapses to 70dp, at 150dp it expands to 260dp.
                            updataHeight(now_height<max_height/2?min_height:max_height);
                            break;
                        case MotionEvent.ACTION_MOVE:    //手指移动
                            // getY is relative to the handle, and each move event adds it to the
                            // current height, so the height keeps growing while the finger stays
                            // below the handle's top.
                            curPosY = event.getY();
                            updataHeight(now_height+curPosY);
                            break;
                        default:
                            break;
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Clamps into the range from min_height to max_height, so a request for 300dp becomes 260dp;
     * below half of max_height the calendar shows a single week.
     */
    private void updataHeight(float height) {
        now_height = height;
        if (now_height>=max_height) now_height = max_height;
        if (now_height<=min_height) now_height = min_height;

        calendar_view.setShow_week(now_height<max_height/2);
        // The cast requires the calendar's parent to be a LinearLayout.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) calendar_view.getLayoutParams();
        linearParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearParams.height = (int) now_height;
        calendar_view.setLayoutParams(linearParams);
    }

    private void updataMonthText() {
        // Wraps out-of-range months: 0 becomes 12 of the previous year and 13 becomes 1 of the
        // next, then resends the corrected pair because setMonth got the raw value.
        if (month <= 0) {
            month = 12;
            year--;
            calendar_view.setYearMonth(year, month);
        } else if (month > 12) {
            month = 1;
            year++;
            calendar_view.setYearMonth(year, month);
        }

        // For example, month 5 of the current year shows "5月", while any other year gets its
        // number and "年" in front.
        String year_ =  "";
        if (this_year != year){
            year_ =  year +"年";
        }
        tv_month.setText(year_+month + "月");
        // Every month change requests the date list; the reply arrives in onSuccess under the flag
        // "offline_date_list".
        getPresenter().offline_date_list(year, month);
    }

    @Override
    public void onCalendarDayClick(CalendarView.Day day, int from_year, int from_month) {
        String year_ =  "";
        if (this_year != from_year){
            year_ =  from_year +"年";
        }
        tv_month.setText(year_+from_month + "月");
    }

    @Override
    public void onFailure(String flag, int code, String msg) {
        super.onFailure(flag, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String flag, Object data) {
        // Any other flag is ignored.
        switch (flag) {
            case "offline_date_list":
                List<String> list = (List<String>) data;
                // The dates are passed as one comma-joined string, such as "a,b,c"; an empty list
                // gives an empty string.
                calendar_view.setCanSelectDay(Joiner.on(",").join(list), true);
                break;
        }

    }

    @OnClick({R.id.tv_up, R.id.tv_down})
    void onClick(View v) {
        // The arrows change month first and let updataMonthText wrap it and fetch the dates.
        switch (v.getId()) {
            case R.id.tv_up:
                month--;
                calendar_view.setMonth(month);
                updataMonthText();
                break;
            case R.id.tv_down:
                month++;
                calendar_view.setMonth(month);
                updataMonthText();
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        currentIndex = position;
        currentFragment = (OrderOfflinListFragment) fragments.get(position);
        // Posts the same event with value "0" on every page change.
        EventBusManager.post("show_yindao_img", "0");
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        currentFragment = (OrderOfflinListFragment) fragments.get(position);
        EventBusManager.post("show_yindao_img", "0");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Converts dp to pixels with the application's display metrics and truncates the result toward
     * zero.
     */
    private int dp2px(float dps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, MainApplication.getInstance().getResources().getDisplayMetrics());
    }

    @Override
    public void onSelectDay(List<CalendarView.Day> dateList, int year, int month) {
        // The calendar's year and month replace the fragment's, even when no day is selected.
        this.year = year;
        this.month = month;
        // An empty list leaves the pages' dates unchanged; otherwise only the first day counts.
        // Month 3 and day 7 give year plus "-03-07".
        if (dateList.size()>0){
            int day = dateList.get(0).getDay();
            String date = year+"-"+(month<10?"0"+month:month)+"-"+(day<10?"0"+day:day);
            all.setDate(date);
            waiting.setDate(date);
            working.setDate(date);
            finish.setDate(date);
            cancel.setDate(date);
        }
    }

    @Override
    public void onUpdataMonth(int month) {
        // Only month is set; updataMonthText then wraps it into range and adjusts year.
        this.month = month;
        updataMonthText();
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        if ("order_tab_1_click".equals(params.key)) {
            if (UserUtil.getInstance().isLogin()) {
                // The current page reloads only if its adapter exists and holds no rows, while the
                // calendar dates are reloaded in every case.
                if (currentFragment.mAdapter != null && currentFragment.mAdapter.getData().size() == 0) {
                    currentFragment.autoRefresh();
                }
                getPresenter().offline_date_list(year, month);
            }
        }
    }
}
