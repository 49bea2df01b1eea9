/*
 * Finishes registration for a phone number passed in the intent. The user enters a verification
 * code and an optional invite code and must tick the agreement box; the presenter then registers
 * the account. A 60-second countdown on the get-code text starts as soon as the screen opens. It
 * starts again whenever the user confirms the number and requests a new code. Presenter replies
 * arrive in onSuccess and onFailure: a successful code request shows a toast, and any other
 * success is treated as completed registration and moves on to certification.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.presenter.RegisterPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CountDownTimerUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

@Route(path = "/app/register")
public class RegisterActivity extends BaseYsbActivity<RegisterPresenter> {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_code_num)
    EditText et_code_num;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_register)
    Button btn_register;

    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_agreement)
    TextView ll_agreement;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;

    private String phone;
    private CountDownTimerUtil countDownTimerUtils;

    @Override
    protected int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected String initTitleContent() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout view_empty) {
        // phone comes from the "phone" extra and is used for both code requests and registration.
        phone = getIntent().getStringExtra("phone");
        tv_phone.setText(phone);
        setListener();
        // Counts down 60000 ms in 1000 ms steps on tv_get_code. It starts right away and restarts
        // in confirmNum.
        countDownTimerUtils = new CountDownTimerUtil(tv_get_code, 60000L, 1000L);
        countDownTimerUtils.start();


        // Builds the agreement line: a grey prefix, then two blue clickable links joined by a
        // fixed string. Each link opens a web view with its title and a URL from string resources,
        // and updateDrawState drops the default link underline.
        SpanUtils.with(ll_agreement).append(getString(R.string.login_agreement_one)).setForegroundColor(getResources().getColor(R.color.text_color_999999))
                .append(getString(R.string.login_agreement)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentManager.intentToWebView("用户协议", ResourceUtil.getString(R.string.register_protocal));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);      //去掉下划线
            }
        }).setForegroundColor(getResources().getColor(R.color.common_color_1e8dff)).append("和")
                .append(getString(R.string.login_project)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        IntentManager.intentToWebView("隐私政策", ResourceUtil.getString(R.string.url_project));
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);      //去掉下划线
                    }
                }).setForegroundColor(getResources().getColor(R.color.common_color_1e8dff))
                .create();
    }

    private void setListener() {
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The checkbox background swaps between the selected and unselected images, then
                // the button rule is re-evaluated.
                mCheckBox.setBackground(getResources().getDrawable(isChecked ? R.mipmap.list_ic_select : R.mipmap.list_ic_unselected));
                // Register is enabled only when the code has at least 4 characters and the box is
                // ticked. The text watcher below applies the same rule, so a change to either one
                // updates the button.
                if (et_code_num.getText().toString().length() >= 4 && mCheckBox.isChecked()) {
                    btn_register.setEnabled(true);
                } else {
                    btn_register.setEnabled(false);
                }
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
                String message = et_code_num.getText().toString();
                if (message.length() >= 4 && mCheckBox.isChecked()) {
                    btn_register.setEnabled(true);
                } else {
                    btn_register.setEnabled(false);
                }
                // The clear icon shows only when there is text; INVISIBLE keeps its space in the
                // layout.
                if (message.length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.btn_register, R.id.tv_get_code, R.id.iv_delete})
    void onClick(View v) {
        // Register and get-code pass through the double-click guard; clearing the code does not.
        switch (v.getId()) {
            case R.id.btn_register:
                if (!DoubleClickUtil.getInstance().enableClick()) return;
                // The invite code is sent as typed, possibly empty.
                getPresenter().register(phone, et_code_num.getText().toString(), et_invite_code.getText().toString());
                break;
            case R.id.tv_get_code:
                if (!DoubleClickUtil.getInstance().enableClick()) return;
                confirmNum(phone);
                break;
            case R.id.iv_delete:
                et_code_num.setText("");
                break;
        }
    }

    /**
     * Asks the user to confirm the number before a code is sent.
     */
    private void confirmNum(final String phone) {
        new CustomCommonDialog(this, R.style.MyDialog)
                .setContent(getResources().getString(R.string.confirm_phone_number) + " \n " + phone + " ")
                .setCancle(getResources().getString(R.string.change))
                .setSure(getResources().getString(R.string.sure))
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                        // Cancel, labelled with the change string, closes this screen.
                        finish();
                    }

                    @Override
                    public void onSure() {
                        // The code is requested with type loginOrReg, and the countdown restarts
                        // at once, before any reply.
                        getPresenter().getCode(phone, "loginOrReg");
                        countDownTimerUtils.start();
                    }
                }).show();
    }

    @Override
    public void onSuccess(String path, Object object) {
        // A code reply with a non-null object only shows a toast. Every other success, including a
        // code reply with a null object, is taken as finished registration.
        if ("GET_CODE_LOGIN".equals(path) && object != null) {
            ToastUtil.show("验证码发送成功");
        } else {
            // Posts E_OrderLists, opens certification with 0, finishes, then posts
            // update_home_tab.
            EventBusManager.post("E_OrderLists");
            IntentManager.intentToCertification2Activity(0);
            finish();
            EventBusManager.post("update_home_tab");
        }
    }

    @Override
    public void onFailure(String path, int code, String msg) {
        ToastUtil.show(msg);
        // A failed code request stops the countdown that started when the code was requested.
        if ("GET_CODE_LOGIN".equals(path)) {
            countDownTimerUtils.setCancle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown is stopped when the screen is destroyed. The null check covers destruction
        // before initView created the timer.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.setCancle();
        }
    }
}
