/*
 * Lists purchasable service packages. The constructor registers one layout for the given type, and
 * convert branches on each item's own type. Type 1 rows show a people-per-week plan, and type 0
 * rows list the package's quotas. Both mark the selected package and strike through its original
 * price.
 */
package com.ralretec.employer.ui.adapter;

import android.graphics.Paint;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.ServiceBean;

import java.util.List;

public class HomeBuyServiceAdapter extends BaseMultiItemQuickAdapter<ServiceBean, BaseViewHolder> {

    public HomeBuyServiceAdapter(List<ServiceBean> data,int type) {
        super(data);
        final int lay;
        // Type 0 picks the first layout, and 1 or any other value picks the second. The raw type
        // stays the registration key, so type 5 registers the second layout under 5, and convert
        // then binds nothing for it.
        switch (type) {
            case 0:
                lay = R.layout.item_home_tab_2_service;
                break;
            default:
            case 1:
                lay = R.layout.item_home_tab_2_service2;
                break;
        }
        addItemType(type, lay);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean item) {
        switch (item.getItemType()) {
            case 1:
                RelativeLayout llItem1 = helper.getView(R.id.ll_item_1);
                TextView tvText = helper.getView(R.id.tv_text);
                TextView tv_price = helper.getView(R.id.tv_price);
                TextView tvOldPrice = helper.getView(R.id.tv_old_price);
                // Setting the selected state on the container and texts lets their selector
                // resources reflect isIs_select().
                llItem1.setSelected(item.isIs_select());
                tvText.setSelected(item.isIs_select());
                tv_price.setSelected(item.isIs_select());

                // setFlags replaces every paint flag with strike-through plus anti-aliasing; it
                // does not add them to the existing flags.
                tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // For example, person_num 3 is shown as "3人/每周" (3 people per week).
                helper.setText(R.id.tv_text,item.getPerson_num()+"人/每周");
                helper.setText(R.id.tv_price, item.getFavorable_price());
                helper.setText(R.id.tv_old_price, "原价¥" + item.getCustomary_price());
                break;
            case 0:
                // This layout has no tv_text, so only the container and the price carry the
                // selected state.
                final RelativeLayout ll_item_0 = helper.getView(R.id.ll_item_1);
                final TextView tv_price_0 = helper.getView(R.id.tv_price);
                final TextView tv_old_price_0 = helper.getView(R.id.tv_old_price);
                ll_item_0.setSelected(item.isIs_select());
                tv_price_0.setSelected(item.isIs_select());

                tv_old_price_0.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                helper.setText(R.id.tv_tip_1, "可上架数量 : "+ item.getJobs_num() + "/个");
                helper.setText(R.id.tv_tip_2, "可沟通量 : "+item.getCommunicate_num() + "次/日");
                helper.setText(R.id.tv_tip_3, "刷新招聘 : "+item.getFresh_num() + "次/日");
                helper.setText(R.id.tv_tip_4, "邀请面试 : "+item.getInvite_num() + "人/日");
                // Below 1000 the number is shown per day; for example, 999 gives "999人/日". A value
                // of 1000 or more shows unlimited ("不限/日").
                helper.setText(R.id.tv_tip_5, "招聘人数 : "+(item.getOffline_persons()<1000?(item.getOffline_persons() + "人/日"):"不限/日"));

                helper.setText(R.id.tv_price, item.getFavorable_price());
                helper.setText(R.id.tv_old_price, "原价¥" + item.getCustomary_price());
                break;
        }
    }
}
