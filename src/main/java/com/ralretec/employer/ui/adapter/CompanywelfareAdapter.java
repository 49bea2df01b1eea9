/*
 * Shows benefit entries passed in through the constructor, each row an icon plus a name.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.CompanyWelfareBean;

import java.util.List;

public class CompanywelfareAdapter extends BaseQuickAdapter<CompanyWelfareBean, BaseViewHolder> {
    public CompanywelfareAdapter(List<CompanyWelfareBean> data) {
        super(R.layout.item_company_welfare_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyWelfareBean item) {
        // getIcon must return a drawable resource id, because setImageResource takes a resource,
        // not a URL.
        helper.setImageResource(R.id.iv_icon, item.getIcon());
        helper.setText(R.id.tv_name, item.getName());
    }
}
