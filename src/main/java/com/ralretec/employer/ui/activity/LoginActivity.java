/*
 * Drives a sign-in screen that uses a phone number and an SMS code, and decides from the server's
 * reply whether the user logs in or registers. On entry it clears the unread counters, logs the
 * current user out and builds the agreement text. The user then asks for a code, which the
 * presenter requests. onSuccess reads the reply's "to" value to switch the screen into register
 * mode, login mode or the update route. The commit button's own label holds that mode, and onClick
 * reads it back to choose register or codeLogin. A later success reply closes this screen and
 * opens the main or certification page.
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
import android.view.ViewGroup;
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
import com.ralretec.employer.Constants;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.AppConfigBean;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.presenter.LoginPresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CountDownTimerUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

import java.util.Map;

@Route(path = "/app/login")
public class LoginActivity extends BaseYsbActivity<LoginPresenter> {
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_code_num)
    EditText et_code_num;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ll_agreement)
    TextView ll_agreement;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_promitTitle)
    TextView tv_promitTitle;
    @BindView(R.id.vg_register_yaoqing)
    ViewGroup vg_register_yaoqing;
    @BindView(R.id.et_invite_code)
    EditText et_invite_code;
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;

    /**
     * Counts down on tv_get_code for 60000 ms in 1000 ms steps, so about 60 ticks. It is created
     * in initView and started only after a reg or login reply, not on the tap itself.
     */
    private CountDownTimerUtil countDownTimerUtils;
    /**
     * Set true when a code reply says "download" and reset by each later code reply; while true,
     * every commit tap opens the update page instead of submitting.
     */
    private boolean is_download = false;


    @Override
    protected String initTitleContent() {
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentContainer) {
        //进入登录页时清空未读数
        LDateFireFeelNumsBean fireFeelNumsBean = FireFeelNumLiveDate.getInstance().getValue();
        // getValue is used without a null check, so the holder must already have a value when this
        // screen opens; the same object is edited in place and then passed back to setValue.
        fireFeelNumsBean.getFireFeelNums().clear();
        fireFeelNumsBean.setChatUnReadNum(0);
        fireFeelNumsBean.setMessageUnReadNum(0);
        FireFeelNumLiveDate.getInstance().setValue(fireFeelNumsBean);
        setTitleBarVisible(false);
        setListener();
        //  进入登录页面，触发退出！！！！！！
        UserUtil.getInstance().logout();

        // Builds the agreement line as grey lead text followed by two blue tappable phrases joined
        // by 和; each phrase opens its page in the web view under the given title.
        SpanUtils.with(ll_agreement)
                .append(getString(R.string.login_agreement_one)).setForegroundColor(getResources().getColor(R.color.text_color_999999))
                .append(getString(R.string.login_agreement)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentManager.intentToWebView("用户协议", ResourceUtil.getString(R.string.register_protocal));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the underline the default ClickableSpan style draws, leaving only the
                // colour.
                ds.setUnderlineText(false);
            }
        }).setForegroundColor(getResources().getColor(R.color.common_color_1e8dff))
                .append("和").append(getString(R.string.login_project)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IntentManager.intentToWebView("隐私政策", ResourceUtil.getString(R.string.url_project));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }).setForegroundColor(getResources().getColor(R.color.common_color_1e8dff))
                .create();
        countDownTimerUtils = new CountDownTimerUtil(tv_get_code, 60000, 1000);

        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The box's look comes from its background image, which is swapped on every change
                // to match the checked state.
                mCheckBox.setBackground(getResources().getDrawable(isChecked ? R.mipmap.list_ic_select : R.mipmap.list_ic_unselected));
            }
        });
    }

    private void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon whenever the phone field holds any character, and hides it
                // when the field is empty; INVISIBLE keeps its space in the layout.
                if (et_phone_num.getText().toString().length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // Reply to the code request, where "to" picks the mode. Example: to = "reg" shows the
        // invite-code group and prompt, relabels the button 注册 and starts the countdown. to =
        // "login" hides them and relabels the button 登录. Any other value, including a missing one
        // (String.valueOf gives "null"), changes nothing on screen.
        if ("GET_CODE_LOGIN".equals(tag)) {
            is_download = false;
            // The casts assume that for this tag the presenter delivers a NetWordResult whose data
            // is a map; any other shape throws ClassCastException.
            NetWordResult netWordResult = (NetWordResult) data;
            Map<String, Object> map = (Map<String, Object>) netWordResult.getData();
            if ("reg".equals(String.valueOf(map.get("to")))) {
                vg_register_yaoqing.setVisibility(View.VISIBLE);
                tv_promitTitle.setVisibility(View.VISIBLE);
                // The button text is the mode flag that onClick reads back, so these literals must
                // match the "注册" check there.
                btn_commit.setText("注册");
                countDownTimerUtils.start();
            } else if ("login".equals(map.get("to"))) {
                vg_register_yaoqing.setVisibility(View.GONE);
                tv_promitTitle.setVisibility(View.GONE);
                btn_commit.setText("登录");
                countDownTimerUtils.start();
            } else if ("download".equals(map.get("to"))) {
                // No countdown starts here; the user is sent straight to the update page.
                is_download = true;
                IntentManager.intentToServiceUpdateActivity(0);
            }

        } else if ("login".equals(tag)) {
            UserUtil.getInstance().setIs_init_jpunch(false);
            UserUtil.getInstance().setIs_first_load(true);
            //登录成功
            ActivityUtil.finishActivity(LoginActivity.class);
            EventBusManager.post("E_OrderLists");
            //刷新首页导航栏
            EventBusManager.post("update_home_tab");
            EventBusManager.post("refresh_position_list");
            EventBusManager.post("get_app_pay_config");
            EventBusManager.post("IeftoverBean_refresh");
            EventBusManager.post("home_tab_click");
            IntentManager.intentToMainActivity();
            //保存电话号码
            SharePreferenceUtil.saveString(context, Constants.PHONE, et_phone_num.getText().toString());
            ChatImRoomSocket.getInstance().initSocket();
            ChatRoomSocket.getInstance().initSocket();
            finish();
        } else if ("register".equals(tag)) {
            // Register success differs from login: fewer events are posted, the phone number is
            // not saved, and the certification page opens instead of the main page.
            UserUtil.getInstance().setIs_init_jpunch(false);
            UserUtil.getInstance().setIs_first_load(true);
            ActivityUtil.finishActivity(LoginActivity.class);
            EventBusManager.post("E_OrderLists");
            EventBusManager.post("refresh_position_list");
            EventBusManager.post("home_tab_click");
            IntentManager.intentToCertification2Activity(0);
            ChatImRoomSocket.getInstance().initSocket();
            ChatRoomSocket.getInstance().initSocket();
            finish();
        }
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        // Every failure, whatever its tag, only shows the message; no countdown starts, so the
        // get-code label is left as it was.
        ToastUtil.show(msg);
        if (TextUtils.isEmpty(tag)) {
        }
    }

    @OnClick({R.id.btn_commit, R.id.iv_delete, R.id.tv_get_code})
    void onClick(View view) {
        // DoubleClickUtil gates all three buttons, on top of the debouncing added by the view
        // binding.
        if (!DoubleClickUtil.getInstance().enableClick()) return;
        String num_phone = et_phone_num.getText().toString();
        String num_code = et_code_num.getText().toString();
        // Clearing is handled before the phone checks so that it works even when the field holds
        // an invalid number.
        if (view.getId() == R.id.iv_delete) {
            et_phone_num.setText("");
            return;
        }
        // This check runs before the switch, so it gates btn_commit and tv_get_code. "
        // 13812345678" passes after trim but is rejected by the space check below.
        if (TextUtils.isEmpty(num_phone) || num_phone.trim().length() != 11) {
            ToastUtil.show("请先输入11位手机号码");
            return;
        }
        if (num_phone.contains(" ")) {
            ToastUtil.show("手机号码不能带空格");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_commit:
                // The commit button's label decides the mode: 注册 means register, and any other
                // text means log in.
                boolean is_login_to_reg = true;
                String login_to_reg = btn_commit.getText().toString();
                if (login_to_reg.equals("注册")) {
                    is_login_to_reg = true;
                } else {
                    is_login_to_reg = false;
                }
                AppConfigBean.TransferBean bean = MainApplication.getInstance().getConfig().getTransfer();
                // In register mode, transfer and boss_reg both equal to 1 send the user to the
                // update page instead of registering; is_download forces that redirect in either
                // mode. Example: with the label 登录 and is_download false, the tap always goes on
                // to the code checks.
                if (is_download || (is_login_to_reg && bean.getTransfer() == 1 && bean.getBoss_reg() == 1)) {
                    IntentManager.intentToServiceUpdateActivity(0);
                    return;
                }
                // The code must be exactly 4 characters; "12 4" passes this length check and is
                // stopped by the space check below.
                if (num_code.length() != 4) {
                    ToastUtil.show("请先输入验证码");
                    return;
                }

                if (num_code.contains(" ")) {
                    ToastUtil.show("验证码不能带空格");
                    return;
                }

                // The agreement box is required only while it is visible; a hidden box lets the
                // request through unchecked.
                if (mCheckBox.getVisibility() == View.VISIBLE && !mCheckBox.isChecked()) {
                    ToastUtil.show("请查看并勾选注册协议");
                    return;
                }

                if (is_login_to_reg) {
                    // Register also sends the invite code, which may be empty.
                    getPresenter().register(num_phone, num_code, et_invite_code.getText().toString());
                } else {
                    getPresenter().codeLogin(num_phone, num_code);
                }
                break;
            case R.id.tv_get_code:
                // Only opens a confirmation dialog; the code request itself is made from onSure.
                confirmNum(et_phone_num.getText().toString());
                break;
            case R.id.iv_delete:
                et_phone_num.setText("");
                break;
            default:

                break;

        }

    }

    private void confirmNum(String title) {
        CustomCommonDialog dialog = new CustomCommonDialog(this, R.style.MyDialog);
        // The dialog shows the number for the user to check; the cancel callback does nothing.
        dialog.setContent("请查看手机号是否正确   \n" + title).setCancle(getResources().getString(R.string.change)).setSure(getResources().getString(R.string.sure)).setListener(new CustomCommonDialog.OnItemClickListener() {
            @Override
            public void onSure() {
                // Reads the phone field again rather than using title, so it sends the field's
                // current text.
                getPresenter().getCode(et_phone_num.getText().toString(), "loginOrReg");
            }

            @Override
            public void onCancle() {
            }
        }).show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is created in initView; the null check covers the case where the activity is
        // destroyed before that ran.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.setCancle();

        }
    }
}
