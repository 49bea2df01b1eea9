/*
 * Single-choice list of preset phrases. index holds the chosen row's position, and convert marks
 * only that row's check image as selected.
 */
package com.ralretec.employer.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.CommonWordsBean;

public class CommonWordsAdapter extends BaseMultiItemQuickAdapter<CommonWordsBean, BaseViewHolder> {
    /**
     * -1 means nothing is chosen, so no row matches it.
     */
    private int index=-1;

    public CommonWordsAdapter() {
        super(null);
        addItemType(0, R.layout.item_send_msg_list);
    }


    public void setIndex(int index) {
        this.index = index;
        // The whole list is rebound so that the old row loses its check mark and the new row gains
        // it.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonWordsBean item) {
        ((ImageView) helper.getView(R.id.img_check)).setSelected(helper.getPosition() == index);
        helper.setText(R.id.tv_content, item.getContent());
    }
}
