/*
 * Renders a row of work-date cells, each showing the month and day of the work date above the
 * status text, and highlights the cell whose oid or id equals the number held in choose_date. The
 * caller sets that number through setChoose_date, which does not refresh the list, so the new
 * highlight shows only after the rows are bound again.
 */
package com.ralretec.employer.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.bean.OrderDetailDateBean;
import com.ralretec.employer.util.ResourceUtil;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailDateBean, BaseViewHolder> {

    /**
     * Compared with both the oid and the id of every item, and starts at 0 until the caller sets
     * it.
     */
    int choose_date;
    public OrderDetailAdapter(List<OrderDetailDateBean> data) {
        super(R.layout.item_order_detail_dateslayout,data);
    }


    public void setChoose_date(int choose_date) {
        this.choose_date = choose_date;
    }

    public int getChoose_date() {
        return choose_date;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailDateBean item) {
        // A date of the form YYYY-MM-DD splits into three parts and shows as MM-DD; any other
        // shape is shown whole.
        String[] str=item.getWork_date().split("-");
        String data="";
        if(str.length==3){
            data=str[1]+"-"+str[2]+"\n"+item.getStatus_display();
        }else{
            data=item.getWork_date()+"\n"+item.getStatus_display();
        }


        helper.setText(R.id.tv_date,data);
        // A match on either field selects the cell, so one number can select a row by its oid or
        // by its id.
        if(item.getOid()==choose_date||item.getId()==choose_date) {
            // Selected cells with a nonzero oid get the blue2 background, and those with oid 0 get
            // the plain blue one.
            helper.setBackgroundRes(R.id.tv_date,item.getOid()!=0? R.drawable.rectangle_round5_blue2:R.drawable.rectangle_round5_blue);
            helper.setTextColor(R.id.tv_date,ResourceUtil.getColor(R.color.white));
        }else{
            helper.setBackgroundRes(R.id.tv_date,R.drawable.rectangle_round5_gray2);
            // Status -2 shows in the lighter hint color, and every other status uses the darker
            // gray.
            if(item.getStatus()==-2){
                helper.setTextColor(R.id.tv_date, ResourceUtil.getColor(R.color.text_hint_bbbbbb));
            }else {
                helper.setTextColor(R.id.tv_date, ResourceUtil.getColor(R.color.text_color_666666));
            }
        }

    }



}
