/*
 * Shows the screen after a service purchase succeeds. initView reads a service bean and an
 * optional position bean from intent extras. With a position, it shows the info block and the
 * first action row and fills in the position details. Without one, it shows the second action row
 * instead. Service limits are filled in either way. Three buttons edit the position, submit it for
 * release through the presenter, or close the screen. A successful submit opens a confirmation
 * dialog that finishes the activity.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.common.base.Joiner;
import com.gyf.immersionbar.ImmersionBar;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.bean.ServiceBean;
import com.ralretec.employer.presenter.PositionManagerPresenter;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ServerBuySuccess")
public class ServerBuySuccessActivity extends BaseYsbActivity<PositionManagerPresenter> {
    @BindView(R.id.top_bar)
    TitleBar top_bar;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_expect_salary)
    TextView tv_expect_salary;
    @BindView(R.id.tv_other_salary)
    TextView tv_other_salary;
    @BindView(R.id.tv_meet_date)
    TextView tv_meet_date;//面议日期
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_refresh_num)
    TextView tv_refresh_num;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_action_1)
    LinearLayout ll_action_1;
    @BindView(R.id.ll_action_2)
    LinearLayout ll_action_2;

    /**
     * From the "position_bean" extra; when null, initView chooses the layout without position
     * info.
     */
    private PositionDetailBean bean;
    /**
     * From the "server_bean" extra; refreshUI2 always reads it.
     */
    private ServiceBean server;
    @Override
    protected int layoutId() {
        return R.layout.activity_server_buysuccess;
    }
    /**
     * Sunday is at index 0, so getDate turns "0" into 周日 and "6" into 周六.
     */
    private String[] week = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private void refreshUI(PositionDetailBean bean) {
        this.bean = bean;
        tv_position.setText(bean.getPosition().getTitle());

        tv_title.setText(bean.getTitle());

        tv_expect_salary.setText(bean.getExpect_salary()+"元/月");

        List<String> lists = new ArrayList<>();

        // Each overtime or other-pay entry is added only when its string is not empty.
        if(!bean.getHourly_salary().equals("")) {
            lists.add("工作期加班:" + bean.getHourly_salary() + "元/月");
        }
        if(!bean.getWeekend_hourly_salary().equals("")) {
            lists.add("周末加班:" + bean.getWeekend_hourly_salary() + "元/月");
        }
        if(!bean.getHoliday_hourly_salary().equals("")) {
            lists.add("法定假日加班:" + bean.getHoliday_hourly_salary() + "元/月");
        }
        if(!bean.getOther_salary().equals("")) {
            lists.add("其它薪酬:" + bean.getOther_salary() + "元/月");
        }

        // With no entries, tv_other_salary keeps the text from the layout.
        if (lists.size() > 0) {
            // Two entries, for example, become "工作期加班:20元/月;周末加班:30元/月。".
            tv_other_salary.setText(Joiner.on(";").join(lists) + "。");
        }

        // Shows the start-end span, followed by the meeting-day text from getDate in parentheses.
        tv_meet_date.setText(bean.getStart_time() + "-" + bean.getEnd_time() + "(" +
                getDate(bean) + ")");

    }

    private void refreshUI2(ServiceBean bean) {
        // Plain concatenation with unit suffixes; a valid_days of 30 shows "30天".
        tv_date.setText(bean.getValid_days()+"天");
        tv_count.setText(bean.getJobs_num()+"个");
        tv_num.setText(bean.getInvite_num()+"人/天");
        tv_refresh_num.setText(bean.getFresh_num()+"次/天");

    }
    @Override
    protected String initTitleContent() {
        return "购买成功";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        bean = (PositionDetailBean) getIntent().getSerializableExtra("position_bean");
        server = (ServiceBean) getIntent().getSerializableExtra("server_bean");

        // The base title bar is hidden, and the layout's own top_bar acts as the header.
        setTitleBarVisible(false);

        initStatusBar();

        top_bar.setOnBackButtonClickListener(this);

        if(bean!=null)
        {
            ll_info.setVisibility(View.VISIBLE);
            ll_action_1.setVisibility(View.VISIBLE);
            ll_action_2.setVisibility(View.GONE);
            refreshUI(bean);
        }
        else
        {
            ll_info.setVisibility(View.GONE);
            ll_action_1.setVisibility(View.GONE);
            ll_action_2.setVisibility(View.VISIBLE);

        }

        // Runs whether or not a position was passed.
        refreshUI2(server);
    }
    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.text_blue)//状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.3f)
                .init();
    }

    @OnClick({R.id.tv_action_1,R.id.tv_action_2,R.id.tv_action_3})
    public void onClick(View view) {

        switch (view.getId()){
            case R.id.tv_action_1:
                IntentManager.intentToPositionAddActivity(bean.getId());
                break;
            case R.id.tv_action_2:
                // The result comes back in onSuccess under the "position_submit_release" tag.
                getPresenter().positionSubmitRelease(bean.getId());
                break;
            case R.id.tv_action_3:
                finish();
                break;
        }
    }
    private String getDate(PositionDetailBean bean) {
        String result = bean.getMeet_date();
        // Type 0 may hold comma-separated weekday indices, shown as weekday names
        if (bean.getMeet_date_type() == 0) {
            // A value holding "-" or "周" is treated as readable already and returned unchanged,
            // and so is any value of another type.
            if (!result.contains("-") && !result.contains("周")) {
                String[] spResult = result.split(",");
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < spResult.length; i++) {
                    if (!spResult[i].equals("")) {
                        // "1,3,5" yields 周一, 周三 and 周五, and the result is "每周一,周三,周五". Empty
                        // pieces from doubled commas are skipped. A non-numeric piece throws
                        // NumberFormatException, and a number outside 0–6 throws an index
                        // exception.
                        stringList.add(week[Integer.valueOf(spResult[i])]);
                    }
                }
                result = "每" + Joiner.on(",").join(stringList);
            }
        }

        return result;

    }
    /**
     * Confirming closes the screen; cancelling does nothing.
     */
    private void releasePosition() {
        new CustomCommonDialog(this)
                .setTitle("提交成功")
                .setContent("你提交的【" + bean.getTitle() + "】已经进入系统审核，审 核通过后即可上架")
                .setSure("我知道了")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onSure() {
                        ServerBuySuccessActivity.this.finish();
                    }

                    @Override
                    public void onCancle() {

                    }
                })
                .show();

    }
    @Override
    public void onFailure(String tag, int code, String errorMsg) {
        super.onFailure(tag, code, errorMsg);
        ToastUtil.show(errorMsg);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        // Only the submit tag is handled here; other tags go only to super.
        switch (tag){
            case "position_submit_release":
                releasePosition();
                break;
        }
    }
}
