/*
 * Opens a screen on the about-us layout with an empty title. initView does nothing, so no data is
 * loaded or bound.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;

@Route(path = "/app/active_select_gongzhong")
public class SelectGongzhongActivity extends BaseYsbActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_about_us;
    }


    @Override
    protected String initTitleContent() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {

    }
}
