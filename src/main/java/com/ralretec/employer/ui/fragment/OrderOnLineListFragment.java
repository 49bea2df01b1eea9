/*
 * Shows one page-by-page list of the signed-in employer's orders for a single status, using
 * results that OrderPresenter sends back under string tags. loadData asks for an ORDER_LIST page,
 * and onSuccess gives each returned item a row type before handing the page to the base list. Row
 * buttons send cancel and collect requests, and their results come back by tag to onSuccess and
 * onFailure. The bean and currentCheckPostion fields hold the row clicked last, so the collect
 * result can update that row. An E_OrderLists event bus post, or the tab becoming visible while
 * empty, reloads the list.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OrderBean;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.bean.OrderDateInfoBean;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.presenter.OrderPresenter;
import com.ralretec.employer.ui.adapter.OrderAdapter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderOnLineListFragment extends BaseYsbListFragment<OrderPresenter, OrderBean> {

    /**
     * This is fixed at 1 here. It picks the temporary-work row layouts for the loaded items, and
     * row clicks use it to pick the temporary-work detail page.
     */
    private int employType = 1;
    /**
     * Set together with currentCheckPostion on every row-button click; the billcollect success
     * reads both to mark that row as collected and redraw it.
     */
    OrderBean bean;
    int currentCheckPostion;

    /**
     * mOrderStatus
     * 99 => 全部
     * 1 => 待支付
     * 2 => 进行中
     * 3 => 已完结
     * -1 => 已取消
     */
    private int orderStatus = 99;
    /**
     * Read by OrderOnlineFragment.isFitSafeRangle: a non-empty map on tab 0 or 2 is one condition
     * for the safe-range timer to keep acting.
     */
    public Map<Integer, OrderBean> needCheckUpDate = new HashMap<>();

    /**
     * The status goes in the arguments under STATUS and is read back in initViews, so it is set
     * before the views exist.
     */
    public static OrderOnLineListFragment getInstance(int status) {
        OrderOnLineListFragment fragment = new OrderOnLineListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("STATUS", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getmOrderStatus() {
        return orderStatus;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // getInstance always stores STATUS, so the default 0 is used only if the fragment is built
        // some other way.
        orderStatus = getArguments().getInt("STATUS", 0);
        // Only the 99 (all) tab loads at once; the other tabs wait for setUserVisibleHint to load
        // them the first time they are shown while empty.
        if (orderStatus == 99) {
            onRefresh();
        }
    }

    @Override
    protected boolean getEventBusEnable() {
        return true;
    }

    @Override
    public OrderAdapter getAdapter() {
        return new OrderAdapter();
    }

    @Override
    public void onRefresh() {
        // clearData runs before the base class starts its refresh.
        clearData();
        super.onRefresh();
    }

    @Override
    public void onEventMainThread(EventBusParams busParams) {
        if ("E_OrderLists".equals(busParams.key)) {
            autoRefresh();
        }
    }

    public void startSafeRangle() {

    }

    public void closeSafeRangle() {

    }

    @Override
    public void loadData() {
        super.loadData();
        // page comes from the base list class and is sent with the status and employType filters.
        if (UserUtil.getInstance().isLogin()) {
            getPresenter().getOrderList(orderStatus, employType, page);
        } else {
            // When no one is logged in, no request is made: validPage gets null data and the
            // empty-view text, and onEnd closes the load.
            validPage(null, ResourceUtil.getString(R.string.comm_empty_view), "");
            onEnd("");
        }
    }

    @Override
    public void onBegin(String tag) {
        // Only config and cancel requests reach the base onBegin; the start of list and collect
        // requests is not passed on.
        switch (tag) {
            case "ORDER_CONFIG":
            case "ORDER_CANCEL":
                super.onBegin(tag);
                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        switch (tag) {
            case "ORDER_LIST":
                // refreshComplete runs before any check, so it also runs when the data is null.
                refreshComplete();
                if (data == null) {
                    showNotContentError(ResourceUtil.getString(R.string.comm_empty_view));
                    return;
                }
                Pages pages = (Pages) data;
                // Item types are set and the rows passed on only when validPage accepts the page
                // data.
                if (validPage(pages.getData(), ResourceUtil.getString(R.string.comm_empty_view), "")) {
                    // Each item's type picks its row layout in OrderAdapter: its status (1 to pay, 2
                    // in progress, 3 finished, -1 cancelled as 4), plus 4 for long-term orders.
                    for (OrderBean datum : (List<OrderBean>) pages.getData()) {
                        // Worked values with employType 1: status 2 gives type 2, status 3 gives
                        // 3, and status -1 gives 4; with a non-1 employType, status 1 would give
                        // 5.
                        datum.setItemType((employType == 1 ? 0 : 4) + (datum.getStatus() == -1 ? 4 : datum.getStatus()));
                    }
                    setListData(pages.getData());
                }
                break;
            case "ORDER_CANCEL":
                // A successful cancel reloads the list, so the order shows its new status.
                autoRefresh();
                break;
            case "ORDER_CONFIG":
                OrderConfigBean bean = (OrderConfigBean) data;
                if (bean != null) {
                    // A null config is ignored; otherwise the requirement page opens with this
                    // fragment's employ type.
                    IntentManager.intentToMyJobRequirementActivity(bean, employType);
                }
                break;
            case "billcollect":
                // this.bean is the row from the last child click, so the collect flag is set
                // there, and only its position is redrawn.
                this.bean.setIs_collect_template(1);
                mAdapter.notifyItemChanged(currentCheckPostion);

                new CustomCommonDialog(getContext()).setTitle("收藏成功").setContent("收藏成功！下次发单可以在“快速发单”页面中的‘发单模板’中选择").setSure("我知道了").setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onSure() {

                    }
                }).show();
                break;
        }
    }

    @Override
    public void onFailure(String tag, int code, String data) {
        // Only list failures reach the base handler. Cancel and collect failures show the
        // message; failures of config requests are ignored.
        switch (tag) {
            case "ORDER_LIST":
                super.onFailure(tag, code, data);
                break;
            case "ORDER_CANCEL":
            case "billcollect":
                ToastUtil.show(data);
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        bean = (OrderBean) adapter.getData().get(position);
        currentCheckPostion = position;
        switch (view.getId()) {
            case R.id.tv_saferangle:
                //点击安全范围
                int statusB = 0;
                // Takes the status of the date_info entry whose oid equals enclosure_oid. If
                // several match, the last one wins; if none match, it stays 0. For example,
                // entries with oids 7 and 9 and an enclosure_oid of 9 take the second entry's
                // status.
                for (OrderDateInfoBean tBean : bean.getDate_info()) {
                    if (tBean.getOid() == bean.getEnclosure_oid()) {
                        statusB = tBean.getStatus();
                    }
                }
                IntentManager.intentToSafeRangleActivity(bean.getEnclosure_oid(), statusB);

                break;
            case R.id.btn_shoucang:
                getPresenter().billcollect(bean.getId());
                break;
            case R.id.btn_pay:
                //去支付
                //跳转到订单详情
                IntentManager.intentToOrderInfoActivity(bean.getId(), employType);
                break;
            case R.id.btn_cancel:
                //确定取消未支付订单
                new CustomCommonDialog(getContext()).setContent("确定取消未支付订单吗?").setCancle(ResourceUtil.getString(R.string.comm_dialog_cancle)).setSure(ResourceUtil.getString(R.string.comm_dialog_sure)).setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        // The cancel request is sent only when the user confirms; its ORDER_CANCEL
                        // result reloads the list.
                        getPresenter().orderCancel(bean.getId());
                    }

                    @Override
                    public void onCancle() {
                    }
                }).show();
                break;
            case R.id.btn_check:
                //雇员档案
                IntentManager.intentToEmployeeLongtermListActivity(bean.getId());
                break;
            case R.id.btn_one_more:
                IntentManager.intentToOrderFastActivity(bean.getId());
                break;

        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean data = (OrderBean) adapter.getItem(position);
        // An unpaid order opens the order info page whatever the employ type; every other status
        // opens a detail page chosen by employType, with -1 as the second argument.
        if (data.getStatus() == 1) {//待支付
            //跳转到订单详情
            IntentManager.intentToOrderInfoActivity(data.getId(), employType);
            return;
        }
        if (employType == 1) {//临时用工
            IntentManager.intentToOrderDetailActivity(data.getId(), -1);
        } else {//长期用工
            IntentManager.intentToLongTimeOrderDetailActivity(data.getId(), -1);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mAdapter is null until the views are built, so this lazy load runs only after setup, and
        // only when the list has no rows.
        if (isVisibleToUser && mAdapter != null && mAdapter.getData().size() == 0) {
            autoRefresh();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
