/*
 * Resets the payment password using an SMS verification code. initView reads the logged-in user's
 * mobile number, shows it, and builds a 60-second countdown on the get-code text. Tapping get-code
 * requests a "ResetPwd" code and starts the countdown. Submit checks for a 4-character code and a
 * 6-character password before calling payResetPwd, and the eye icon toggles whether the password
 * is visible. The result callbacks tell the code request apart from the reset by the action
 * "GET_CODE_LOGIN".
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.ToLoginPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CountDownTimerUtil;

@Route(path = "/app/mChangePayPswActivity")
public class ChangePayPswActivity extends BaseYsbActivity<ToLoginPresenter> {
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_showphone)
    TextView tv_showphone;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_psw)
    EditText et_psw;
    @BindView(R.id.iv_showPsw)
    ImageView iv_showPsw;
    /**
     * 倒计时工具类
     */
    private CountDownTimerUtil countDownTimerUtils;

    /**
     * True while the password is masked, which matches the field's starting state.
     */
    boolean isPswText = true;
    String phone;


    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        phone = UserUtil.getInstance().getUser().getMobile();
        tv_showphone.setText("当前账号手机号码为"+phone);
        // 60000 ms total with 1000 ms ticks gives 60 steps on tv_get_code.
        countDownTimerUtils = new CountDownTimerUtil(tv_get_code, 60000L, 1000L);
    }


    @Override
    protected String initTitleContent() {
        return "修改支付密码";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_changepaypsw;
    }



    @OnClick({R.id.btn_login, R.id.tv_get_code, R.id.iv_showPsw})
    void onClick(View view) {
        // One shared guard drops rapid repeat taps on all three buttons.
        if (!DoubleClickUtil.getInstance().enableClick()) return;
        switch (view.getId()) {
            case R.id.btn_login:
                // Lengths are counted after trimming spaces.
                if (et_code.getText().toString().trim().length() != 4) {
                    ToastUtil.show("请先输入4位数验证码");
                    return;
                }
                if (et_psw.getText().toString().trim().length() != 6) {
                    ToastUtil.show("请输入6位数的支付密码");
                    return;
                }
                KeyboardUtils.hideSoftInput(this);
                getPresenter().payResetPwd(et_code.getText().toString(), et_psw.getText().toString());

                break;

            case R.id.tv_get_code:
                KeyboardUtils.hideSoftInput(this);
                getPresenter().getCode("", "ResetPwd");
                // The countdown starts right away without waiting for the reply, and onFailure
                // cancels it if the code request fails.
                countDownTimerUtils.start();
                break;

            case R.id.iv_showPsw:
                if (isPswText) {
                    et_psw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_showPsw.setImageResource(R.mipmap.mine_money_show);
                    // Moving the cursor to the end keeps it after the text once the transformation
                    // method has changed.
                    et_psw.setSelection(et_psw.getText().length());
                    isPswText = false;
                } else {
                    et_psw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_showPsw.setImageResource(R.mipmap.mine_money_hide);
                    et_psw.setSelection(et_psw.getText().length());
                    isPswText = true;
                }
                break;
        }
    }


    @Override
    public void onSuccess(String action, Object object) {
        // Only a GET_CODE_LOGIN success with a non-null result counts as "code sent". Every other
        // success shows the reset message and closes the screen.
        if(("GET_CODE_LOGIN").equals(action) && object != null) {
            ToastUtil.show("验证码发送成功");
        }else {
            ToastUtil.show("重置支付密码成功");
            finish();
        }
    }

    @Override
    public void onFailure(String action, int code, String message) {
        ToastUtil.show(message);
        // A failed code request stops the countdown that was started on tap.
        if(("GET_CODE_LOGIN").equals(action)){
            countDownTimerUtils.setCancle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is only assigned in initView, so it is null if that never ran.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.setCancle();
        }
    }
}
