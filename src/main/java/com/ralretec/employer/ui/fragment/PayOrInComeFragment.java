/*
 * Shows a page-by-page list of revenue and expenditure records for one account list type, which is
 * fixed when the fragment is created. loadData sends the current page and the type to the
 * presenter. Every successful result is treated as a page and handed to the base list, and each
 * row shows the record's type, date and signed amount.
 */
package com.ralretec.employer.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListFragment;
import com.ralretec.employer.bean.Pages;
import com.ralretec.employer.bean.RevenueAndExpenditureBean;
import com.ralretec.employer.presenter.RevenueAndExpenditurePresenter;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

public class PayOrInComeFragment extends BaseYsbListFragment<RevenueAndExpenditurePresenter, RevenueAndExpenditureBean> {
    private int type;

    public static PayOrInComeFragment getInstance(int type) {
        PayOrInComeFragment fragment = new PayOrInComeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ACCOUNT_LIST_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViews(View contentView) {
        super.initViews(contentView);
        // Without an ACCOUNT_LIST_TYPE argument the type is 0; unlike the order tabs, loading
        // starts as soon as the views are set up.
        type = getArguments().getInt("ACCOUNT_LIST_TYPE", 0);
        autoRefresh();
    }

    @Override
    public void loadData() {
        super.loadData();
        getPresenter().getRevenueAndExpenditureList(page, type);
    }

    @Override
    protected void convertData(BaseViewHolder helper, RevenueAndExpenditureBean item) {
        // The flag is joined in front of the money as text, so a flag of "+" and a money of "50"
        // show "+50".
        helper.setText(R.id.tv_title, item.getType()).setText(R.id.tv_date, item.getCreated_at()).setText(R.id.tv_money, item.getFlag() + item.getMoney());
    }

    @Override
    public void onBegin(String tag) {
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // The tag is not checked, so a success under any tag is read as a Pages result.
        super.onSuccess(tag, data);
        String notDataHint = ResourceUtil.getString(R.string.comm_empty_view);

        if (data == null) {
            showNotContentError(notDataHint);
        } else {
            Pages pages = (Pages) data;
            validPageAndSetData(pages.getData(), notDataHint, "");
        }
    }

    @Override
    public void onFailure(String tag, int code, String data) {
        // After the base handling, the failure text is also shown as a toast.
        super.onFailure(tag, code, data);
        ToastUtil.show(data);
    }

    @Override
    protected int getListItemLayoutId() {
        return R.layout.item_revenue_and_expenditure;
    }
}
