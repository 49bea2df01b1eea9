/*
 * Lets the signed-in user cancel their account after SMS verification. Users whose certification
 * flag is 1 are also shown name and ID-card fields. Each field's watcher re-runs the form check,
 * which enables the submit button only when the required lengths are met. Submitting opens a
 * confirmation dialog whose confirm button sends the code, name and card number to the presenter.
 * The presenter's replies come back through onSuccess and onFailure, keyed by tag. A successful
 * cancellation resets the push alias, logs out, closes the chat socket, finishes every activity
 * and opens the login screen.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.presenter.LoginPresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CountDownTimerUtil;
import com.ralretec.employer.widget.CustomCommonDialog;

@Route(path = "/app/CancellationActivity")
public class CancellationActivity extends BaseYsbActivity<LoginPresenter> {

    @BindView(R.id.et_code_num)
    EditText et_code_num;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_card_num)
    EditText et_card_num;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.iv_name_delete)
    ImageView iv_name_delete;
    @BindView(R.id.iv_card_num_delete)
    ImageView iv_card_num_delete;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    private CountDownTimerUtil countDownTimerUtils;
    /**
     * Read once in initView. 0 makes check_data look only at the code, and any other value also
     * requires the name and card fields; only 1 makes those fields visible.
     */
    private int is_true_name;

    @Override
    protected int layoutId() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected String initTitleContent() {
        return "注销账号";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout rootLayout) {
        // The timer is bound to tv_get_code with 60000 and 1000. It is started only from onSuccess
        // once a code request reports success.
        countDownTimerUtils = new CountDownTimerUtil(tv_get_code, 60000, 1000);
        setListener();

        is_true_name = UserUtil.getInstance().getUser().getHas_certification_p();
        // For certified users the hint text changes and the hidden name and card-number block is
        // shown.
        if (is_true_name == 1) {
            tv_tip.setText("请在下方输入相关信息以核验是否本人操作");
            ll_info.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each of the three watchers re-runs checkForm on every edit and shows its clear icon
            // only while the field has text. INVISIBLE keeps the icon's space in the layout.
            @Override
            public void afterTextChanged(Editable s) {
                String inputContent = et_name.getText().toString();
                checkForm();
                if (inputContent.length() > 0) {
                    iv_name_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_name_delete.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_card_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputContent = et_card_num.getText().toString();
                checkForm();
                if (inputContent.length() > 0) {
                    iv_card_num_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_card_num_delete.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_code_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputContent = et_code_num.getText().toString();
                checkForm();
                if (inputContent.length() > 0) {
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_delete.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    private void checkForm() {
        boolean complete = check_data();
        if (complete) {
            btn_register.setEnabled(true);
        } else {
            btn_register.setEnabled(false);
        }
    }

    /**
     * Only lengths are checked, not content. For flag 0, a code of "123" (3 characters) fails and
     * "1234" passes. Otherwise the name needs 2 or more characters, the card number exactly 18 and
     * the code 4 or more; for example, a 17-character card number fails.
     */
    private boolean check_data() {
        String name;
        String cardNum;
        String securityCode;
        if (is_true_name == 0) {
            securityCode = et_code_num.getText().toString();
            if (securityCode.length() < 4)
                return false;
        } else {
            name = et_name.getText().toString();
            cardNum = et_card_num.getText().toString();
            securityCode = et_code_num.getText().toString();
            if (name.length() < 2 || cardNum.length() != 18 || securityCode.length() < 4)
                return false;
        }
        return true;
    }

    @OnClick({R.id.tv_get_code, R.id.btn_register, R.id.iv_name_delete, R.id.iv_card_num_delete, R.id.iv_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The code goes to the signed-in user's stored mobile number, with
                // "user_cancel_code" as the purpose.
                String phone = UserUtil.getInstance().getUser().getMobile();
                getPresenter().getCode(phone, "user_cancel_code");
                break;
            case R.id.btn_register:
                // The submit button opens a confirmation dialog first; nothing is sent until the
                // user confirms.
                commit();
                break;
            case R.id.iv_name_delete:
                et_name.setText("");
                break;
            case R.id.iv_card_num_delete:
                et_card_num.setText("");
                break;
            case R.id.iv_delete:
                et_code_num.setText("");
                break;

            default:
                break;
        }
    }

    private void commit() {
        new CustomCommonDialog(this).setTitle("注销确认").setContent("是否注销当前账号？")
                .setSure("确认注销").setCancle("取消")
                .setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                    }

                    @Override
                    public void onSure() {
                        // All three fields are read even for uncertified users, whose name and
                        // card fields stay hidden but are still passed to company_cancel.
                        String name = et_name.getText().toString();
                        String cardNum = et_card_num.getText().toString();
                        String securityCode = et_code_num.getText().toString();
                        getPresenter().company_cancel(securityCode, name, cardNum);
                    }
                }).show();
    }

    @Override
    public void onFailure(String tag, int call, String msg) {
        // The base handling runs first. Then a failed cancellation is shown in a dialog the user
        // must dismiss, while any other failure is only toasted.
        super.onFailure(tag, call, msg);
        if (tag.equals("company_cancel")) {
            showTip(msg);
        } else {
            ToastUtil.show(msg);
        }
    }

    private void showTip(String msg) {
        new CustomCommonDialog(this).setTitle("注销失败提示").setContent(msg)
                .setSure("我知道了").setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                    }

                    @Override
                    public void onSure() {
                    }
                }).show();
    }


    @Override
    public void onSuccess(String tag, Object data) {
        switch (tag) {
            case "GET_CODE_LOGIN":
                // The countdown starts only when the code request succeeds, so a failed request
                // leaves tv_get_code free to try again.
                countDownTimerUtils.start();
                break;
            case "company_cancel":
                ToastUtil.show("注销成功");
                // The push alias is reset and the stored user logged out before the socket closes,
                // all activities finish and login opens, so the new login screen starts with no
                // signed-in state.
                JPushInterface.setAlias(context, 0, "");
                UserUtil.getInstance().logout();
                ChatImRoomSocket.closeWebSocket();
                ActivityUtil.finishAllActivity();
                IntentManager.intentToLoginActivity();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled before the activity is torn down, so it stops driving
        // tv_get_code.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

}
