/*
 * Binds offline orders to one row layout under item type 0. Each row shows a match progress bar,
 * matched and total counts, status text, tag, title, and work date and time. Finished and
 * cancelled orders get an "again" button. It passes the order to IntentManager, which opens the
 * offline fast-billing screen.
 */
package com.ralretec.employer.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralretec.employer.R;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OffLineOrderBean;
import com.ralretec.employer.ui.view.ProgressView;

public class OffLineOrderListAdapter extends BaseMultiItemQuickAdapter<OffLineOrderBean,BaseViewHolder> {
    private final Context context;


    public OffLineOrderListAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(0, R.layout.item_order_offlin_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final OffLineOrderBean item) {

        //状态: -1:已取消 1:待匹配 2:匹配中  3:待开工 4:工作中  5:已完成
        int status = item.getStatus();

        ProgressView mProgressView =  helper.getView(R.id.progress);
        mProgressView.setMaxCount(100);
        // Progress is an integer percentage of matched over needed people: 3 matched out of 8
        // gives 300 / 8 = 37.
        mProgressView.setCurrentCount(item.getMatch_number()*100/item.getNumber());

        helper.setText(R.id.tv_match_number,item.getMatch_number()+"");
        helper.setText(R.id.tv_total,"/"+item.getNumber());
        // The status label comes straight from the bean's own text rather than from the status
        // code.
        helper.setText(R.id.tv_state,item.getStatus_text());
        helper.setText(R.id.tv_tag,item.getTag());
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.date,"上班日期: "+item.getWork_date());
        helper.setText(R.id.time,"上班时间: "+item.getStart_time()+"~"+item.getEnd_time());
        //是否显示
        helper.setGone(R.id.tv_again,status == 5 || status == -1);
        helper.setOnClickListener(R.id.tv_again, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.intentToOrderFastBillingOfflineActivity(item);
            }
        });

    }

    /**
     * Maps status codes to labels; any code not listed, such as 0, gives "审核中".
     */
    private String getStatus(int status){
        String text = "审核中";
        if(status == -1){
            text = "已取消";
        }else if(status == 1){
            text = "待匹配";
        }else if(status == 2){
            text = "匹配中";
        }else if(status == 3){
            text = "待开工";
        }else if(status == 4){
            text = "工作中";
        }else if(status == 5){
            text = "已完成";
        }
        return text;
    }

}
