/*
 * Lists candidate people for one order in two tabs and collects the ones the user ticks, then
 * hands them to the next screen. initView reads the order id and the daily invite count from the
 * intent. It builds two CanYaoQingPsonFragment pages with indices 1 and 2 and adds a hidden
 * SearchCanPsonFragment, which tv_search shows and the back key hides. The selection lives in
 * id_psonBeanMap, keyed by person id; putDate and removedate change it, an EventBus event replaces
 * it whole, and tv_totalCheck is rewritten after each change. currentFragment follows the visible
 * page, so the filter dialog and the back handler act on that page.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CanYaoQingPsonBean;
import com.ralretec.employer.bean.SerializableMap;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.ui.fragment.CanYaoQingPsonFragment;
import com.ralretec.employer.ui.fragment.SearchCanPsonFragment;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.ShuaiCheckDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 可邀请人员
 */
@Route(path = "/app/CANYAOQINGPSON")
public class CanYaoQingPsonActivity extends BaseYsbActivity<OrderDetailPresenter> implements OnTabSelectListener {

    /**
     * Tied to viewpager in initView, so tab taps and page swipes stay in step.
     */
    @BindView(R.id.tl_order_status)
    SlidingTabLayout tl_order_status;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_lookDaiYaoQPson)
    TextView tv_lookDaiYaoQPson;
    @BindView(R.id.tv_totalCheck)   //已选个数
    TextView tv_totalCheck;
    @BindView(R.id.tv_canSendNum)
    TextView tv_canSendNum;
    /**
     * Added once in initView and then only shown or hidden, never replaced; its data is cleared by
     * clearDate when back hides it.
     */
    SearchCanPsonFragment mSearchCanPsonFragment;
    /**
     * A 1-based tab index: pager position 0 maps to 1 and position 1 maps to 2, the same numbers
     * given to getInstance.
     */
    public int currentIndex = 1;
    /**
     * The order must match fragments: the first title labels the getInstance(1) page.
     */
    private String[] tabs = {"人才库", "设你为老板"};
    private List<Fragment> fragments = new ArrayList<>();
    public CanYaoQingPsonFragment currentFragment;
    /**
     * Keyed by person id, so ticking the same person twice keeps a single entry.
     */
    public HashMap<Integer, CanYaoQingPsonBean.PersonnelBean> id_psonBeanMap = new HashMap<>();
    public int oid;  // 订单的ID

    @Override
    public int layoutId() {
        return R.layout.activity_canyaoqingpson;
    }

    @Override
    protected String initTitleContent() {
        return "可邀请人员";
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentContainer) {
        mSearchCanPsonFragment = new SearchCanPsonFragment();
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // risk that it is lost if the activity is recreated. The fragment is added under
        // root_parent and starts hidden.
        getSupportFragmentManager().beginTransaction().add(R.id.root_parent, mSearchCanPsonFragment, SearchCanPsonFragment.class.getSimpleName()).hide(mSearchCanPsonFragment).commitAllowingStateLoss();

        mTitleBar.setRightButtonText("筛选");
        // Each dialog choice is stored in isCheckItem1 and applied only to currentFragment, so the
        // other tab keeps its previous filter.
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                // The last stored choice is passed into setTextColor each time the dialog opens.
                new ShuaiCheckDialog(CanYaoQingPsonActivity.this)
                        .setTextColor(isCheckItem1)
                        .setListener(new ShuaiCheckDialog.OnItemClickListener() {
                            @Override
                            public void onCancle() {   //显示可接单，不可接单
                                isCheckItem1 = true;
                                currentFragment.showShuaiXuan(true);
                            }

                            @Override
                            public void onSure() {  //显示可接单
                                isCheckItem1 = false;
                                currentFragment.showShuaiXuan(false);
                            }
                        }).show();
            }
        });

        // Falls back to 0 when the intent carries no ORDER_ID extra; without recharge_num the
        // label below reads 0.
        oid = getIntent().getIntExtra("ORDER_ID", 0);
        int recharge_num = getIntent().getIntExtra("recharge_num", 0);
        tv_canSendNum.setText("每日可发送 " + recharge_num + " 次邀请，邀请人数不限");
        // The page listener below is added after the adapter is set and is not told about the
        // first page, so currentFragment must start as that page here.
        currentFragment = CanYaoQingPsonFragment.getInstance(1);
        fragments.add(currentFragment);
        fragments.add(CanYaoQingPsonFragment.getInstance(2));

        ViewPagerAdapter mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(mPagerAdapter);
        // A limit of tabs.length, which is 2, keeps the off-screen page alive instead of
        // destroying it when the user switches tabs.
        viewpager.setOffscreenPageLimit(tabs.length);
        // LinkMovementMethod makes the link spans in this text clickable.
        tv_lookDaiYaoQPson.setMovementMethod(LinkMovementMethod.getInstance());
        tl_order_status.setViewPager(viewpager, tabs);
        tl_order_status.setOnTabSelectListener(this);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Turns ViewPager's 0-based position into the 1-based tab index; for example,
                // swiping to position 1 sets currentIndex to 2.
                currentIndex = i + 1;   //0--1
                mSearchCanPsonFragment.setCurrentIndex(i, oid);
                currentFragment = (CanYaoQingPsonFragment) fragments.get(i);
                // autoRefresh runs on the newly shown page each time it becomes selected.
                currentFragment.autoRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.tv_lookDaiYaoQPson, R.id.tv_allCheck, R.id.tv_sure, R.id.tv_search})  //tv_allCheck 全部邀请 ，tv_sure 勾选邀请
    public void onClick(View view) {
        // tv_sure and tv_lookDaiYaoQPson share one path that needs a non-empty selection.
        // tv_allCheck skips that check and sends an empty map along with the order id.
        switch (view.getId()) {
            case R.id.tv_sure:  //勾选邀请
            case R.id.tv_lookDaiYaoQPson: //查看带邀请人员
                // With nothing selected, a dialog whose buttons do nothing is shown and the user
                // stays on this screen.
                if (id_psonBeanMap.size() == 0) {
                    new CustomCommonDialog(this).setContent("请选择需要邀请的雇员或者全部选择").setSure("确定").setListener(new CustomCommonDialog.OnItemClickListener() {
                        @Override
                        public void onCancle() {

                        }

                        @Override
                        public void onSure() {

                        }
                    }).show();
                    return;
                }
                // The selection is wrapped in a SerializableMap and passed with oid to the next
                // screen.
                SerializableMap serializableMap = new SerializableMap();
                serializableMap.setId_psonBeanMap(id_psonBeanMap);
                IntentManager.intentToWaitYaoQingPsonActivity(serializableMap, oid);  //oid 订单id
                break;
            case R.id.tv_allCheck:
                SerializableMap serializableMap2 = new SerializableMap();
                IntentManager.intentToWaitYaoQingPsonActivity(serializableMap2, oid);
                break;
            case R.id.tv_search:
                // Gives the search page the current 1-based tab and the order id before showing it
                // over the tabs.
                mSearchCanPsonFragment.setCurrentIndex(currentIndex, oid);
                getSupportFragmentManager().beginTransaction().show(mSearchCanPsonFragment).commitAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the search page is visible: it hides that page, clears its
        // data and refreshes the current tab. In every other case the base class handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && mSearchCanPsonFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().hide(mSearchCanPsonFragment).commitAllowingStateLoss();
            mSearchCanPsonFragment.clearDate();
            currentFragment.autoRefresh();  //刷新当前的
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For example, ticking ids 5 and 8 and then 5 again leaves two entries, and the label shows 2.
     */
    public void putDate(CanYaoQingPsonBean.PersonnelBean personnelBean) {
        id_psonBeanMap.put(personnelBean.getId(), personnelBean); //key  是雇员的id
        tv_totalCheck.setText("当前已选：" + id_psonBeanMap.size() + "人");
    }

    /**
     * id is boxed to Integer to match the map keys; an id that is not in the map changes nothing,
     * but the label is still rewritten.
     */
    public void removedate(int id) {
        id_psonBeanMap.remove(id); //key  是雇员的id
        tv_totalCheck.setText("当前已选：" + id_psonBeanMap.size() + "人");
    }

    /**
     * Starts true, the same value onCancle sets, and the first filter dialog receives it.
     */
    boolean isCheckItem1 = true;

    @Override
    public void onEventMainThread(EventBusParams messageEvent) {
        if ("EVENT_KEY_YaoQing".equals(messageEvent.key)) {
            // The cast checks only that the object is a HashMap; its key and value types are not
            // checked at runtime.
            id_psonBeanMap = (HashMap<Integer, CanYaoQingPsonBean.PersonnelBean>) messageEvent.object;
            tv_totalCheck.setText("当前已选：" + id_psonBeanMap.size() + "人");
            ((CanYaoQingPsonFragment) fragments.get(0)).mAdapter.notifyDataSetChanged();
            ((CanYaoQingPsonFragment) fragments.get(1)).mAdapter.notifyDataSetChanged();
        }
    }
}
