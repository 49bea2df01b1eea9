/*
 * Shows interview titles in a single layout and highlights the one row whose position equals the
 * stored index, changing both its selected state and its background.
 */
package com.ralretec.employer.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.InterviewBean;

/**
 * 实习生
 */
public class InternTerviewAdapter extends BaseMultiItemQuickAdapter<InterviewBean, BaseViewHolder> {

    /**
     * Defaults to 0, so the first row starts highlighted. A value outside the list's range
     * highlights no row.
     */
    private int index=0;
    public InternTerviewAdapter() {
        super(null);
        addItemType(0, R.layout.item_intern_terview_list);
    }

    /**
     * Rebinds every row so the previously highlighted row loses its highlight.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, InterviewBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getTitle());
        // The row matches when the holder's position equals index, which switches both the
        // selected state and the rounded background.
        tvContent.setSelected(index==helper.getPosition());
        tvContent.setBackgroundResource(index==helper.getPosition()?R.drawable.rectangle_round5_e6f2ff:R.drawable.rectangle_round5_gray2);

    }
}
