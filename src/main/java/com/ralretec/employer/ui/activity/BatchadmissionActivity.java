/*
 * Lists the candidates of one position (id from the "position_id" intent extra, 0 if absent)
 * through the presenter's list request, lets the user tick rows or toggle all, and sends admission
 * notices to the ticked rows. Selection lives in each InterviewsItemBean's select flag, which the
 * adapter flips. checkAll recounts those flags into num and is_select_all after every change, so
 * the counter label, the select-all icon and the commit guard agree. Commit opens a date-time
 * picker, and only a chosen time triggers send_offer with the comma-joined ids; a successful send
 * closes the screen.
 */
package com.ralretec.employer.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.common.base.Joiner;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.InterviewsBean;
import com.ralretec.employer.bean.InterviewsItemBean;
import com.ralretec.employer.presenter.InterviewsPresenter;
import com.ralretec.employer.ui.adapter.BatchAdmissionAdapter;
import com.ralretec.employer.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 批量发送录取
 */
@Route(path = "/app/Batchadmission")
public class BatchadmissionActivity extends BaseYsbListActivity<InterviewsPresenter, InterviewsItemBean> {

    @BindView(R.id.img_select)
    ImageView img_select;
    @BindView(R.id.tv_num)
    TextView tv_num;
    private BatchAdmissionAdapter adapter;
    /**
     * Minute precision, matching the picker, which hides seconds.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private int id;

    /**
     * True when every loaded row is selected; recomputed by checkAll and flipped by the select-all
     * button.
     */
    private boolean is_select_all;
    /**
     * Selected-row count from the last checkAll; commit is refused while it is zero.
     */
    private int num=0;


    @Override
    public int layoutId() {
        return R.layout.activity_batch_admission;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends id along with the current page, so id must be set before the first load.
        getPresenter().load_list("",page,2,id,"","");
    }

    @Override
    public void initViews(FrameLayout fl_content) {
        super.initViews(fl_content);
        // Read before onRefresh so the first list request already carries the position.
        id = getIntent().getIntExtra("position_id", 0);
        onRefresh();
    }

    @Override
    protected String initTitleContent() {
        return "批量发送录取通知";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Kept in a field because selection updates and id collection go through this adapter
        // rather than the one passed to callbacks.
        adapter=new BatchAdmissionAdapter(this);
        return adapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        this.adapter.updataItem(position);
        checkAll();
    }

    private void checkAll(){
        // Recounted from scratch each time, so it stays right after page loads and bulk toggles.
        num=0;
        List<InterviewsItemBean> datas=adapter.getData();
        for (int i=0;i<datas.size();i++) {
            InterviewsItemBean data=datas.get(i);
            if (data.isIs_select()){
                num++;
            }
        }
        tv_num.setText("已选"+num+"人");
        // An empty list gives 0 == 0, so the select-all icon shows as selected when there are no
        // rows.
        is_select_all=num==datas.size();
        img_select.setSelected(is_select_all);
    }

    @OnClick({R.id.ll_select_all, R.id.tv_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                // Toggles from the last computed state: with only some rows selected,
                // is_select_all is false, so one press selects all.
                is_select_all=!is_select_all;
                adapter.updataAll(is_select_all);
                checkAll();
                break;
            case R.id.tv_commit:
                if (num<=0){
                    ToastUtil.show("请先选择要发送通知的人员");
                    return;
                }
                showSelectDataDialog();
                break;

        }
    }
    /*选择时间日期dialog*/
    @SuppressWarnings("deprecation")
    private void showSelectDataDialog() {
        Date date = new Date(System.currentTimeMillis());
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        // Date.getYear counts from 1900, hence the addition; setting only year, month and day
        // keeps the current time of day.
        startDate.set(date.getYear() + 1900, date.getMonth(), date.getDate());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 2, 28);

        selectedDate.setTime(date);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = formatter.format(date);
                commitSelect(time);
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isCyclic(false)
                .build();
        pvTime.show();
    }
    private void commitSelect(String time) {
        List<InterviewsItemBean> datas=adapter.getData();
        // Taken from the adapter's current flags at send time, e.g. selected beans with ids 3 and
        // 7 give "3,7".
        List<Integer> ids=new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            InterviewsItemBean data=datas.get(i);
            if (data.isIs_select()){
                ids.add(data.getId());
            }
        }
        getPresenter().send_offer(Joiner.on(",").join(ids),time);
    }

    @Override
    public void onFailure(String request, int code, String msg) {
        super.onFailure(request, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String request, Object data) {
        super.onSuccess(request, data);
        switch (request){
            case "interviews_list"://列表
                InterviewsBean bean= (InterviewsBean) data;
                validPageAndSetData(bean.getList(),"暂无数据","");
                // Updates the counter and select-all icon after new rows arrive.
                checkAll();
                break;
            case "send_offer"://发送录取通知
                ToastUtil.show("发送成功");
                // Closes only after the send succeeds; on failure the screen stays and onFailure
                // shows the server message.
                finish();
                break;
        }
    }
}
