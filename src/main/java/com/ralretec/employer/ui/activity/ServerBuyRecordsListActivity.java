/*
 * Shows a paged list of service purchase records on top of the base list activity. loadData asks
 * the presenter for the page in the base class's page counter. The reply comes back in onSuccess
 * under the "offline_get_pay_logs" tag and is passed to validPageAndSetData together with an
 * empty-state text. convertData fills each row, and tapping a row opens the detail screen with
 * that record. Failures appear as a toast.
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
import com.ralretec.employer.bean.ServerBuyRecordsBean;
import com.ralretec.employer.presenter.ServicePresenter;
import com.ralretec.employer.util.ToastUtil;

import java.util.List;

@Route(path = "/app/ServerBuyRecordsList")
public class ServerBuyRecordsListActivity extends BaseYsbListActivity<ServicePresenter, ServerBuyRecordsBean> {

    @Override
    protected String initTitleContent() {
        return "购买记录";
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_server_buy_record;
    }

    @Override
    protected void convertData(BaseViewHolder holder, ServerBuyRecordsBean item) {
        super.convertData(holder, item);

        holder.setText(R.id.tv_title,item.getName());
        // Only status 0 shows the expired label; every other value, including unexpected codes,
        // shows the in-effect label.
        holder.setText(R.id.tv_status,item.getStatus()==0?"已失效":"生效中");
        // Start and end times are joined with a hyphen exactly as the bean returns them; no date
        // formatting is applied.
        holder.setText(R.id.tv_date,"有效时间："+item.getStart_time()+"-"+item.getEnd_time());
        holder.setText(R.id.tv_buy_time,"购买时间："+item.getCreated_at());
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        super.initView(savedInstanceState, contentLayout);
        // Starts the base class's refresh as soon as the layout is set up, so no user action is
        // needed.
        onRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();

        // This tag must match the case in onSuccess, or the returned page is never shown.
        getPresenter().offline_get_pay_logs(page);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // The adapter item is cast back to the record type and passed whole to the detail screen.
        IntentManager.intentToServerBuyRecordsDetailActivity((ServerBuyRecordsBean) adapter.getItem(position));
    }

    @Override
    public void onFailure(String tag, int code, String errorMsg) {
        super.onFailure(tag, code, errorMsg);

        ToastUtil.show(errorMsg);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);

        switch (tag){
            // Results under any other tag are only passed to super.
            case "offline_get_pay_logs":
                // The unchecked cast relies on the presenter delivering a List of records for this
                // tag.
                validPageAndSetData((List<ServerBuyRecordsBean>) data,
                        "暂无数据",
                        "");
                break;
        }
    }

}
