/*
 * Lists order trajectory entries as a vertical timeline, each row showing a remark and its
 * creation time, with the connector line hidden on the last row.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.OrderTrajectoryBean;

public class OrderTrajectoryAdapter extends BaseMultiItemQuickAdapter<OrderTrajectoryBean, BaseViewHolder> {
    public OrderTrajectoryAdapter() {
        super(null);
        addItemType(0, R.layout.item_order_trajectory);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTrajectoryBean item) {
        // The line shows only while more rows follow; with 3 items, position 2 gives 3 - 2 = 1,
        // which is not greater than 1, so it is hidden.
        helper.setVisible(R.id.view_line,(getItemCount() - helper.getLayoutPosition())>1);
        helper.setText(R.id.tv_title,item.getRemark());
        helper.setText(R.id.tv_time,item.getCreated_at());
    }




}
