/*
 * Lists chosen tags, each row showing its name and a delete icon. Delete taps are routed to the
 * adapter's child-click listener for the owner to handle.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.TagBean;

public class CheckZhiyeBottomItemAdapter extends BaseMultiItemQuickAdapter<TagBean, BaseViewHolder> {

    public CheckZhiyeBottomItemAdapter() {
        super(null);
        addItemType(0, R.layout.item_checkzhiye_bottom);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagBean item) {
        holder.setText(R.id.tv_name, item.getName());
        // Registers img_dele so its taps reach the child-click listener with this row's position.
        holder.addOnClickListener(R.id.img_dele);
    }
}
