/*
 * Runs a two-step payment-password setup, with an optional identity check first. jump_type 1 goes
 * straight to password entry; jump_type 2 first asks for name and ID number, which setCheckUser
 * sends, and a CHECK_USER success slides the password panel in. PasswordEditText calls
 * passwordFull each time it fills: the first entry is kept in pwd and the user is asked to repeat
 * it, and the second goes with the first to setPwd. A SET_PWD success marks the cached user as
 * having a pay password and closes the screen; a failure resets the panel to the first entry.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.presenter.SetPwdPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.PasswordEditText;

/**
 * 设置支付密码
 */

@Route(path = "/app/pwd_manage")
public class SetPwdActivity extends BaseYsbActivity<SetPwdPresenter> implements PasswordEditText.PasswordFullListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_explain)
    TextView tv_explain;
    @BindView(R.id.passwordEdt)
    PasswordEditText passwordEdt;
    @BindView(R.id.btn_name_delete)
    TextView btn_name_delete;
    @BindView(R.id.btn_id_delete)
    TextView btn_id_delete;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.ll_certification)
    LinearLayout ll_certification;
    @BindView(R.id.ll_set_pwd)
    LinearLayout ll_set_pwd;

    /**
     * Any value other than 1 or 2, including the -1 default, shows a toast and closes the screen.
     */
    int type = -1;
    /**
     * Empty or null while waiting for the first entry; set while waiting for the confirmation.
     */
    String pwd;
    String rePwd;

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {
        type = getIntent().getIntExtra("jump_type", -1);
        if (type == 1) {
            ll_set_pwd.setVisibility(View.VISIBLE);
            ll_certification.setVisibility(View.INVISIBLE);
        } else if (type == 2) {
            ll_certification.setVisibility(View.VISIBLE);
            ll_set_pwd.setVisibility(View.INVISIBLE);
            // Only the verification step shows a title; a CHECK_USER success clears it.
            mTitleBar.setTitle(ResourceUtil.getString(R.string.check_user));
        } else {
            ToastUtil.show("数据异常");
            finish();
        }
        passwordEdt.setPasswordFullListener(this);
        // Consumes every touch on the password panel so it does not pass through to views behind
        // it.
        ll_set_pwd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    @OnTextChanged(value = {R.id.et_name, R.id.et_id}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        String name = et_name.getText().toString().trim();
        String id = et_id.getText().toString().trim();
        btn_name_delete.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        btn_id_delete.setVisibility(TextUtils.isEmpty(id) ? View.GONE : View.VISIBLE);
        btn_commit.setEnabled((!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)));
    }

    @OnClick({R.id.btn_name_delete, R.id.btn_id_delete, R.id.btn_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_name_delete:
                et_name.setText("");
                break;
            case R.id.btn_id_delete:
                et_id.setText("");
                break;
            case R.id.btn_commit:
                // DoubleClickUtil blocks repeat taps, so one verification request goes out per
                // click.
                if (DoubleClickUtil.getInstance().enableClick()) {
                    getPresenter().setCheckUser(et_name.getText().toString().trim(), et_id.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    protected String initTitleContent() {
        // Null title; for jump_type 2 initView sets the check_user title itself.
        return null;
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_set_pwd_layout;
    }

    @Override
    public void onSuccess(String tag, Object o) {
        // Every success shows the server message, so o must be a NetWordResult for both tags.
        ToastUtil.show(((NetWordResult) o).getMessage());
        if ("SET_PWD".equals(tag)) {
            UserInfo userInfo = UserUtil.getInstance().getUser();
            // Updates the cached user so other screens see that a pay password now exists.
            userInfo.setHas_pay_password(1);
            UserUtil.getInstance().setUser(userInfo);
            finish();
        } else if ("CHECK_USER".equals(tag)) {
            mTitleBar.setTitle("");
            ll_set_pwd.setVisibility(View.VISIBLE);
            // Starts one panel width to the right and slides to its place over 300 ms.
            Animation animation = new TranslateAnimation(ll_set_pwd.getWidth(), 0, 0, 0);
            animation.setDuration(300);
            ll_set_pwd.setAnimation(animation);
            animation.startNow();
        }
    }

    @Override
    public void onFailure(String tag, int code, String errorMsg) {
        ToastUtil.show(errorMsg);
        // A SET_PWD failure restarts entry from the first password; a CHECK_USER failure only
        // shows the toast.
        if ("SET_PWD".equals(tag)) {
            setPwd();
        }
    }

    @Override
    public void passwordFull(String password) {
        // Example: filling "123456" stores it in pwd and asks for re-entry; filling "123456" again
        // sends setPwd("123456", "123456"). Nothing here compares the two entries.
        if (TextUtils.isEmpty(pwd)) {
            pwd = password;
            setPwdAgain();
        } else {
            rePwd = password;
            getPresenter().setPwd(pwd, rePwd);
        }

    }

    private void setPwd() {
        tv_title.setText(ResourceUtil.getString(R.string.set_pwd));
        tv_explain.setText(ResourceUtil.getString(R.string.set_pwd_explain));
        passwordEdt.setText("");
        // Emptying pwd makes the next full entry count as a first entry again.
        pwd = "";
        rePwd = "";
    }

    private void setPwdAgain() {
        tv_title.setText(ResourceUtil.getString(R.string.set_pwd_again));
        tv_explain.setText(ResourceUtil.getString(R.string.set_pwd_explain_again));
        // Keeps pwd, so the next full entry is taken as the confirmation.
        passwordEdt.setText("");
    }

    @Override
    public void onDestroy() {
        // Drops the view reference before the base class finishes destroying the activity.
        passwordEdt = null;
        super.onDestroy();
    }
}
