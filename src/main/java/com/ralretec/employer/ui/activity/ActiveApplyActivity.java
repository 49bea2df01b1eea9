/*
 * Shows the frozen amount and how it splits into two parts, and submits the activation request. On
 * open it shows the price passed in the intent, then asks ActiveApplyPresenter for the frozen
 * breakdown. Both results return through onSuccess, which tells them apart by tag. A successful
 * apply shows the server's text and closes the page, and any failure is shown as a toast.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.RouterConstants.Key;
import com.ralretec.employer.bean.WithdrawFrostBean;
import com.ralretec.employer.presenter.ActiveApplyPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;

/**
 * 资金激活：显示冻结金额及其构成，提交激活申请
 */
@Route(path = "/app/active_apply")
public class ActiveApplyActivity extends BaseYsbActivity<ActiveApplyPresenter> {

    TextView tv_price;
    TextView tv_frost_to_out;
    TextView tv_frost_to_balance;

    @Override
    protected String initTitleContent() {
        return "资金激活";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_active_apply;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        tv_price = findViewById(R.id.tv_price);
        tv_frost_to_out = findViewById(R.id.tv_frost_to_out);
        tv_frost_to_balance = findViewById(R.id.tv_frost_to_balance);
        // This text is replaced by balance_frost once get_withdraw_frost succeeds.
        tv_price.setText(getIntent().getStringExtra(Key.PRICE));
        findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.getInstance().enableClick()) {
                    // The request uses the current user's id from UserUtil at the moment of the
                    // click.
                    getPresenter().apply(UserUtil.getInstance().getUserId());
                }
            }
        });
        getPresenter().get_withdraw_frost();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        // These tag strings must match the tags the presenter's requests report, or the result is
        // silently ignored.
        switch (tag) {
            case "get_withdraw_frost":
                // The cast assumes the presenter delivers a parsed WithdrawFrostBean for this tag.
                WithdrawFrostBean bean = (WithdrawFrostBean) data;
                tv_price.setText(bean.getBalance_frost());
                tv_frost_to_out.setText(bean.getFrost_to_out());
                tv_frost_to_balance.setText(bean.getFrost_to_balance());
                break;
            case "active_apply":
                // The data for this tag must be a String, or the cast throws ClassCastException.
                ToastUtil.show((String) data);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String tag, int code, String message) {
        super.onFailure(tag, code, message);
        // Both requests land here, so a failed load and a failed apply both show just the message.
        ToastUtil.show(message);
    }
}
