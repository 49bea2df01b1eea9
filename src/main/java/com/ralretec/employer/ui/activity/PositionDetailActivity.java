/*
 * Shows one position under three tabs, details, its interview list and a nearby list, each a
 * fragment stacked in the same container. Tabs switch by hiding all three fragments and showing
 * one. initView reads position_id and position_state, creates the fragments, removes any the
 * framework restored into the container, adds the new ones, loads the details and selects the
 * starting tab. Taps on the three tab rows go to selectTab, which also marks the chosen tab's text
 * as selected and shows only its underline.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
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
import com.ralretec.employer.base.BaseFragment;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.InterviewsPresenter;
import com.ralretec.employer.ui.fragment.InterviewsListFragment;
import com.ralretec.employer.ui.fragment.NearbyListFragment;
import com.ralretec.employer.ui.fragment.PositionDetailFragment;
import com.ralretec.employer.util.ShareUtil;
import com.ralretec.employer.widget.CustomShapeDialog;

@Route(path = "/app/Position_Detail")
public class PositionDetailActivity extends BaseYsbActivity<InterviewsPresenter> {

    @Override
    protected int layoutId() {
        return R.layout.activity_position_detail;
    }

    @Override
    protected String initTitleContent() {
        return "职位详情";
    }

    @BindView(R.id.tv_item_1)
    TextView tv_item_1;
    @BindView(R.id.tv_item_2)
    TextView tv_item_2;
    @BindView(R.id.tv_item_3)
    TextView tv_item_3;
    @BindView(R.id.v_item_1)
    View v_item_1;
    @BindView(R.id.v_item_2)
    View v_item_2;
    @BindView(R.id.v_item_3)
    View v_item_3;

    private PositionDetailFragment hometab1;
    private InterviewsListFragment hometab2;
    private NearbyListFragment hometab3;

    private FragmentManager manager;

    private int id;
    /**
     * From position_state: 0 opens the details tab, any other value opens the interview tab, and 1
     * also calls updataState on the interview fragment.
     */
    private int state;

    private CustomShapeDialog shapeDailog;
    private ShareUtil shareutil;

    @OnClick({R.id.rl_item_1, R.id.rl_item_2, R.id.rl_item_3})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_item_1: // 职位详情
                selectTab(0);
                break;
            case R.id.rl_item_2: // 面试列表
                selectTab(1);
                break;
            case R.id.rl_item_3:
                selectTab(2);
                break;
        }
    }

    /**
     * 0 and 1 pick the first two tabs; any other value falls through to the third.
     */
    private void selectTab(int position) {
        tv_item_1.setSelected(position == 0);
        v_item_1.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        tv_item_2.setSelected(position == 1);
        v_item_2.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        tv_item_3.setSelected(position == 2);
        v_item_3.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        BaseFragment fragment;
        if (position == 0) {
            fragment = hometab1;
        } else if (position == 1) {
            fragment = hometab2;
        } else {
            fragment = hometab3;
        }

        // commitAllowingStateLoss lets a switch go ahead even after state is saved, at the cost of
        // the switch being lost if that state is restored.
        hideAllFragment().show(fragment).commitAllowingStateLoss();
    }

    /**
     * Returns an uncommitted transaction with all three tabs hidden; the caller adds the show and
     * commits, so hiding and showing happen as one transaction.
     */
    private FragmentTransaction hideAllFragment() {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.hide(hometab1);
        fragmentTransaction.hide(hometab2);
        fragmentTransaction.hide(hometab3);
        return fragmentTransaction;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl_container) {
        Intent intent = getIntent();
        id = intent.getIntExtra("position_id", 0);
        state = getIntent().getIntExtra("position_state", 0);

        manager = getSupportFragmentManager();

        hometab1 = PositionDetailFragment.getInstance();
        hometab2 = InterviewsListFragment.getInstance(id);
        hometab3 = NearbyListFragment.getInstance();


        FragmentTransaction transaction = manager.beginTransaction();
        // After a restore the framework re-creates the old fragments in fl_fragment; removing them
        // in the same transaction that adds the new three leaves only fresh instances.
        if (savedInstanceState != null && manager.getFragments() != null) {
            for (Fragment f : manager.getFragments()) {
                if (f != null && f.getId() == R.id.fl_fragment) {
                    transaction.remove(f);
                }
            }
        }
        // hometab3 is added without a hide; selectTab, called just after, hides all three and
        // shows the chosen one.
        transaction
                .add(R.id.fl_fragment, hometab1)
                .add(R.id.fl_fragment, hometab2)
                .add(R.id.fl_fragment, hometab3)
                .hide(hometab2)
                .show(hometab1)
                .commit();
        hometab1.loadInfo(id);
        // Its transaction is committed after the adds above, so the hide/show runs once the
        // fragments are in place.
        selectTab(state == 0 ? 0 : 1);
        if (state == 1) {
            // Inside this branch state is 1, so the argument is always 0.
            hometab2.updataState(state == 1 ? 0 : 1);
        }
    }

}
