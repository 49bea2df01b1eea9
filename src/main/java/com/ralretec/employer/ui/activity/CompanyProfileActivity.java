/*
 * Edits the company profile text, capped at 500 characters, starting from the
 * "company_profile_content" extra. A live counter shows the length. The title-bar save button
 * calls commit, which rejects empty text and sends the rest through editBossSummary. A success
 * reply tagged "edit_boss_summary" shows a toast and closes the screen.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.MyInfoPresenter;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.widget.TitleBar;

@Route(path = "/app/CompanyProfile")
public class CompanyProfileActivity extends BaseYsbActivity<MyInfoPresenter> {

    @BindView(R.id.et_applyContent)
    EditText et_applyContent;
    @BindView(R.id.tv_inputLen)
    TextView tv_inputLen;

    private String content;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_profile;
    }

    @Override
    protected String initTitleContent() {
        return "企业简介";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout container) {
        content = getIntent().getStringExtra("company_profile_content");

        mTitleBar.setRightButtonText("保存");
        // The save action lives on the title bar's right button, not on a view in the layout.
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                commit();
            }
        });

        et_applyContent.setText(content);
        // The counter is shown as "n/500" from the start.
        tv_inputLen.setText(content.length() + "/500");
        et_applyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 500 is cut back to its first 500 characters and the cursor
                // moves to the end. For example, pasting up to 520 characters calls setText with
                // 500, which runs this watcher again and sets the counter to "500/500".
                if (s.length() <= 500) {
                    tv_inputLen.setText(s.length() + "/500");
                } else {
                    et_applyContent.setText(s.subSequence(0, 500));
                    et_applyContent.setSelection(500);
                    ToastUtil.show("不得超过500个字");
                }
            }
        });
    }

    private void commit() {
        // Reads the current editor text; this local variable hides the field.
        String content = et_applyContent.getText().toString();
        // Only a fully empty string is rejected; text made only of spaces is still sent.
        if (content.equals("")) {
            ToastUtil.show("内容不能为空");
            return;
        }

        getPresenter().editBossSummary(content);
    }

    @Override
    public void onFailure(String tag, int reload_code, String message) {
        super.onFailure(tag, reload_code, message);
        ToastUtil.show(message);
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        switch (tag) {
            case "edit_boss_summary":
                ToastUtil.show("提交成功");
                finish();
                break;
        }
    }
}
