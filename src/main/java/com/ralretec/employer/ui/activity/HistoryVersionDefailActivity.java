/*
 * Shows one release's details from a HistoryBean passed in the launching intent under Key.BEAN:
 * the version number with a "V" prefix, its creation time, and its list of change reasons, one per
 * line.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.RouterConstants.Key;
import com.ralretec.employer.bean.HistoryBean;

/**
 * 一个历史版本的更新内容，每条一行
 */
@Route(path = "/app/HistoryVersionDefailActivity")
public class HistoryVersionDefailActivity extends BaseYsbActivity {

    @Override
    protected String initTitleContent() {
        return "版本详情";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_history_version_defail;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        HistoryBean bean = (HistoryBean) getIntent().getSerializableExtra(Key.BEAN);
        // Without a bean the method returns at once and every view keeps the text the layout gave
        // it.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_version)).setText("V" + bean.getVersion_no());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getCreated_at());
        // TextUtils.join puts a newline between items, so a reason list of ["a", "b"] becomes two
        // lines; a null list leaves tv_content unchanged.
        if (bean.getReason() != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(TextUtils.join("\n", bean.getReason()));
        }
    }
}
