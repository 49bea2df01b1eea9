/*
 * Verifies the new phone number with an SMS code and submits the change. On entry the screen shows
 * the new number, starts the resend countdown on tv_get_code and asks the presenter for a code.
 * Typing gates the submit button, and submit sends the new number, the trimmed code and the old
 * number to the presenter. Results come back through onSuccess and onFailure, keyed by a tag
 * string. The countdown object is shared by initView, the resend dialog, onFailure and onDestroy.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.presenter.ChangePhonePresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.CountDownTimerUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

/**
 * 新手机号验证码界面
 */
@Route(path = "/app/change_band_phone_three")
public class ChangePhoneThreeActivity extends BaseYsbActivity<ChangePhonePresenter> {

    @BindView(R.id.et_code_num)
    EditText et_code_num;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    String newPhone;
    String oldPhone;
    /**
     * Created in initView, so it stays null if the activity is destroyed before that point, which
     * onDestroy checks.
     */
    CountDownTimerUtil countDownTimerUtils;

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.check_msg_code);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_change_phone_three;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        oldPhone = getIntent().getStringExtra("old_phone");
        newPhone = getIntent().getStringExtra("phone");
        tv_phone.setText(newPhone);
        // Built around tv_get_code and started before the request is made, so the countdown runs
        // while the first code request is still in flight.
        countDownTimerUtils = new CountDownTimerUtil(tv_get_code,60000,1000);
        countDownTimerUtils.start();
        // The first code is requested automatically on entry, using the same "changePhone" type as
        // later resends.
        getPresenter().getCode(newPhone,"changePhone");

    }


    @OnClick({R.id.btn_submit,R.id.iv_delete,R.id.tv_get_code})
    void onClick(View view){
        switch (view.getId()){
            case R.id.btn_submit: //提交验证码
                // Only taps that DoubleClickUtil accepts submit, so a quick burst sends one change
                // request. The code is sent trimmed.
                if (DoubleClickUtil.getInstance().enableClick()) {
                    getPresenter().changePhone(newPhone,et_code_num.getText().toString().trim(),oldPhone);
                }
                break;
            case R.id.iv_delete:
                et_code_num.setText("");
                break;
            case R.id.tv_get_code: //获取验证码
                // A rejected tap returns at once, so no confirmation dialog opens.
                if (!DoubleClickUtil.getInstance().enableClick()) {
                    return;
                }
                confirmNum(newPhone);
                break;
        }
    }

    @OnTextChanged(R.id.et_code_num)
    void afterTextChanged(Editable s){
        String str = et_code_num.getText().toString().trim();
        // Submit needs at least 4 trimmed characters: 3 keeps it disabled and 4 enables it.
        btn_submit.setEnabled(str.length()>3);
        // INVISIBLE, unlike GONE, keeps the icon's space, so the layout does not shift while
        // typing.
        iv_delete.setVisibility(str.length()>0?View.VISIBLE:View.INVISIBLE);
    }


    /**
     * 确认号码弹框
     */
    private void confirmNum(String num) {
        // Asks the user to confirm the number before a resend. The cancel button carries the
        // change label and finishes this screen. The confirm button requests a new code and
        // restarts the countdown.
        new CustomCommonDialog(this, R.style.MyDialog)
                .setContent(getResources().getString(R.string.confirm_phone_number)+" \n "+num+" ")
                .setCancle(getResources().getString(R.string.change)).setSure(getResources().getString(R.string.sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                        finish();
                    }

                    @Override
                    public void onSure() {
                        getPresenter().getCode(newPhone,"changePhone");
                        countDownTimerUtils.start();
                    }
                }).show();
    }




    @Override
    public void onSuccess(String taget, Object result) {
        // Only the change-phone result is handled; a success with any other tag does nothing here.
        if ("CHANGE_PHONE".equals(taget)){
            // The result is cast to NetWordResult, so the presenter must deliver that type for
            // this tag.
            ToastUtil.show(((NetWordResult)result).getMessage());
            IntentManager.intentToMyInfoActivity();
            finish();
        }

    }

    @Override
    public void onFailure(String tag, int statusCode, String error) {
        ToastUtil.show(error);
        // Every failure shows its error, but the countdown is cancelled only for the
        // GET_CODE_LOGIN tag; other failures leave it running.
        if ("GET_CODE_LOGIN".equals(tag)){
            countDownTimerUtils.setCancle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not outlive the activity. The null check covers
        // destruction before initView ran.
        if (countDownTimerUtils != null){
            countDownTimerUtils.setCancle();
        }
    }
}
