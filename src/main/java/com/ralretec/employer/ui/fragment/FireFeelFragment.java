/*
 * Hosts four list pages in a ViewPager driven by a SlidingTabLayout, plus a two-way switch whose
 * value, type, is passed to the page on screen through swtchTab. current tracks that page: tab
 * taps call onTabSelect directly and swipes reach it from onPageSelected, and each change restyles
 * the tab titles and sends type again. The header tv_promitTitle is rebuilt by setSubTitle from a
 * count and a limit that callers push in through updateFirstNum.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.util.ResourceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FireFeelFragment extends BaseFragment implements OnTabSelectListener {
    @BindView(R.id.tl_order_status)
    SlidingTabLayout tl_order_status;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Switch value 0 or 1, set only in selectTab; it also picks which header format setSubTitle
     * uses.
     */
    private int type = 0;

    /**
     * One index is used for these tabs, the fragments list and both string arrays, so their orders
     * must match.
     */
    private String tabs[] = {"人才库", "黑名单", "被关注", "被拉黑"};
    /**
     * Filled from the tab layout by initTabView; until then the entries are null, so updataTab
     * cannot run earlier.
     */
    private TextView tv_tabs[] = new TextView[tabs.length];
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter adapter;
    private FireFeelListFragment all;
    private FireFeelListFragment unbegin;
    private FireFeelListFragment working;
    private FireFeelListFragment unpay;
    private FireFeelListFragment current;

    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    @BindView(R.id.tv_item_1)
    TextView tv_item_1;
    @BindView(R.id.v_item_1)
    View v_item_1;
    @BindView(R.id.tv_item_2)
    TextView tv_item_2;
    @BindView(R.id.v_item_2)
    View v_item_2;
    @BindView(R.id.tv_promitTitle)
    TextView tv_promitTitle;
    List<String> promitLists;
    List<String> tipLists;

    public static FireFeelFragment getInstance() {
        return new FireFeelFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_firefeel;
    }

    @Override
    protected void initFragmentView(View v, @Nullable Bundle savedInstanceState) {
        // tipLists is read by page index, so that array needs at least four entries.
        promitLists = Arrays.asList(getResources().getStringArray(R.array.fireFeel_promitStr));
        tipLists = Arrays.asList(getResources().getStringArray(R.array.fireFeel_tip_promitStr));
        all = FireFeelListFragment.getInstance(0);
        unbegin = FireFeelListFragment.getInstance(1);
        working = FireFeelListFragment.getInstance(2);
        unpay = FireFeelListFragment.getInstance(3);
        // current must be set before selectTab below, which calls swtchTab on it.
        current = all;
        fragments.add(current);
        fragments.add(unbegin);
        fragments.add(working);
        fragments.add(unpay);
        adapter = new ViewPagerAdapter(getFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        // A limit of four with four pages keeps every page alive, so switching tabs does not
        // rebuild them.
        viewpager.setOffscreenPageLimit(tabs.length);

        tv_tip_content.setText(tipLists.get(0));
        tl_order_status.setViewPager(viewpager, tabs);
        tl_order_status.setOnTabSelectListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Counts reset to zero on each page change until updateFirstNum sends real ones;
                // calling onTabSelect keeps current in step with swipes.
                setSubTitle(i, 0, 0);
                tv_tip_content.setText(tipLists.get(i));
                onTabSelect(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        selectTab(0);
        // initTabView fills tv_tabs and only then calls updataTab, which reads them.
        initTabView();
    }

    private void initTabView() {
        for (int i = 0; i < tabs.length; i++) {
            tv_tabs[i] = tl_order_status.getTitleView(i);
        }
        updataTab(0);
    }

    @OnClick({R.id.rl_item_1, R.id.rl_item_2})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_item_1:
                selectTab(0);
                break;
            case R.id.rl_item_2:
                selectTab(1);
                break;
        }
    }

    /**
     * Padding values are pixels; only the currentTab title gets the highlighted background, and
     * the final swtchTab passes the switch value to the page that just became current.
     */
    private void updataTab(int currentTab) {
        for (int i = 0; i < tabs.length; i++) {
            tv_tabs[i].setPadding(30, 10, 30, 10);
            if (i == currentTab) {
                tv_tabs[i].setBackground(getResources().getDrawable(R.drawable.shape_blue_ebf5ff));
            } else {
                tv_tabs[i].setBackground(getResources().getDrawable(R.drawable.rectangle_round50_gray2));
            }
        }
        current.swtchTab(type);
    }

    /**
     * The parameter hides the field; it is stored first so setSubTitle later reads the new switch
     * value.
     */
    private void selectTab(int type) {
        this.type = type;
        tv_item_1.setSelected(type == 0);
        v_item_1.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        tv_item_2.setSelected(type == 1);
        v_item_2.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        current.swtchTab(type);
    }

    @Override
    public void onResume() {
        super.onResume();
        current.autoRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    public void updateFirstNum(int firstNum, int firstMax) {
        // The index comes from the pager, so the numbers apply to the page now shown.
        setSubTitle(viewpager.getCurrentItem(), firstNum, firstMax);
    }

    @Override
    public void onTabSelect(int position) {
        current = (FireFeelListFragment) fragments.get(position);
        updataTab(position);
    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Pages 2 and 3 (with type 1, any page except 0 and 1) format their template with firstNum and
     * style the first place its digits appear; for firstNum 3, end is start plus 1. Pages 0 and 1
     * end with the count, plus a slash and the limit when firstMax is above 0, so 5 and 20 give
     * 5/20, and everything from there on is bold, larger and colored. With type 1 the header is
     * also made visible.
     */
    private void setSubTitle(int index, int firstNum, int firstMax) {
        if (type == 0) {
            if (index == 2 || index == 3) {
                String origin = String.format(promitLists.get(index), firstNum);
                int start = origin.indexOf(firstNum + "");
                int end = start + (firstNum + "").length();
                SpanUtils.with(tv_promitTitle).append(origin.substring(0, start))
                        .append(origin.substring(start, end))
                        .setForegroundColor(ResourceUtil.getColor(R.color.common_color_fd5745))
                        .setFontSize(16, true)
                        .setBold()
                        .append(origin.substring(end))
                        .create();
            }
            if (index == 0 || index == 1) {
                String num = firstNum + (firstMax > 0 ? ("/" + firstMax) : "");
                String origin1 = "人才库数量限制：" + num;
                if (index == 1)
                    origin1 = "黑名单人数：" + num;
                int start1 = origin1.indexOf(num);
                SpanUtils.with(tv_promitTitle).append(origin1.substring(0, start1))
                        .append(origin1.substring(start1))
                        .setForegroundColor(ResourceUtil.getColor(R.color.common_color_fd5745))
                        .setFontSize(16, true)
                        .setBold()
                        .create();
            }
        } else {
            tv_promitTitle.setVisibility(View.VISIBLE);
            if (index == 0 || index == 1) {
                String num = firstNum + (firstMax > 0 ? ("/" + firstMax) : "");
                String origin1 = "人才库数量限制：" + num;
                if (index == 1)
                    origin1 = "黑名单人数：" + num;
                int start1 = origin1.indexOf(num);
                SpanUtils.with(tv_promitTitle).append(origin1.substring(0, start1))
                        .append(origin1.substring(start1))
                        .setForegroundColor(ResourceUtil.getColor(R.color.common_color_fd5745))
                        .setFontSize(16, true)
                        .setBold()
                        .create();
            } else {
                String origin = String.format(promitLists.get(index), firstNum);
                int start = origin.indexOf(firstNum + "");
                int end = start + (firstNum + "").length();
                SpanUtils.with(tv_promitTitle).append(origin.substring(0, start))
                        .append(origin.substring(start, end))
                        .setForegroundColor(ResourceUtil.getColor(R.color.common_color_fd5745))
                        .setFontSize(16, true)
                        .setBold()
                        .append(origin.substring(end))
                        .create();
            }
        }
    }
}
