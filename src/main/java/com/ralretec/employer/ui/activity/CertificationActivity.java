/*
 * Collects the user's name and an 18-character ID number and submits them through the presenter.
 * Every text change recomputes the clear buttons and whether commit is enabled. A commit tap
 * re-checks each field and validates the number before calling the presenter. A success from any
 * tag posts an event with the name, may continue to card binding, and closes the screen. With
 * jump_type 0 the user can skip through a confirm dialog, and the hardware back key is ignored.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.presenter.CertificationPresenter;
import com.ralretec.employer.util.ActivityUtil;
import com.ralretec.employer.util.EditHelper;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.TitleBar;

@Route(path = "/app/certification")
public class CertificationActivity extends BaseYsbActivity<CertificationPresenter> {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.btn_name_delete)
    TextView btn_name_delete;
    @BindView(R.id.btn_id_delete)
    TextView btn_id_delete;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    /**
     * Overwritten from the "jump_type" extra in initView; 0 turns on the skip button, the back-key
     * block and the bind-card step after success.
     */
    int type = 1;

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.certification_ui_title);
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentLayout) {
        // Closes the login activity as soon as this screen starts.
        ActivityUtil.finishActivity(LoginActivity.class);
        type = getIntent().getIntExtra("jump_type", 1);
        // The name field gets the shared input filter from EditHelper; the ID field keeps its
        // layout settings.
        et_name.setFilters(new InputFilter[]{EditHelper.getInputFilter()});
        if (type == 0) {
            mTitleBar.setRightButtonText(ResourceUtil.getString(R.string.skip));
            mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    confirmNum();
                }
            });
        }
        mTitleBar.setOnBackButtonClickListener(new TitleBar.OnBackButtonClickListener() {
            @Override
            public void onBackButtonClick() {
                finish();
            }
        });
    }

    /**
     * 确认是否跳过认证
     */
    private void confirmNum() {
        final CustomCommonDialog s = new CustomCommonDialog(this, R.style.MyDialog);
        // The dialog's cancel button carries the skip label and goes to the main screen, while the
        // sure button only closes the dialog, keeping the user here.
        s.setContent(getResources().getString(R.string.certification_jump_explain))
                .setCancle(getResources().getString(R.string.sure_jump))
                .setSure(getResources().getString(R.string.continue_certification)).setListener(new CustomCommonDialog.OnItemClickListener() {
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

    @OnTextChanged({R.id.et_name, R.id.et_id})
    void afterTextChanged(Editable editable) {
        String name = et_name.getText().toString().trim();
        String idNum = et_id.getText().toString().trim();
        btn_name_delete.setVisibility(TextUtils.isEmpty(name) ? View.GONE : View.VISIBLE);
        btn_id_delete.setVisibility(TextUtils.isEmpty(idNum) ? View.GONE : View.VISIBLE);
        // The ID must be exactly 18 characters after trimming. Example: a 17-character number
        // keeps the button off even with a name entered.
        btn_commit.setEnabled((!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idNum) && idNum.length() == 18));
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
                String name = et_name.getText().toString().trim();
                String idNum = et_id.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(R.string.certification_ui_input_name);
                    return;
                }
                if (TextUtils.isEmpty(idNum)) {
                    ToastUtil.show(R.string.certification_ui_input_id);
                    return;
                }

                // Upper-casing lets a lowercase final x pass the check, and the same upper-cased
                // value is what gets submitted.
                if (!RegexUtils.isIDCard18Exact(idNum.toUpperCase())) {
                    ToastUtil.show(R.string.certification_ui_input_correct_id);
                    return;
                }
                getPresenter().commit(name, idNum.toUpperCase());
                break;
        }
    }

    @Override
    public void onSuccess(String tag, Object data) {
        // The tag is ignored, so any success posts the trimmed name under the certification event
        // key before the screen closes.
        EventBusManager.post("EVENT_KEY_CERTIFICATION_SUCCEED", et_name.getText().toString().trim());
        if (type == 0) {
            IntentManager.intentToBindCardFirstActivity(0, et_name.getText().toString().trim());
        }
        ToastUtil.show(R.string.certification_toast_auth_succ);
        finish();
    }

    @Override
    public void onFailure(String tag, int code, String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With jump_type 0 the hardware back key is swallowed, while the title bar's back button
        // still finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && type == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_certification;
    }
}
