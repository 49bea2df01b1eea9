/*
 * Shows one status tab of the offline order list as a paged list. getInstance stores the tab's
 * status in the arguments, and initViews reads it back. loadData sends the current page, date
 * filter and status to the presenter, and the reply comes back through onSuccess under
 * "offline_order_list". That reply hands the list to the base paging logic, and for an empty
 * result from a certified account it offers a publish-order button. setDate changes the filter and
 * reloads from the first refresh.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.CompanyInfo;
import com.ralretec.employer.bean.OffLineOrderBean;
import com.ralretec.employer.presenter.OrderOffLinePresenter;
import com.ralretec.employer.ui.adapter.OffLineOrderListAdapter;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;

import java.util.List;

/**
 * 线下订单
 */

public class OrderOfflinListFragment extends BaseYsbListFragment<OrderOffLinePresenter, OffLineOrderBean> {
    /**
     * Sent with every query and put in front of the empty-list text, so a set date shows as that
     * date followed by 无工作订单.
     */
    private String date = "";
    /**
     * Status filter for this tab, read from the "STATUS" argument and defaulting to 0 when absent.
     */
    private int orderStatus;

    public static OrderOfflinListFragment getInstance(int status) {
        OrderOfflinListFragment fragment = new OrderOfflinListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("STATUS", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // getArguments is only filled when the fragment was built through getInstance.
        orderStatus = getArguments().getInt("STATUS", 0);
        // The "all" tab loads as soon as its view is built; the other tabs when first shown.
        if (orderStatus == 0) {
            onRefresh();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before the views and adapter exist, hence the null check; reloading
        // only when the list is empty keeps already loaded tabs from refetching on every switch.
        if (isVisibleToUser && mAdapter != null && mAdapter.getData().size() == 0) {
            autoRefresh();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadData() {
        super.loadData();
        // page is paging state kept by the base list fragment and advanced by it between loads.
        getPresenter().offline_order_list(page, date, orderStatus);

    }

    public void setDate(String date) {
        this.date = date;
        // Changing the date restarts the list through a refresh so earlier pages for the old date
        // are not kept.
        onRefresh();
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return new OffLineOrderListAdapter(getContext());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // The position indexes the base class's list data, so it matches the adapter's rows.
        OffLineOrderBean offLineOrderBean = getListData().get(position);
        IntentManager.intentToOrderOffLineDetailActivity(offLineOrderBean.getMid(), offLineOrderBean.getId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFailure(String type, int id, String message) {
        super.onFailure(type, id, message);
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String type, Object data) {
        switch (type) {
            case "offline_order_list":
                // The presenter is expected to deliver a List of OffLineOrderBean for this type;
                // the cast is unchecked.
                List<OffLineOrderBean> list = (List<OffLineOrderBean>) data;
                validPageAndSetData(list, date + "无工作订单", "");
                CompanyInfo companyInfo = UserUtil.getInstance().getCompanyInfo();
                // The publish button appears only when all three hold: a certified person, company
                // certification status 1, and an empty page. In every other case the empty view
                // keeps its default state.
                if (UserUtil.getInstance().hasCertificationPerson()
                        && companyInfo.getCertification_c_status() == 1
                        && list.size() == 0) {
                    setEmptyBtnVisible(true);
                    setEmptyBtnContent("发布订单");
                    getTv_empty_btn().setOnClickListener(v -> // 立即发布
                            IntentManager.intentToOrderFastBillingOfflineActivity(null));
                }
                break;
        }
    }

}
