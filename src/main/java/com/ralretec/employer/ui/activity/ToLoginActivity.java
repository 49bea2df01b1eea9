/*
 * Phone-code login screen opened through the "/app/tologin" route, with the number in a "phone"
 * extra. initView shows the number, wires the checkbox, starts the resend countdown on tv_get_code
 * at once and builds the agreement line with two clickable links. The login button requires a
 * four-character code and, while the checkbox is visible, a tick, then passes phone and code to
 * ToLoginPresenter.codeLogin. The resend control confirms the number in a dialog before calling
 * getCode and restarting the countdown. Presenter results come back through onSuccess and
 * onFailure, keyed by a method name.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.presenter.ToLoginPresenter;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CountDownTimerUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

@Route(path = "/app/tologin")
public class ToLoginActivity extends BaseYsbActivity<ToLoginPresenter> {

    @BindView(R.id.et_code_num)
    EditText et_code_num;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ll_agreement)
    TextView ll_agreement;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    /**
     * Filled from the intent in initView and again before login. The resend path passes it to
     * confirmNum as the number to send to.
     */
    String phone;
    private CountDownTimerUtil countDownTimerUtils;


    @Override
    protected int layoutId() {
        return R.layout.activity_to_login;
    }

    @Override
    protected String initTitleContent() {
        return null;
    }
    

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout view_content) {
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        setListener();
        // Built with 60000 and 1000 and started as soon as the screen opens, before any resend is
        // confirmed here. onSure restarts it and a failed GET_CODE_LOGIN cancels it.
        countDownTimerUtils = new CountDownTimerUtil(tv_get_code, 60000, 1000);
        countDownTimerUtils.start();
        // Pieces are appended in order, and each setForegroundColor or setClickSpan applies to the
        // piece appended just before it. The grey colour covers only the lead-in text, the blue
        // clickable styling covers the two titles, and "和" between them stays unstyled.
        SpanUtils.with(ll_agreement)
                .append(getString(R.string.login_agreement_one))
                .setForegroundColor(getResources().getColor(R.color.text_color_999999))
                .append(getString(R.string.login_agreement))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        IntentManager.intentToWebView("用户协议", ResourceUtil.getString(R.string.register_protocal));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                })
                .setForegroundColor(getResources().getColor(R.color.common_color_1e8dff))
                .append("和")
                .append(getString(R.string.login_project))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        IntentManager.intentToWebView("隐私政策", ResourceUtil.getString(R.string.url_project));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);
                    }
                })
                .setForegroundColor(getResources().getColor(R.color.common_color_1e8dff))
                .create();
    }
    /**
     * 设置监听
     */
    private void setListener() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Swaps the checkbox background between the selected and unselected images, so the
                // drawn state follows isChecked.
                mCheckBox.setBackground(getResources().getDrawable(isChecked ? R.mipmap.list_ic_select : R.mipmap.list_ic_unselected));
            }
        });

        et_code_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    @OnClick({R.id.btn_login, R.id.tv_get_code})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The length is checked after trimming. " 1234 " passes, while "123" or "12345"
                // shows the toast and stops.
                if (et_code_num.getText().toString().trim().length() != 4) {
                    ToastUtil.show("请先输入4位数验证码");
                    return;
                }
                // The agreement tick is required only while the checkbox is visible. A hidden
                // checkbox skips this check.
                if (mCheckBox.getVisibility() == View.VISIBLE && !mCheckBox.isChecked()) {
                    ToastUtil.show("请查看并勾选注册协议");
                    return;
                }
                // DoubleClickUtil gates rapid repeat taps, so one press sends one codeLogin
                // request. phone is re-read from the same intent extra used in initView.
                if (DoubleClickUtil.getInstance().enableClick()) {
                    phone = getIntent().getStringExtra("phone");
                    getPresenter().codeLogin(phone, et_code_num.getText().toString().trim());
                }
                break;
            case R.id.tv_get_code:
                if (DoubleClickUtil.getInstance().enableClick()) {
                    // A resend goes through the confirmation dialog rather than straight to the
                    // presenter.
                    confirmNum(phone);
                }
                break;
        }
    }

    /**
     * 确认手机号--弹出的Dialog
     *
     * @param phone 手机号
     */
    private void confirmNum(final String phone) {
        // An empty or null number stops here with a toast and no dialog, and so does a number
        // rejected by CommonUtil.checkMobilePhone.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return;
        }
        if (!CommonUtil.checkMobilePhone(phone)) {
            ToastUtil.show("请查看手机号是否正确");
            return;
        }
        CustomCommonDialog mDialog = new CustomCommonDialog(this, R.style.MyDialog);
        mDialog.setContent(getResources().getString(R.string.confirm_phone_number) + " \n " + phone + " ")
                .setCancle(getResources().getString(R.string.change))
                .setSure(getResources().getString(R.string.sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                        // The change button closes this screen instead of sending a code.
                        finish();
                    }

                    @Override
                    public void onSure() {
                        // The countdown restarts right away, before the request result is known.
                        // onFailure cancels it if the GET_CODE_LOGIN request fails.
                        getPresenter().getCode(phone, "loginOrReg");
                        countDownTimerUtils.start();
                    }
                }).show();
    }

    @Override
    public void onSuccess(String method, Object t) {
        // A GET_CODE_LOGIN result counts as a code-sent notice, with or without data. Every
        // other success takes the logged-in branch.
        if ("GET_CODE_LOGIN".equals(method)) {
            ToastUtil.show("验证码发送成功");
        } else {
            // The event is posted before navigating, and then this screen finishes so Back does
            // not return to it.
            EventBusManager.post("E_OrderLists");//刷新订单列表
            IntentManager.intentToMainActivity();
            finish();
        }

    }

    @Override
    public void onFailure(String method, int code, String msg) {
        // Every failure shows the returned message. Only a failed GET_CODE_LOGIN also cancels the
        // countdown started in onSure.
        ToastUtil.show(msg);
        if ("GET_CODE_LOGIN".equals(method)) {
            countDownTimerUtils.setCancle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null-guarded because the timer is only created in initView. Cancelling it stops further
        // ticks after the screen is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.setCancle();
        }
    }

}
