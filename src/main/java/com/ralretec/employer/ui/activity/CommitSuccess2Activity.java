/*
 * Shows a success screen whose commit button closes the activity and whose phone icon places a
 * call to a fixed service number through IntentManager; initView does no setup.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseActivity;
import com.ralretec.employer.base.arouter.IntentManager;

/**
 * 提交成功
 * <p>
 */
@Route(path = "/app/CommitSuccess2Activity")
public class CommitSuccess2Activity extends BaseActivity {

    @Override
    protected String initTitleContent() {
        return "";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_commit_success;
    }

    /**
     * Both buttons are bound by ButterKnife to this one handler, which switches on the clicked
     * view's id.
     */
    @OnClick({R.id.btn_commit, R.id.img_call_phone})
    public void ViewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                finish();
                break;
            case R.id.img_call_phone:
                IntentManager.intentToCallPhone(context, "400-000-0000");
                break;
        }
    }

    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private String title, tip;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {

    }
}
