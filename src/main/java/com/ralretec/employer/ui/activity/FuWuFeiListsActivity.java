/*
 * Registers the route "/app/mFuWuFeiListsActivity", which shows a fixed title and an inflated
 * layout and sets up nothing else.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;

/**
 * 服务费列表：只在路由表中登记，没有页面打开它，也没有请求给它数据
 */
@Route(path = "/app/mFuWuFeiListsActivity")
public class FuWuFeiListsActivity extends BaseYsbActivity {

    @Override
    protected String initTitleContent() {
        return "服务费";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_fuwufei_lists;
    }

    /**
     * Nothing is bound or requested, so the layout stays exactly as inflated.
     */
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
    }
}
