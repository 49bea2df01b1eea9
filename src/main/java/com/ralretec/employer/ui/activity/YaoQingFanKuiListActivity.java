/*
 * A paged list of invitation feedback groups for one order. The order id arrives in the ORDER_ID
 * intent extra. initView reads it and starts a refresh, and each loadData passes the base class's
 * current page together with that id to the presenter's invite_list. Results come back through
 * onSuccess under the invite_list tag and are handed to the base list. Each row shows a group's
 * name and five counts, and a tap opens the detail screen for that group's id.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.GroupBean;
import com.ralretec.employer.presenter.OrderDetailPresenter;
import com.ralretec.employer.util.ResourceUtil;

import java.util.List;

/**
 * Describe: 邀请反馈列表
 */
@Route(path = "/app/YAOQINGFANKUI_LIST")
public class YaoQingFanKuiListActivity extends BaseYsbListActivity<OrderDetailPresenter, GroupBean> {

    /**
     * The order id sent with every page request; it is -1 when the intent carries no ORDER_ID.
     */
    int oid;

    @Override
    protected String initTitleContent() {
        return "邀请反馈";
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_yaoqingfankui;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout hideBar) {
        super.initView(savedInstanceState, hideBar);

        // Read before autoRefresh so that the first request already carries the order id.
        oid = getIntent().getIntExtra("ORDER_ID", -1);
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().invite_list(page, oid);
    }

    @Override
    public void onSuccess(String tag, Object o) {
        super.onSuccess(tag, o);
        switch (tag) {
            case "invite_list"://邀请反馈列表
                String commEmptyView = ResourceUtil.getString(R.string.comm_empty_view);
                // A null result shows the empty view directly; a non-null list goes to
                // validPageAndSetData with the same empty-view text.
                if (o == null) {
                    showNotContentError(commEmptyView, "");
                } else {
                    validPageAndSetData((List) o, commEmptyView, "");
                }
                break;
        }
    }

    @Override
    public void onFailure(String tag, int errorCode, String message) {
        super.onFailure(tag, errorCode, message);

        String commEmptyView = ResourceUtil.getString(R.string.comm_empty_view);
        // A failure for any tag passes a null list with the empty-view text, after the base class
        // has handled the error.
        validPageAndSetData(null, commEmptyView, "");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        List<GroupBean> datas = adapter.getData();
        // position indexes the adapter's current data, so the detail screen receives the id of the
        // group in the tapped row.
        GroupBean groupBean = datas.get(position);
        IntentManager.intentToFanKuiDefailDefailActivity(groupBean.getId());
    }

    @Override
    protected void convertData(BaseViewHolder helper, GroupBean item) {
        super.convertData(helper, item);
        helper.setText(R.id.tv_grouName, item.getGroup_name());
        // Concatenating with "" turns each count into a String, so the CharSequence form of
        // setText is used and the number is shown as text.
        helper.setText(R.id.tv_Num1, "" + item.getInvite_num());
        helper.setText(R.id.tv_Num2, "" + item.getWait());
        helper.setText(R.id.tv_Num3, "" + item.getAccept());
        helper.setText(R.id.tv_Num4, "" + item.getRefuse());
        helper.setText(R.id.tv_Num5, "" + item.getOverdue());
    }


}
