/*
 * Shows the app's version name and sends four text rows to their targets: two in-app pages and two
 * web views that open URLs taken from string resources. All navigation goes through IntentManager,
 * and each click first passes a shared double-click guard.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;

/**
 * 关于我们：当前版本，历史版本、证件信息和两份协议的入口
 */
@Route(path = "/app/about_us")
public class AboutUsActivity extends BaseYsbActivity implements View.OnClickListener {

    @Override
    protected String initTitleContent() {
        return "关于我们";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 V" + AppUtils.getAppVersionName());
        findViewById(R.id.tv_history_version).setOnClickListener(this);
        findViewById(R.id.tv_papers).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click the shared guard rejects is dropped entirely, so fast repeated taps open a page
        // only once.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_history_version:
                IntentManager.intentToHistoryVersionActivity();
                break;
            case R.id.tv_papers:
                IntentManager.intentToPapersInfoActivity();
                break;
            case R.id.tv_user_agreement:
                // The page title is fixed here, and the URL comes from a string resource, so it
                // can change without touching this code.
                IntentManager.intentToWebView("用户协议", ResourceUtil.getString(R.string.url_user));
                break;
            case R.id.tv_privacy:
                IntentManager.intentToWebView("隐私政策", ResourceUtil.getString(R.string.url_project));
                break;
        }
    }
}
