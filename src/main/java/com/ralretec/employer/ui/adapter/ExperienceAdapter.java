/*
 * Shows work-experience entries in one of two layouts chosen by item type. Type 0 gives a full job
 * record with position, company, date range, duties and monthly salary. Type 1 gives a title with
 * company and a creation date.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.ExperienceBean;

import java.util.List;

/**
 * 工作经验 adapter
 */
public class ExperienceAdapter extends BaseMultiItemQuickAdapter<ExperienceBean, BaseViewHolder> {
    public ExperienceAdapter(List<ExperienceBean> data) {
        super(data);
        // The key passed here must match what each ExperienceBean returns as its item type, or the
        // row gets a layout this adapter does not bind.
        addItemType(0,R.layout.item_experience_list_2);
        addItemType(1,R.layout.item_experience_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExperienceBean item) {
        // The holder's view type equals the registered key, so each case only touches views
        // present in its own layout.
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title,item.getPosition()+"-"+item.getCompany());
                helper.setText(R.id.tv_date,"日期："+ item.getJoin_date()+"~"+item.getQuit_date());
                helper.setText(R.id.tv_content,"工作内容："+ item.getJob_content());
                // For example, a salary of 5000 is shown as "5000元/月" (per month).
                helper.setText(R.id.tv_money,item.getSalary()+"元/月");
                break;
            case 1:
                helper.setText(R.id.tv_company,item.getTitle()+"-"+item.getCompany());
                helper.setText(R.id.tv_date,"日期："+ item.getCreated_at());
                break;
        }
    }
}
