/*
 * Shows a confirmation screen after a submission. The title bar and the tip line come from the
 * launching intent's "title" and "content" extras, and the commit button closes the screen.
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

@Route(path = "/app/CommitSuccessActivity")
public class CommitSuccessActivity extends BaseActivity{

    @BindView(R.id.tv_tip)      TextView tv_tip;

    private String title;
    private String tip;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        title = getIntent().getStringExtra("title");
        mTitleBar.setTitle(title);
        tip = getIntent().getStringExtra("content");
        // If the "content" extra is missing or empty, the tip keeps the text the layout already
        // holds.
        if(tip != null && !tip.equals("")){
            tv_tip.setText(tip);
        }
    }

    @OnClick({
            R.id.btn_commit
    })
    public void ViewOnClick(View view) {
        // Only the commit button is handled here; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_commit:
                finish();
                break;
        }
    }

    @Override
    protected String initTitleContent() {
        return "申请成功";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_apply_kao_he_order_success;
    }
}
