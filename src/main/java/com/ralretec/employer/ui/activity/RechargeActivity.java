/*
 * Lets the user top up a balance. The amount typed in et_money and the pay way chosen in
 * CustomPayWayDialog enable the recharge button. A confirmation dialog shows the fee and net
 * amount, and confirming asks the presenter for pay info. The presenter's replies arrive in
 * onSuccess: RECHARGE_INFO caches the fee rates and enabled pay ways, and RECHARGE hands the
 * response to WxPayLocgic or AlipayLocgic depending on payWay. The shared payWay field ties these
 * steps together, and the PAY_SUCCEED and PAY_FAIL bus events end the flow by opening the result
 * screen.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.RechargeInfo;
import com.ralretec.employer.presenter.RechargePresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.PayUtil.AlipayLocgic;
import com.ralretec.employer.util.PayUtil.WxPayLocgic;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.widget.CustomDialog;
import com.ralretec.employer.widget.CustomPayWayDialog;
import com.ralretec.employer.widget.TitleBar;

import java.util.Objects;

@Route(path = "/app/recharge")
public class RechargeActivity extends BaseYsbActivity<RechargePresenter> {


    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;

    /**
     * Pay-way picker, built on first use in payDialog and reused afterwards.
     */
    private CustomPayWayDialog dialog;
    /**
     * Selected pay way code: 2 selects the offline fee, and 3 and 4 select the two online fees and
     * payment branches. Both the picker listener and toRecharge overwrite it.
     */
    int payWay = 4;
    /**
     * Fee rates and enabled pay ways from the RECHARGE_INFO reply; null until that reply arrives.
     */
    private RechargeInfo rechargeInfo;
    private CustomDialog commitDialog;
    /**
     * Views inside the confirmation dialog, looked up once when commitDialog is first built.
     */
    private TextView tv_in_money, tv_free_money, tv_free, tv_money, tv_type, tv_cancle, tv_sure;

    /**
     * Fee rate applied to the amount in the confirmation dialog. It starts at 0.006 and keeps
     * whatever rate the last showCommitDialog call chose.
     */
    private float free = 0.006f;


    /**
     * Runs on every edit of the amount, so the button state follows the text.
     */
    @OnTextChanged(R.id.et_money)
    void afterTextChanged(Editable editable) {
        checkInput();
    }

    /**
     * The button is enabled only when the trimmed amount is non-empty and a pay way label has been
     * set. The number itself is checked later, in showCommitDialog and toRecharge.
     */
    private void checkInput() {
        if (et_money.getText().toString().trim().length() > 0 && tv_pay_way.getText().toString().length() > 0) {
            btn_recharge.setEnabled(true);
        } else {
            btn_recharge.setEnabled(false);
        }
    }

    @Override
    public void onEventMainThread(EventBusParams params) {
        // Both outcomes close any open OrderInfoActivity, open the result screen with 0 for
        // success or -1 for failure, and finish this screen. Other keys are ignored.
        if (Objects.equals(params.key, "PAY_SUCCEED")) {
            ActivityUtil.finishActivity(OrderInfoActivity.class);
            IntentManager.intentToPayResultActivity(0);
            finish();
        } else if (Objects.equals(params.key, "PAY_FAIL")) {
            ActivityUtil.finishActivity(OrderInfoActivity.class);
            IntentManager.intentToPayResultActivity(-1);
            finish();
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_recharge_layout;
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.recharge);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout view_empty) {
        AppConfigBean.TransferBean config = MainApplication.getInstance().getConfig().getTransfer();
        // When both transfer and boss_recharge are 1, the screen redirects to the service update
        // screen with 3 and finishes. The return keeps the title bar setup and the info request
        // from running on a finishing activity.
        if (config.getTransfer() == 1 && config.getBoss_recharge() == 1) {
            IntentManager.intentToServiceUpdateActivity(3);
            finish();
            return;
        }
        // The right title button opens the revenue and expenditure list with 1.
        mTitleBar.setRightButtonText(ResourceUtil.getString(R.string.revenue_and_expenditure_ui_recharge_title));
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                IntentManager.intentToRevenueAndExpenditureListActivity(1);
            }
        });
        // The reply arrives in onSuccess under RECHARGE_INFO and fills rechargeInfo, which
        // payDialog and showCommitDialog read.
        getPresenter().getRechargeInfo();
    }

    @OnClick({R.id.ll_pay_way, R.id.btn_recharge})
    void onClick(View v) {
        // Rapid repeated clicks are dropped before any dialog opens.
        if (!DoubleClickUtil.getInstance().enableClick()) return;
        switch (v.getId()) {
            case R.id.ll_pay_way:
                payDialog();
                break;
            case R.id.btn_recharge:
                showCommitDialog();
                break;
        }
    }

    private void showCommitDialog() {
        // The dialog view is inflated and wired once; later calls only refresh its texts.
        if (commitDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_recharge_tip, null);
            tv_in_money = view.findViewById(R.id.tv_in_money);
            tv_free_money = view.findViewById(R.id.tv_free_money);
            tv_free = view.findViewById(R.id.tv_free);
            tv_money = view.findViewById(R.id.tv_money);
            tv_type = view.findViewById(R.id.tv_type);
            tv_cancle = view.findViewById(R.id.tv_cancle);
            tv_sure = view.findViewById(R.id.tv_sure);
            commitDialog = new CustomDialog(context, view);
            // Confirming starts the payment request and then closes the dialog.
            tv_sure.setOnClickListener(v -> {
                toRecharge();
                commitDialog.dismiss();
            });
            tv_cancle.setOnClickListener(v -> commitDialog.dismiss());
        }
        tv_in_money.setText(et_money.getText().toString().trim());
        // If the info reply has not arrived, an empty RechargeInfo is created so the getters below
        // have an object to call.
        if (rechargeInfo == null) rechargeInfo = new RechargeInfo();
        // Picks the fee rate for the current payWay from the server strings. Case 0 and unknown
        // codes leave the previous rate in place, which is 0.006 on the first call.
        switch (payWay) {
            case 0:
            default:
                break;
            case 2:
                free = Float.parseFloat(rechargeInfo.getOffline_recharge_fee());
                break;
            case 3:
                free = Float.parseFloat(rechargeInfo.getWecaht_recharge_fee());
                break;
            case 4:
                free = Float.parseFloat(rechargeInfo.getAli_recharge_fee());
                break;
        }
        tv_type.setText(tv_pay_way.getText().toString().trim());
        tv_free.setText("" + free);
        String money = et_money.getText().toString().trim();
        double freeMoney;
        // Example: an amount of 100 at rate 0.006 gives a fee of ￥0.60 and a net of ￥99.40. A
        // non-numeric amount shows an error toast, and the dialog is not shown.
        try {
            freeMoney = Double.valueOf(money) * free;
        } catch (NumberFormatException e) {
            ToastUtil.show("输入金额错误");
            return;
        }
        tv_free_money.setText("￥" + String.format("%.2f", freeMoney));
        // This parse cannot fail, because the same text was already parsed above.
        tv_money.setText("￥" + String.format("%.2f", Double.valueOf(money) * (1 - free)));
        commitDialog.show();
    }

    private void toRecharge() {
        // Amounts of zero or below and any parse failure end in the same error toast.
        try {
            double money = Double.parseDouble(et_money.getText().toString());
            if (money <= 0) {
                ToastUtil.show("输入金额错误");
                return;
            }
            // payWay is re-derived from the label text. If the label matches none of the three
            // resources, the previous payWay is kept.
            if (ResourceUtil.getString(R.string.weixin).equals(tv_pay_way.getText().toString().trim())) {
                payWay = 3;
            } else if (ResourceUtil.getString(R.string.zhifubao).equals(tv_pay_way.getText().toString().trim())) {
                payWay = 4;
            } else if (ResourceUtil.getString(R.string.offline).equals(tv_pay_way.getText().toString().trim())) {
                // The offline choice opens the offline pay screen with the raw amount text and
                // makes no presenter call.
                IntentManager.intentToOfflinePayActivity(et_money.getText().toString());
                return;
            }
            // The reply comes back in onSuccess under RECHARGE.
            getPresenter().getPayInfo(money, payWay);
        } catch (Exception e) {
            ToastUtil.show("输入金额错误");
        }
    }

    private void payDialog() {
        if (dialog == null) {
            // The listener stores the chosen code and label, then rechecks the button state. The
            // payWay passed here is only the value current at first creation.
            dialog = new CustomPayWayDialog(this, R.style.MyDialog, payWay).setListener((type, name) -> {
                payWay = type;
                tv_pay_way.setText(name);
                checkInput();
            });
        }
        // rechargeInfo must already have been delivered by getRechargeInfo, otherwise it is
        // requested again. Options whose flag is 0 are hidden.
        if (rechargeInfo == null) {
            getPresenter().getRechargeInfo();
            return;
        }
        dialog.setWXGone(rechargeInfo.getWeachat() == 0);
        dialog.setALiGone(rechargeInfo.getAli() == 0);
        dialog.setOtherPayGone(rechargeInfo.getBank() == 0);
        dialog.show();
    }

    @Override
    public void onSuccess(String path, Object object) {
        // For RECHARGE, payWay decides which payment helper receives the response; other codes
        // start nothing.
        if ("RECHARGE".equals(path)) {
            if (payWay == 3) {//微信
                new WxPayLocgic(this, object);
            } else if (payWay == 4) {//支付宝
                new AlipayLocgic(this, object);
            }
        } else if ("RECHARGE_INFO".equals(path)) {
            // Cached for payDialog and showCommitDialog.
            rechargeInfo = (RechargeInfo) object;
        }
    }

    @Override
    public void onFailure(String path, int code, String msg) {
        // Every failure shows the server message, whatever the path.
        ToastUtil.show(msg);
    }
}
