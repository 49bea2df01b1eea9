/*
 * Verifies an SMS code for one of several flows chosen by jump_type: binding a bank card (0 or 1),
 * or, for 2 and 3, the WeChat and Alipay operations sent through the presenter. Opening the screen
 * at once starts a 60-second resend countdown and requests a code for the phone passed in. Submit
 * stays disabled until at least four characters are typed, then calls the presenter method that
 * matches the type. The presenter reports back by tag through onSuccess and onFailure; success
 * either finishes this screen or, for a card bind, posts a certification event and leaves both
 * bind steps.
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
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.presenter.BindCardPresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CountDownTimerUtil;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.TitleBar;

@Route(path = "/app/bandcard2")
public class BindCardSecondActivity extends BaseYsbActivity<BindCardPresenter> {


    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.et_code_num)
    EditText et_code_num;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    private CountDownTimerUtil countDownTimerUtils;
    /**
     * Both come from intent extras in initView; phone is also shown in tv_phone and used for every
     * code request.
     */
    String phone,cardNum;
    /**
     * Values 2 and 3 switch the code type and the submit action; 0 also adds the skip button and
     * sends a success to the main screen; any other value is a plain card bind.
     */
    int type=1;  //bind
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_card_second;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout mContentFrame) {
        phone=getIntent().getStringExtra("phone");
        cardNum=getIntent().getStringExtra("cardNum");
        tv_phone.setText(phone);
        // 60000 ms in total with 1000 ms ticks; it starts here together with the first code
        // request, so the countdown is already running when the screen opens.
        countDownTimerUtils=new CountDownTimerUtil(tv_get_code,60000,1000);
        countDownTimerUtils.start();
        type = getIntent().getIntExtra("jump_type",1);

        // Type 2 sends "unBindWechat", type 3 "unBindAli", and every other type "bind"; the resend
        // dialog builds the same value with a nested ternary, so the two places must stay in step.
        String codeType = "bind";
        if(type == 2) {
            btn_submit.setText("提交");
            codeType = "unBindWechat";
        }else if(type == 3){
            btn_submit.setText("提交");
            codeType = "unBindAli";
        }

        getPresenter().getCode(phone,codeType);

        if (type == 0){
            mTitleBar.setRightButtonText(ResourceUtil.getString(R.string.skip));
            mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    confirmNum();
                }
            });
        }
    }

    private void confirmNum(){
        // Shows a skip confirmation; cancel is the skip choice and goes to the main screen, while
        // the continue choice has an empty handler and keeps this screen open.
        new CustomCommonDialog(this,R.style.MyDialog).
                setContent(getResources().getString(R.string.certification_jump_explain)).
                setCancle(getResources().getString(R.string.sure_jump)).
                setSure(getResources().getString(R.string.continue_certification)).
                setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                        IntentManager.intentToMainActivity();
                        finish();
                    }

                    @Override
                    public void onSure() {

                    }
                }).show();
    }

    @OnTextChanged(R.id.et_code_num)
    void afterTextChanged(Editable s) {
        // Submit needs at least 4 trimmed characters: "123" keeps it disabled and "1234" enables
        // it. The trimmed text is what gets sent.
        if (et_code_num.getText().toString().trim().length() >=4){
            btn_submit.setEnabled(true);
        }else {
            btn_submit.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_submit, R.id.tv_get_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if(type == 3){
                    // Only the card-bind path also checks DoubleClickUtil; the Alipay and WeChat
                    // calls go through the button's debouncing listener alone.
                    getPresenter().unbindAlipay(et_code_num.getText().toString().trim());
                }else if(type == 2){
                    getPresenter().bindWechat(et_code_num.getText().toString().trim());
                }else {
                    if (DoubleClickUtil.getInstance().enableClick()){
                        // phone is read again from the intent before binding, so the number bound
                        // is the one this screen was opened with.
                        phone=getIntent().getStringExtra("phone");
                        getPresenter().bindCard(cardNum,phone,et_code_num.getText().toString().trim());
                    }
                }

                break;
            case R.id.tv_get_code:
                // The code button first asks the user to confirm the number, and only when
                // DoubleClickUtil allows the click.
                if (DoubleClickUtil.getInstance().enableClick()){
                    confirmNum(phone);
                }
                break;
        }
    }


    private void confirmNum(final String phone){
        new CustomCommonDialog(this,R.style.MyDialog).
                setContent(getResources().getString(R.string.confirm_phone_number) + " \n " + phone +" ").
                setCancle(getResources().getString(R.string.change)).
                setSure(getResources().getString(R.string.sure)).
                setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                        // Cancel is labelled as changing the number and simply finishes this
                        // screen without requesting a code.
                        finish();
                    }

                    @Override
                    public void onSure() {
                        getPresenter().getCode(phone,type == 2 ? "unBindWechat" : type == 3 ? "unBindAli" : "bind");
                        // The countdown restarts only once the user confirms, together with the
                        // new code request.
                        countDownTimerUtils.start();
                    }
                }).show();
    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.check_msg_code);
    }


    @Override
    public void onSuccess(String tag, Object data) {
        // GET_CODE_LOGIN and the UNBINDALIPAY or BINDWECHAT tags take their branches only when
        // data is non-null; every other combination, including those tags with null data, reaches
        // the final branch and is handled as a completed card bind.
        if ("GET_CODE_LOGIN".equals(tag) && data != null){
            ToastUtil.show("验证码发送成功");

        }else if (("UNBINDALIPAY".equals(tag)|| "BINDWECHAT".equals(tag)) && data != null){
            finish();

        }else{
            EventBusManager.post("EVENT_KEY_CERTIFICATION_SUCCEED");
            if (type == 0){
                IntentManager.intentToMainActivity();
                finish();
            }else {
                // Closing BindCardFirstActivity through ActivityUtil as well as this screen ends
                // both bind steps.
                ActivityUtil.finishActivity(BindCardFirstActivity.class);
                finish();
            }

        }
    }

    @Override
    public void onFailure(String tag, int code, String message) {
        ToastUtil.show(message);
        if ("GET_CODE_LOGIN".equals(tag)){
            // Only a failed code request cancels the countdown; failed bind or unbind calls show
            // the toast and leave it running.
            countDownTimerUtils.setCancle();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is null if initView never ran, so it is checked before being cancelled.
        if (countDownTimerUtils != null){
            countDownTimerUtils.setCancle();
        }
    }
}
