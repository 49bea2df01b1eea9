/*
 * Shows one paged account list, chosen by the integer extra ACCOUNT_LIST_TYPE that initView reads
 * once. The same type field drives four switches: the title, which presenter request loadData
 * sends for the current page, how each RevenueAndExpenditureBean is bound to the shared item
 * layout, and which empty-list text onSuccess uses. The base list activity calls loadData and
 * convertData. Results come back through onSuccess, which passes the page's data to
 * validPageAndSetData. A type outside 0 to 2 keeps the default title and empty text, and no
 * request is sent for it.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.bean.RevenueAndExpenditureBean;
import com.ralretec.employer.presenter.RevenueAndExpenditurePresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.List;

@Route(path = "/app/REVENUE_AND_EXPENDITURE_LIST")
public class RevenueAndExpenditureListActivity extends BaseYsbListActivity<RevenueAndExpenditurePresenter, RevenueAndExpenditureBean> {

    //1 充值 2是提现 0 明细
    private int type;

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.revenue_and_expenditure_ui_title);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        super.initView(savedInstanceState, contentLayout);
        // type is read before the private initView runs, so the title switch and the refresh it
        // starts already see it. A missing extra gives 0, the full list.
        type = getIntent().getIntExtra("ACCOUNT_LIST_TYPE", 0);
        initView();
    }

    private void initView() {
        switch (type) {
            case 0:
                mTitleBar.setTitle(ResourceUtil.getString(R.string.revenue_and_expenditure_ui_title));
                break;
            case 1:
                mTitleBar.setTitle(ResourceUtil.getString(R.string.revenue_and_expenditure_ui_recharge_title));
                break;
            case 2:
                mTitleBar.setTitle(ResourceUtil.getString(R.string.revenue_and_expenditure_ui_withdraw_title));
                break;
        }
        // This starts the first load only after type is set, because loadData switches on it to
        // pick the request.
        this.autoRefresh();
    }

    @Override
    public void loadData() {
        // The base class runs first, then the request for its current page number is sent for the
        // selected list.
        super.loadData();
        switch (type) {
            case 0:
                getPresenter().getRevenueAndExpenditureList(page, 0);
                break;
            case 1:
                getPresenter().getRechargeList(page);
                break;
            case 2:
                getPresenter().getWithdrawList(page);
                break;
        }
    }

    /**
     * Binds one row of the shared item layout. Each type fills only its own subset of the layout's
     * views.
     */
    @Override
    protected void convertData(BaseViewHolder holder, RevenueAndExpenditureBean item) {
        switch (type) {
            case 0:
                // setGone with false hides ll_info in the full list. The amount is the flag text
                // directly followed by the money, so a flag of + and money of 20.00 give +20.00.
                holder.setGone(R.id.ll_info, false)
                        .setText(R.id.tv_title, item.getType())
                        .setText(R.id.tv_date, item.getCreated_at())
                        .setText(R.id.tv_money, item.getFlag() + item.getMoney());
                break;
            case 1:
                // The fee goes through Double.valueOf and is shown with two decimals, so 1.5
                // becomes 1.50. The right-hand figure shows the amount, while the description line
                // shows the money.
                holder.setText(R.id.tv_date, item.getCreated_at())
                        .setGone(R.id.tv_status, true)
                        .setText(R.id.tv_status, item.getStatus())
                        .setTextColor(R.id.tv_status, getTextColor(item.getStatus()))
                        .setText(R.id.tv_title, "充值")
                        .setText(R.id.tv_desc, "充值金额:" + item.getMoney() + "元")
                        .setText(R.id.tv_free, "手续费:" + String.format("%.2f", Double.valueOf(item.getFee())) + "元")
                        .setText(R.id.tv_money, "+" + item.getAmount());
                break;
            case 2:
                // Withdrawals take the status text and its color from getStatus_text, unlike
                // recharges, which use getStatus.
                holder.setText(R.id.tv_date, item.getCreated_at())
                        .setText(R.id.tv_status, item.getStatus_text())
                        .setTextColor(R.id.tv_status, getTextColor(item.getStatus_text()))
                        .setText(R.id.tv_title, item.getType())
                        .setText(R.id.tv_desc, "提现金额: " + item.getTotal() + "元    手续费: " + String.format("%.2f", Double.valueOf(item.getFee())) + "元")
                        .setText(R.id.tv_reason, "失败原因：" + item.getFail_info())
                        .setText(R.id.tv_money, "-" + item.getTotal());

                // The listener is set again on every bind and replaces the one left on a recycled
                // row view.
                holder.getView(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomCommonDialog(context)
                                .setTitle("提现撤回")
                                .setContent("您的提现申请正在审核中，您确认要撤回本次提现申请吗？")
                                .setCancle("取消")
                                .setSure("确认")
                                .setListener(new CustomCommonDialog.OnItemClickListener() {
                                    @Override
                                    public void onCancle() {

                                    }

                                    @Override
                                    public void onSure() {

                                    }
                                })
                                .show();
                    }
                });
                break;
        }
    }

    /**
     * Maps a status string to a color. The in-review text, the processing text and "0" get
     * common_color_ffb000, "7" gets common_color_fd5745, and any other value keeps
     * text_color_999999. Matching is on exact strings, so "07" falls to the default.
     */
    private int getTextColor(String status) {
        int colorRec = R.color.text_color_999999;
        switch (status) {
            case "审核中":
            case "处理中":
            case "0":
                colorRec = R.color.common_color_ffb000;
                break;
            case "7":
                colorRec = R.color.common_color_fd5745;
                break;
        }
        return getResources().getColor(colorRec);
    }

    @Override
    public void onSuccess(String tag, Object o) {
        super.onSuccess(tag, o);
        // This generic text stays only when type is outside 0 to 2.
        String empty = ResourceUtil.getString(R.string.comm_empty_view);
        switch (type) {
            case 0:
                empty = ResourceUtil.getString(R.string.revenue_and_expenditure_ui_no_content);
                break;
            case 1:
                empty = ResourceUtil.getString(R.string.revenue_and_expenditure_ui_no_recharge);
                break;
            case 2:
                empty = ResourceUtil.getString(R.string.revenue_and_expenditure_ui_no_withdraw);
                break;
        }

        // A null result shows the empty view directly. Otherwise the result is cast to a Pages
        // wrapper, and its data list is handed to the base class together with the same empty
        // text.
        if (o == null) {
            showNotContentError(empty, "");
        } else {
            Pages<List<RevenueAndExpenditureBean>> pager = (Pages<List<RevenueAndExpenditureBean>>) o;
            validPageAndSetData(pager.getData(), empty, "");
        }
    }

    @Override
    public void onFailure(String tag, int errorCode, String errorMessage) {
        super.onFailure(tag, errorCode, errorMessage);
        // The base handling runs first, then the server's message is shown as a toast.
        ToastUtil.show(errorMessage);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_revenue_and_expenditure;
    }

    /**
     * Left empty, so nothing is done here when a request starts.
     */
    @Override
    public void onBegin(String tag) {
    }
}
