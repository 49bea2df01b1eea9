/*
 * Lists cost entries, one row per bean, binding the title and the three money strings as they are
 * given, with no formatting.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.CostDetailBean;

public class CostDetailAdapter extends BaseMultiItemQuickAdapter<CostDetailBean, BaseViewHolder> {
    public CostDetailAdapter() {
        super(null);
        // Type 0 is the only layout registered, so every CostDetailBean must report item type 0.
        addItemType(0, R.layout.item_cost_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CostDetailBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_pay_money, item.getPay_money())
                .setText(R.id.tv_account_money, item.getAccount_money())
                .setText(R.id.tv_back_money, item.getBack_money());
    }
}
