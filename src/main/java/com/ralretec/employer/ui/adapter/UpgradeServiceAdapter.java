/*
 * Lists upgrade products by name and marks the row at the position given to setIndex as selected.
 * Each call to setIndex redraws the whole list.
 */
package com.ralretec.employer.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.UpgradeServiceBean;

public class UpgradeServiceAdapter extends BaseMultiItemQuickAdapter<UpgradeServiceBean.UngradeProductBean, BaseViewHolder> {


    public UpgradeServiceAdapter() {
        super(null);
        addItemType(0, R.layout.item_upgrade_service);
    }

    /**
     * Starts at -1, so no row is selected until a position is set.
     */
    private int index=-1;

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, UpgradeServiceBean.UngradeProductBean item) {
        TextView tvConent = helper.getView(R.id.tv_content);
        tvConent.setText(item.getName());
        // Compares the row's position with the index, so at most one row is selected at a time.
        tvConent.setSelected(index==helper.getPosition());
    }
}
