/*
 * Screen reached by the "/app/EquityDetails" route that shows a fixed title and a static layout;
 * initView adds nothing to it.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;

@Route(path = "/app/EquityDetails")
public class EquityDetailsActivity extends BaseYsbActivity {


    @Override
    protected String initTitleContent() {
        return "权益详情";
    }

    /**
     * Leaves the container as the layout provides it, with no data loading.
     */
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_equity_details;
    }
}
