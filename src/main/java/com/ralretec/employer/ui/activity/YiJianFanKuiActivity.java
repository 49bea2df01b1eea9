package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.base.arouter.RouterConstants.Key;
import com.ralretec.employer.bean.IdeaConfigBean;
import com.ralretec.employer.util.DoubleClickUtil;

/**
 * 意见反馈：带着反馈配置打开，可查看以往的反馈记录
 */
@Route(path = "/app/mYiJianFanKuiActivity")
public class YiJianFanKuiActivity extends BaseYsbActivity {

    IdeaConfigBean configBean;

    @Override
    protected String initTitleContent() {
        return "意见反馈";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_yijianfankui;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        configBean = (IdeaConfigBean) getIntent().getSerializableExtra(Key.BEAN);
        findViewById(R.id.tv_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.getInstance().enableClick()) {
                    IntentManager.intentToYiJianFanKuisActivity();
                }
            }
        });
    }
}
