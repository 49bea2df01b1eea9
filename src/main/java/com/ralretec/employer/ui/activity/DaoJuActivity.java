/*
 * Shows two pages, the item library and its usage history, in a ViewPager driven by a sliding tab
 * bar, with each tab taking half the screen width.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.ui.fragment.DaoJuRecordFragment;
import com.ralretec.employer.ui.fragment.DaoJuUsedRecordFragment;
import com.ralretec.employer.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/mDaoJuActivity")
public class DaoJuActivity extends BaseYsbActivity<OrderDetailPresenter> {

    /**
     * The tab titles must match the fragments list in count and order, since tab i selects page i.
     */
    private String[] tabs = {"道具库", "使用历史"};
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tl_order_status)
    SlidingTabLayout tl_order_status;

    @Override
    protected String initTitleContent() {
        return "道具库";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {

        DaoJuRecordFragment empolyCompanyDataFragment = DaoJuRecordFragment.getInstance();
        DaoJuUsedRecordFragment empolyCompanyServerFragment = DaoJuUsedRecordFragment.getInstance();
        fragments.add(empolyCompanyDataFragment);
        fragments.add(empolyCompanyServerFragment);



        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(viewPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
        // fragment.
        viewpager.setOffscreenPageLimit(2);

        // Half the screen width in pixels is converted to dp for the tab width. For example, 1080
        // px at density 3 gives 540 px, which is 180 dp, so the two tabs fill the width.
        tl_order_status.setTabWidth(ConvertUtils.px2dp(ScreenUtil.getScreenWidth(this)/2));
        // Called after the adapter is set, because the tab layout builds its tabs from the pager's
        // pages.
        tl_order_status.setViewPager(viewpager, tabs);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_daoju;
    }
}
