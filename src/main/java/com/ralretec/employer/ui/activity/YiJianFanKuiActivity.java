/*
 * Feedback form driven by an IdeaConfigBean passed under Key.BEAN: each configured type becomes a
 * radio button whose view id is the type's id, and a positive max_length caps the text field.
 * Submitting sends the checked button's id, which is therefore the chosen type id, with the
 * trimmed text to the presenter; on the "feedback" success it shows the returned message and
 * closes the screen. A records link opens the list of earlier feedback.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.base.arouter.RouterConstants.Key;
import com.ralretec.employer.bean.IdeaConfigBean;
import com.ralretec.employer.presenter.YiJianFanKuiPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.ToastUtil;

/**
 * 意见反馈：带着反馈配置打开，选类型、写内容后提交，可查看以往的反馈记录
 */
@Route(path = "/app/mYiJianFanKuiActivity")
public class YiJianFanKuiActivity extends BaseYsbActivity<YiJianFanKuiPresenter> {

    IdeaConfigBean configBean;
    private RadioGroup rg_type;
    private EditText et_content;

    @Override
    protected String initTitleContent() {
        return "意见反馈";
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_yijianfankui;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        configBean = (IdeaConfigBean) getIntent().getSerializableExtra(Key.BEAN);
        rg_type = findViewById(R.id.rg_type);
        et_content = findViewById(R.id.et_content);
        if (configBean != null && configBean.getTypes() != null) {
            for (IdeaConfigBean.TypeBean type : configBean.getTypes()) {
                RadioButton button = new RadioButton(this);
                // Using the type id as the view id lets getCheckedRadioButtonId return the type id
                // directly, so type ids must be distinct for a selection to map back to one type.
                button.setId(type.getId());
                button.setText(type.getTitle());
                rg_type.addView(button);
            }
            // The first type starts checked. With an empty type list nothing is checked, and a
            // submit then sends -1, the value RadioGroup reports when nothing is selected.
            if (configBean.getTypes().size() > 0) {
                rg_type.check(configBean.getTypes().get(0).getId());
            }
        }
        // A max_length of 0 or less leaves the field without a limit; with 200, LengthFilter stops
        // input, typed or pasted, at 200 characters.
        if (configBean != null && configBean.getMax_length() > 0) {
            et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(configBean.getMax_length())});
        }
        findViewById(R.id.tv_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the shared DoubleClickUtil instance's enableClick returns false the tap
                // does nothing; the submit button below uses the same check.
                if (DoubleClickUtil.getInstance().enableClick()) {
                    IntentManager.intentToYiJianFanKuisActivity();
                }
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtil.getInstance().enableClick()) {
                    return;
                }
                // Trimming means input made only of whitespace counts as empty and is rejected
                // with a toast before any request is sent.
                String content = et_content.getText().toString().trim();
                if (content.isEmpty()) {
                    ToastUtil.show("请输入反馈内容");
                    return;
                }
                getPresenter().feedback(rg_type.getCheckedRadioButtonId(), content);
            }
        });
    }

    @Override
    public void onSuccess(String tag, Object data) {
        super.onSuccess(tag, data);
        if ("feedback".equals(tag)) {
            // The success data for "feedback" is cast to String and shown as is, and then the
            // screen closes.
            ToastUtil.show((String) data);
            finish();
        }
    }

    @Override
    public void onFailure(String tag, int code, String message) {
        super.onFailure(tag, code, message);
        // A failure keeps the form open with its content and only shows the message.
        ToastUtil.show(message);
    }
}
