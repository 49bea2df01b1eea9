/*
 * Shows one purchased service package passed in as a Serializable extra named bean. refreshUI
 * fills the title, status, quota lines, prices, dates and order number from it. Tapping tv_tip_11
 * copies the order number to the clipboard.
 */
package com.ralretec.employer.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.ServerBuyRecordsBean;
import com.ralretec.employer.presenter.ServicePresenter;
import com.ralretec.employer.util.ToastUtil;

@Route(path = "/app/ServerBuyRecordsDetail")
public class ServerBuyRecordsDetailActivity extends BaseYsbActivity<ServicePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;
    @BindView(R.id.tv_tip_2)
    TextView tv_tip_2;
    @BindView(R.id.tv_tip_3)
    TextView tv_tip_3;
    @BindView(R.id.tv_tip_4)
    TextView tv_tip_4;
    @BindView(R.id.tv_tip_5)
    TextView tv_tip_5;
    @BindView(R.id.tv_tip_6)
    TextView tv_tip_6;
    @BindView(R.id.tv_tip_7)
    TextView tv_tip_7;
    @BindView(R.id.tv_tip_8)
    TextView tv_tip_8;
    @BindView(R.id.tv_tip_9)
    TextView tv_tip_9;
    @BindView(R.id.tv_tip_10)
    TextView tv_tip_10;

    private void refreshUI(ServerBuyRecordsBean bean) {
        tv_title.setText(bean.getName());
        // A status of 0 shows the expired text, and any other value shows the active text.
        tv_status.setText(bean.getStatus() == 0 ? "已失效" : "生效中");
        tv_tip_1.setText("可上架数量 : " + bean.getJobs_num() + "/个");

        tv_tip_2.setText("可沟通量 : " + bean.getCommunicate_num() + "次/日");
        tv_tip_3.setText("刷新招聘 : " + bean.getFresh_num() + "次/日");
        tv_tip_4.setText("邀请面试 : " + bean.getInvite_num() + "人/日");
        // Values under 1000 show as a per-day count, so 999 gives 999人/日, while 1000 or more shows
        // the unlimited text.
        tv_tip_5.setText("招聘人数 : " + (bean.getOffline_persons() < 1000 ? bean.getOffline_persons() + "人/日" : "不限/日"));

        tv_tip_6.setText("￥" + bean.getCustomary_price());
        tv_tip_7.setText("￥" + bean.getPay_salary());
        tv_tip_8.setText(bean.getCreated_at());

        tv_tip_9.setText(bean.getStart_time() + "至" + bean.getEnd_time());
        // The trailing " | " is part of this text and is left out when the order number is copied.
        tv_tip_10.setText(bean.getOrder_no() + " | ");

    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        // The extra is read and rendered at once and is not kept in a field. The copy handler
        // therefore reads the order number back from tv_tip_10.
        ServerBuyRecordsBean bean = (ServerBuyRecordsBean) this.getIntent().getSerializableExtra("bean");
        refreshUI(bean);

    }

    @OnClick({R.id.tv_tip_11})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tip_11: {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed order text without the trailing " | ".
                cm.setText(tv_tip_10.getText().toString().replaceAll(" \\| $", ""));
                // The confirmation toast is shown after the clipboard text is set.
                ToastUtil.show("已复制到剪切板");
                break;
            }
        }

    }

    @Override
    protected String initTitleContent() {
        return "购买详情";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_server_buyrecords_detail;
    }
}
