/*
 * Lists weekly service periods from the list given to the constructor, each showing its date range
 * with the week number and the interview scale as a number of people.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.ServiceChildBean;

import java.util.List;

public class ServiceChildAdapter extends BaseMultiItemQuickAdapter<ServiceChildBean, BaseViewHolder> {


    public ServiceChildAdapter(List<ServiceChildBean> data) {
        super(data);
        addItemType(0, R.layout.item_service_child_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, ServiceChildBean item) {

        // Start A, end B and week 3 give "A~B(第3周)".
        helper.setText(R.id.tv_date,item.getStart_date()+"~"+item.getEnd_date()+"(第"+item.getWeek()+"周)");

        // An interview scale of 5 shows as "5人".
        helper.setText(R.id.tv_num,item.getInterview_scale()+"人");

    }

}
