/*
 * Shows an offline order in two tabs, each hosted by a fragment in fl_fragment and switched by
 * hide and show, not replace. initView reads the ids from the intent and either reuses the
 * fragments found by tag after recreation or creates and adds both. selectTab updates the tab
 * indicators and which fragment is visible. Each onResume reloads both fragments with the same two
 * ids, so initView must have run first.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.ui.fragment.OrderOfflineDetailFragment;
import com.ralretec.employer.ui.fragment.OrderOfflineUserFragment;

@Route(path = "/app/OrderOffLineDetail")
public class OrderOffLineDetailActivity extends BaseYsbActivity {

    @BindView(R.id.tv_item_1)
    TextView tv_item_1;
    @BindView(R.id.v_item_1)
    View v_item_1;
    @BindView(R.id.tv_item_2)
    TextView tv_item_2;
    @BindView(R.id.v_item_2)
    View v_item_2;
    private FragmentManager manager;
    private Fragment hometab1;
    private Fragment hometab2;
    /**
     * Set to 0 and never reassigned in this class, so initView always opens the first tab.
     */
    private int state = 0;
    private int mid;
    private int id;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_offline_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_container) {
        // A missing extra defaults to 0, and that 0 is passed on to both fragments' loads.
        mid = getIntent().getIntExtra("MID", 0);
        id = getIntent().getIntExtra("order_offline_detail_id", 0);
        manager = getSupportFragmentManager();
        // Looking fragments up by tag reuses the ones the fragment manager restored after
        // recreation, instead of adding duplicates on top of them.
        Fragment restored1 = manager.findFragmentByTag("hometab1");
        Fragment restored2 = manager.findFragmentByTag("hometab2");
        hometab1 = restored1 != null ? restored1 : OrderOfflineDetailFragment.getInstance();
        ((OrderOfflineDetailFragment) hometab1).setmTitleBar(mTitleBar);
        hometab2 = restored2 != null ? restored2 : OrderOfflineUserFragment.getInstance();
        // Both fragments are added together, with the second hidden, only when neither was
        // restored.
        if (restored1 == null && restored2 == null) {
            manager.beginTransaction().add(R.id.fl_fragment, hometab1, "hometab1").add(R.id.fl_fragment, hometab2, "hometab2").hide(hometab2).show(hometab1).commit();
        }
        selectTab(state == 0 ? 0 : 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((OrderOfflineDetailFragment) hometab1).loadData(mid, id);
        ((OrderOfflineUserFragment) hometab2).load_list(mid, id);
    }

    @OnClick({R.id.rl_item_1, R.id.rl_item_2})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item_1:
                selectTab(0);
                break;
            case R.id.rl_item_2:
                selectTab(1);
                break;
        }
    }

    private void selectTab(int i) {
        tv_item_1.setSelected(i == 0);
        v_item_1.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        tv_item_2.setSelected(i == 1);
        v_item_2.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
        Fragment fragment = i == 0 ? hometab1 : hometab2;
        // commitAllowingStateLoss lets a tab switch go through even after state has been saved, at
        // the cost of losing that visibility change if the activity is then recreated.
        hideAllFragment().show(fragment).commitAllowingStateLoss();
    }

    /**
     * Returns an uncommitted transaction that hides both tabs; the caller must add a show and
     * commit it.
     */
    private FragmentTransaction hideAllFragment() {
        FragmentTransaction mFragmentTransaction = manager.beginTransaction();
        mFragmentTransaction.hide(hometab1);
        mFragmentTransaction.hide(hometab2);
        return mFragmentTransaction;
    }

    @Override
    protected String initTitleContent() {
        return "订单详情";
    }
}
