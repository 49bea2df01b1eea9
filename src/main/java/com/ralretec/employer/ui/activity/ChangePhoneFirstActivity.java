/*
 * Starts a change of the bound phone number: the user enters the old number, which is validated
 * and passed to the second step through IntentManager. The text-change handler shows the clear
 * button whenever there is text and enables commit once the trimmed text is longer than 10
 * characters. The commit click still runs a full mobile-number check, because the enabled state
 * only looks at length.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.ralretec.employer.presenter.MyInfoPresenter;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;

@Route(path = "/app/change_band_phone")
public class ChangePhoneFirstActivity extends BaseYsbActivity<MyInfoPresenter> {

    @BindView(R.id.et_old_phone)
    EditText et_old_phone;

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.band_phone_num);
    }

    /**
     * Left empty because setup comes from the bindings and the text-change handler.
     */
    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_change_phone_num;
    }


    @OnClick({R.id.btn_commit, R.id.tv_delete})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_delete:
                et_old_phone.setText("");
                break;

            case R.id.btn_commit:
                // Length alone enabled the button, so the full format check happens here.
                if (!CommonUtil.checkMobilePhone(et_old_phone.getText().toString())) {
                    ToastUtil.show(ResourceUtil.getString(R.string.please_input_right_phone_num));
                    return;
                }
                // The number is passed as typed, without trimming.
                IntentManager.intentToChangePhoneSecondActivity(et_old_phone.getText().toString());
                break;
        }
    }

    @OnTextChanged(R.id.et_old_phone)
    void afterTextChanged(Editable editable) {
        String phone = et_old_phone.getText().toString().trim();
        tv_delete.setVisibility(TextUtils.isEmpty(phone) ? View.GONE : View.VISIBLE);
        // Example: "1381234567" has 10 characters and leaves commit disabled. One more digit makes
        // 11 and enables it.
        btn_commit.setEnabled(phone.length() > 10);
    }
}
