/*
 * Shows the account-and-security settings screen with two entries. Delete account opens a support
 * chat with a preset message asking for account deletion. Change pay password opens the screen for
 * setting a trading password. It keeps no state, and initView is empty because the layout and view
 * binding do all the setup.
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
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;

/**
 * 账户与安全
 */

@Route(path = "/app/mSetAccountSafeActivity")
public class SetAccountSafeActivity extends BaseYsbActivity {

    @BindView(R.id.tv_deleteaccount)
    TextView tv_deleteaccount;
    @BindView(R.id.tv_changePayPsw)
    TextView tv_changePayPsw;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {


    }

    @Override
    protected String initTitleContent() {
        // Title shown in the base activity's title bar.
        return "账户与安全";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_setaccountsafe;
    }


    @OnClick({R.id.tv_deleteaccount, R.id.tv_changePayPsw})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_deleteaccount:
                //联系客服注销账号
                IntentManager.intentToChatActivity("麻烦客服帮忙注销一下我的余时保雇主账号");
                break;

            case R.id.tv_changePayPsw:
                //修改支付密码，要进设置交易密码
                IntentManager.intentToChangePayPswActivity();
                break;
        }
    }
}
