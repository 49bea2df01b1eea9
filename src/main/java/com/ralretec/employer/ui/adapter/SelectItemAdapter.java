/*
 * Shows a list of names and marks as selected each row whose adapter position appears in a list
 * the caller supplies. Replacing that list redraws every row.
 */
package com.ralretec.employer.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

public class SelectItemAdapter extends BaseMultiItemQuickAdapter<SelectItemBean, BaseViewHolder> {
    public SelectItemAdapter() {
        super(null);
        addItemType(0, R.layout.item_select_position);
    }

    /**
     * Holds row positions, not item ids, so if the data is reordered without updating this list,
     * the selection stays on the old positions.
     */
    private List<Integer> has_select=new ArrayList<>();

    public void setHas_select(List<Integer> has_select) {
        // The elements are copied into this adapter's own list, so later changes to the caller's
        // list have no effect until it is passed again.
        this.has_select.clear();
        this.has_select.addAll(has_select);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectItemBean item) {

        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getName());

        tvContent.setSelected(has_select.contains(helper.getPosition()));

    }


}
