/*
 * Shows the result of a recharge and offers to try again or close. initView reads a result code
 * from the intent and sets the title, icon, message and both button labels for either success or
 * failure. onClick then either opens the recharge screen and closes this one, or just closes.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;

/**
 * description: 充值结果
 */

@Route(path = "/app/pay_result")
public class PayResultActivity extends BaseYsbActivity<BasePresenter> {
    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_result)
    TextView tv_result;
    @BindView(R.id.btn_again)
    Button btn_again;
    @BindView(R.id.btn_close)
    Button btn_close;

    /**
     * Only 0 means success; every other value, including the default used when the extra is
     * missing, selects the failure branch.
     */
    int payResult; //0  充值成功   1  充值失败

    @Override
    public int layoutId() {
        return R.layout.wx_pay_result_layout;
    }

    @Override
    protected String initTitleContent() {
        // Returning null leaves the title empty at first; initView sets it once the result is
        // known.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        // -1 is the fallback when no "PAY_RESULT" extra was sent, and it lands in the failure
        // branch.
        payResult = getIntent().getIntExtra("PAY_RESULT", -1);
        if (payResult == 0) {
            mTitleBar.setTitle(ResourceUtil.getString(R.string.pay_succeed));
            iv_icon.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.mine_pay_succeed));
            tv_result.setText(ResourceUtil.getString(R.string.pay_succeed));
            btn_again.setText(ResourceUtil.getString(R.string.pay_again));
            btn_close.setText(ResourceUtil.getString(R.string.finish));
        } else {
            mTitleBar.setTitle(ResourceUtil.getString(R.string.pay_fail));
            iv_icon.setImageBitmap(ResourceUtil.getBitmap(R.mipmap.mine_pay_fail));
            tv_result.setText(ResourceUtil.getString(R.string.pay_fail));
            btn_again.setText(ResourceUtil.getString(R.string.test_again));
            btn_close.setText(ResourceUtil.getString(R.string.close));
        }
    }

    @OnClick({R.id.btn_again, R.id.btn_close})
    void onClick(View view) {
        // A click that comes too soon after the previous one is ignored, so a quick double tap
        // cannot open the recharge screen twice.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_again:
                //再次充值  后退。  即可
                IntentManager.intentToRechargeActivity();
                finish();
                break;

            case R.id.btn_close:
                //关闭  finish
                finish();
                break;
        }
    }
}
