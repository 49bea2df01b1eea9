/*
 * Runs the SMS step that unbinds the user's bank card. On open it shows the stored mobile number,
 * starts the resend countdown and requests a code with the purpose "unBindBankCard". The submit
 * button is enabled only while the trimmed code is four characters, and submit sends the phone and
 * trimmed code to the presenter. Resending goes through a dialog that confirms the number.
 * Presenter replies arrive through onSuccess and onFailure.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.BindCardPresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CountDownTimerUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

@Route(path = "/app/mCancleCardSecondActivity")
public class CancleCardSecondActivity extends BaseYsbActivity<BindCardPresenter> {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code_num)
    EditText et_code_num;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;

    private CountDownTimerUtil countDownTimerUtils;
    int type = 1;
    String phone;
    String cardNum;


    @Override
    public void initView(Bundle savedInstanceState, FrameLayout rootLayout) {
        phone = UserUtil.getInstance().getUser().getMobile();
        cardNum = UserUtil.getInstance().getUser().getBank_card();
        tv_phone.setText(phone);
        // The countdown starts together with the first code request, before its result is known.
        // onFailure stops it if the request fails.
        countDownTimerUtils = new CountDownTimerUtil(tv_get_code, 60000, 1000);
        countDownTimerUtils.start();
        btn_submit.setText("解绑银行卡");
        getPresenter().getCode(phone,"unBindBankCard");
    }

    @OnTextChanged(R.id.et_code_num)
    void afterTextChanged(Editable s) {
        // The button enables at exactly 4 trimmed characters, the same length submit accepts.
        if (et_code_num.getText().toString().trim().length() == 4) {
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setEnabled(false);
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_bind_card_second;
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.check_msg_code);
    }

    @OnClick({R.id.tv_get_code, R.id.btn_submit})
    void onClick(View view) {
        // The shared double-click guard drops a click that comes too soon after the previous one,
        // for both the resend and submit actions.
        if (!DoubleClickUtil.getInstance().enableClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                confirmNum(phone);
                break;
            case R.id.btn_submit:
                KeyboardUtils.hideSoftInput(CancleCardSecondActivity.this);
                // Whitespace is trimmed before the length check, so " 1234 " passes and "1234" is
                // what gets sent.
                if (et_code_num.getText().toString().trim().length() != 4) {
                    ToastUtil.show("请先输入4位数验证码");
                    return;
                }
                getPresenter().unBindBankCard(phone,et_code_num.getText().toString().trim());
                break;
        }
    }
    private void confirmNum(String phone) {
        // The dialog shows the number the code will go to. Choosing the change option closes this
        // screen, while confirming sends a new code request and restarts the countdown.
        new CustomCommonDialog(this, R.style.MyDialog).setContent(getResources().getString(R.string.confirm_phone_number) + " \n " + phone + " ")
                .setCancle(getResources().getString(R.string.change)).setSure(getResources().getString(R.string.sure)).setListener(new CustomCommonDialog.OnItemClickListener() {
            @Override
            public void onCancle() {
                finish();
            }

            @Override
            public void onSure() {
                getPresenter().getCode(phone,"unBindBankCard");
                countDownTimerUtils.start();
            }
        }).show();
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Only GET_CODE_LOGIN with non-null data counts as a sent code. Every other success,
        // including GET_CODE_LOGIN with null data, takes the unbind-success branch and closes both
        // WithdrawActivity and this screen.
        if ("GET_CODE_LOGIN".equals(tag)&&data!=null){
            ToastUtil.show("验证码发送成功");
        }else {
            ToastUtil.show("银行卡解绑成功");
            ActivityUtil.finishActivity(WithdrawActivity.class);
            finish();
        }
    }

    @Override
    public void onFailure(String tag, int call, String msg) {
        ToastUtil.show(msg);
        // Every failure is toasted, but only a failed code request stops the countdown.
        if ("GET_CODE_LOGIN".equals(tag)){
            countDownTimerUtils.setCancle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the timer.
        if (countDownTimerUtils != null) countDownTimerUtils.setCancle();
    }


}
