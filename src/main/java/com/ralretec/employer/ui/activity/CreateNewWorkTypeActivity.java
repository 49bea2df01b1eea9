/*
 * Lets the user type a new occupation name and submit it through the presenter's labeladd, then
 * returns the created TagBean to the caller as the activity result. The input is capped at 15
 * characters and passes through EmojiInputFilter. The submit view is enabled only while the text
 * is non-empty. onClick checks again for empty text and applies a double-click guard before
 * sending.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.util.DoubleClickUtil;
import com.ralretec.employer.util.EmojiInputFilter;
import com.ralretec.employer.util.ToastUtil;

@Route(path = "/app/createNewWorkType")
public class CreateNewWorkTypeActivity extends BaseYsbActivity<SplashPresenter> {

    @BindView(R.id.tv_zhiye)
    EditText tv_zhiye;
    @BindView(R.id.tv_creatNewWorkType)
    TextView tv_creatNewWorkType;


    @Override
    protected String initTitleContent() {
        return "新建职业";
    }

    @Override
    public int layoutId() {
        return R.layout.activity_createworktype;
    }


    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        // LengthFilter(15) blocks any input beyond 15 characters, including pasted text.
        tv_zhiye.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15), new EmojiInputFilter()});
        tv_zhiye.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The enabled state follows the text after every edit, so clearing the field
                // disables the submit view.
                tv_creatNewWorkType.setEnabled(tv_zhiye.getText().toString().length() > 0);
            }
        });
    }

    @OnClick(R.id.tv_creatNewWorkType)
    public void onClick(View view) {
        // An empty name shows a prompt and returns early, so a blank label is never sent.
        if(TextUtils.isEmpty(tv_zhiye.getText().toString())){
            ToastUtil.show("请输入职业工种名称");
            return;
        }

        // enableClick gates repeated taps so the same name is not submitted twice.
        if (DoubleClickUtil.getInstance().enableClick()) {
            getPresenter().labeladd(tv_zhiye.getText().toString());
        }
    }

    @Override
    public void onFailure(String method, int errorCode, String msg) {
        super.onFailure(method, errorCode, msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String method, Object object) {
        super.onSuccess(method, object);
        KeyboardUtils.hideSoftInput(tv_zhiye);
        // Every success is cast to TagBean without checking the method name, so the reply is
        // expected to come from labeladd.
        TagBean bean = (TagBean) object;
        Intent intent = new Intent();
        intent.putExtra("tagBean",bean);
        // The caller reads back result code 1000 together with the TagBean stored under the key
        // tagBean.
        setResult(1000,intent);
        finish();
    }
}
