/*
 * Fills a feedback detail screen from an IdeaBean passed under Key.BEAN: type text, content and
 * time as given, plus a reply state and reply text that depend on is_reply.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.RouterConstants.Key;
import com.ralretec.employer.bean.IdeaBean;

/**
 * 一条反馈的详情：类型、内容、时间和回复
 */
@Route(path = "/app/mYiJianFanKuiDefailActivity")
public class YiJianFanKuiDefailActivity extends BaseYsbActivity {

    @Override
    protected String initTitleContent() {
        return "反馈详情";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_yijianfankui_defail;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        IdeaBean bean = (IdeaBean) getIntent().getSerializableExtra(Key.BEAN);
        // With no bean every view keeps the text the layout gave it.
        if (bean == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_tag1)).setText(bean.getType_text());
        ((TextView) findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getCreated_at());
        ((TextView) findViewById(R.id.tv_tag2)).setText(bean.getIs_reply() == 1 ? "已回复" : "待回复");
        ((TextView) findViewById(R.id.tv_reply)).setText(bean.getIs_reply() == 1 ? "回复：" + bean.getReply() : "");
    }
}
