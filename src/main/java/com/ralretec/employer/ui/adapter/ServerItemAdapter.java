/*
 * Renders service packages as cards showing the discounted price, the original price struck
 * through, and a badge for the billing cycle. The card at the position given to setIndex is
 * highlighted, and each call to setIndex redraws the whole list.
 */
package com.ralretec.employer.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.ServiceBean;

public class ServerItemAdapter extends BaseMultiItemQuickAdapter<ServiceBean, BaseViewHolder>{


    public ServerItemAdapter() {
        super(null);
        addItemType(0, R.layout.item_server_2_list);
    }


    /**
     * Starts at -1, so no card is highlighted until a position is set.
     */
    private int index=-1;

    public void setIndex(int index) {
        this.index = index;

        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {

        LinearLayout llContent = helper.getView(R.id.ll_content);

        // The selected card gets the blue bordered background, and all others get the gray one.
        llContent.setBackgroundResource(helper.getPosition()==index?R.drawable.rectangle_r5_b_1e8dff_bg_e6f2ff:R.drawable.shape_gray_f8f8f8_8r);

        ImageView imgTip = helper.getView(R.id.img_tip);

        helper.setText(R.id.tv_price,"¥"+item.getFavorable_price());
        helper.setText(R.id.tv_old_price,"¥"+item.getCustomary_price());

        TextView tvOld = helper.getView(R.id.tv_old_price);
        // setFlags replaces every existing paint flag with just these two, giving struck-through,
        // anti-aliased text.
        tvOld.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG|Paint. ANTI_ALIAS_FLAG);

        // Cycle 0 shows the month badge, 1 the quarter badge and 2 the year badge; any other value
        // leaves the view's background as it was from its previous bind.
        if(item.getCycle()==0){
            imgTip.setBackgroundResource(R.mipmap.icon_release_month);
        }else if(item.getCycle()==1){
            imgTip.setBackgroundResource(R.mipmap.icon_release_quarter);
        }else if(item.getCycle()==2){
            imgTip.setBackgroundResource(R.mipmap.icon_release_year);
        }

    }
}
