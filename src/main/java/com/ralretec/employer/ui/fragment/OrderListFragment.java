/*
 * Pages through the user's orders for one status, loading them through OrderPresenter and showing
 * them with OrderAdapter inside the shared list base class. The status comes from the STATUS
 * argument set by newInstance. A status of 99 refreshes as soon as the view is ready, and any tab
 * reloads when it is shown with an empty list. Presenter callbacks are split by command:
 * ORDER_LIST feeds pages into the list, ORDER_CONFIG opens the config screen, ORDER_CANCEL and the
 * E_OrderLists event reload, and billcollect marks the order last picked in onItemChildClick as
 * collected. Row taps and child-button taps hand off to OrderActions navigation.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.base.navigation.OrderActions;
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

public class OrderListFragment extends BaseYsbListFragment<OrderPresenter, OrderBean> {

    /**
     * Always 1 here; it is stamped onto each loaded order as its item type and passed to the
     * navigation calls.
     */
    private int listType = 1;
    public Map<Integer, OrderBean> orderCache = new HashMap<>();
    /**
     * selectedOrder and selectedPosition hold the row last tapped in onItemChildClick, for use
     * when a billcollect response arrives.
     */
    OrderBean selectedOrder;
    int selectedPosition;
    /**
     * Defaults to 99 but is overwritten in onViewReady from the argument, which falls back to 0
     * when absent.
     */
    private int status = 99;

    /**
     * totalTabNumber is stored as the STATUS argument and so becomes this list's status filter.
     */
    public static OrderListFragment newInstance(int totalTabNumber) {

        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        args.putInt("STATUS", totalTabNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewReady(View rootView) {
        super.onViewReady(rootView);
        status = getArguments().getInt("STATUS", 0);
        if (status == 99) onRefresh();
    }

    public void onFirstShow() {
    }

    public void onLastHide() {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onBegin(String cmd) {
        // Only the cancel and config commands reach the base onBegin; every other command,
        // ORDER_LIST included, skips it.
        switch (cmd) {
            case "ORDER_CANCEL":
            case "ORDER_CONFIG":
                super.onBegin(cmd);
        }
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        if ("E_OrderLists".equals(params.key)) {
            reload();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderBean orderBean = (OrderBean) adapter.getItem(position);
        // Orders with status 1 open the detail screen; all others open a typed screen chosen by
        // listType, passing -1 as the second argument.
        if (orderBean.getStatus() == 1) {
            OrderActions.openOrderDetail(orderBean.getId(), listType);
        } else {
            if (listType == 1) {
                OrderActions.openFirstTypeOrder(orderBean.getId(), -1);
            } else {
                OrderActions.openSecondTypeOrder(orderBean.getId(), -1);
            }
        }
    }

    @Override
    public void onRefresh() {
        beforeRefresh();
        super.onRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads each time the tab becomes visible while its list is still empty; a tab that
            // already holds data is left as is.
            if (listAdapter != null && listAdapter.getData().size() == 0) {
                reload();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // A logged-out user triggers no request: checkData gets a null list with a string-resource
        // message, and onEnd closes the load.
        if(UserUtil.getInstance().isLogin()) {
            getPresenter().getOrderList(status, listType, page);
        }else {
            checkData(null,ResourceUtil.getString(2131624121),"");
            onEnd("");
        }
    }

    @Override
    public OrderAdapter createAdapter() {
        return new OrderAdapter();
    }

    @Override
    public void onSuccess(String cmd, Object data) {
        switch (cmd) {
            case "ORDER_LIST":
                stopLoading();
                // A null page payload shows the empty state without touching the list.
                if (data == null) {
                    showEmpty(ResourceUtil.getString(2131624121));
                    return;
                }
                Pages pages = (Pages) data;
                // Orders are tagged with listType and appended as the next page only when
                // checkData returns true.
                boolean post = checkData(pages.getData(),ResourceUtil.getString(2131624121), "");
                if(post){
                    for(OrderBean bean:(List<OrderBean>)pages.getData()){
                        bean.setItemType(listType);
                    }
                    addPageData(pages.getData());
                }
                break;
            case "ORDER_CONFIG":
                OrderConfigBean orderConfigBean = (OrderConfigBean) data;
                if (orderConfigBean != null) {
                    OrderActions.openOrderConfig(orderConfigBean, listType);
                }
                break;
            case "ORDER_CANCEL":
                reload();
                break;
            case "billcollect":
                // Updates the remembered order and redraws only its row instead of reloading the
                // list.
                selectedOrder.setIs_collect_template(1);
                listAdapter.notifyItemChanged(selectedPosition);
                new CustomCommonDialog(getContext()).setTitle("收藏成功")
                        .setContent("收藏成功！下次发单可以在“快速发单”页面中的‘发单模板’中选择")
                        .setSure("我知道了").setListener(new CollectDialogListener(this)).show();
                break;
        }
    }

    @Override
    public void onError(String cmd, int code, String message) {
        // Only list errors reach the base handler; errors from other commands end the loading
        // state and show the message.
        switch (cmd) {
            case "ORDER_LIST":
                super.onError(cmd, code, message);
                break;
            default:
                onEnd(cmd);
                if (getContext() != null && message != null) {
                    ToastUtil.show(message);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is recorded before the switch so that later responses, such as billcollect, can
        // find it.
        selectedOrder = (OrderBean)adapter.getData().get(position);
        selectedPosition = position;
        switch (view.getId()) {
            case R.id.tv_detail:
                OrderActions.openOrderDetail(selectedOrder.getId(), listType);
                break;
            case R.id.tv_cancel:
                new CustomCommonDialog(getContext())
                        .setContent("确定取消未支付订单吗?")
                        .setCancle(ResourceUtil.getString(2131624109))
                        .setSure(ResourceUtil.getString(2131624120))
                        .setListener(new CancelOrderListener(this)).show();
                break;
            case R.id.tv_confirm:
                OrderActions.confirmOrder(selectedOrder.getId());
                break;
            case R.id.tv_confirm_two:
                OrderActions.confirmOrderTwo(selectedOrder.getId());
                break;
            case R.id.tv_upgrowner:
                // status of the attached order among the order's dates
                int orderEnclosureStatus = 0;
                // Scans the order's dates for the one whose oid equals the enclosure order id; if
                // none matches the status stays 0, and if several match, the last one wins.
                for(OrderDateInfoBean dateInfoBean :selectedOrder.getDate_info()){
                    if(dateInfoBean.getOid()==selectedOrder.getEnclosure_oid()){
                        orderEnclosureStatus = dateInfoBean.getStatus();
                    }
                }
                OrderActions.openEnclosureOrder(selectedOrder.getEnclosure_oid(),orderEnclosureStatus);
                break;
            case R.id.tv_collect:
                getPresenter().billcollect(selectedOrder.getId());
                break;
        }
    }

}
