/*
 * Complaint form that reads the int extra "UID" (0 when it is absent) and sends the typed text
 * through the presenter's user_complain call when the submit button is pressed. Blank text only
 * shows a toast. Success shows a confirmation and closes the screen, and failure shows the server
 * message.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.presenter.ComplaintPresenter;
import com.ralretec.employer.util.ToastUtil;

/**
 * 在线客服投诉
 */
@Route(path = "/app/CharImComplaintActivity")
public class CharImComplaintActivity extends BaseYsbActivity<ComplaintPresenter> {

    @BindView(R.id.et_applyContent)
    EditText et_applyContent;

    private int id;

    @Override
    protected String initTitleContent() {
        return "投诉";
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_charim_complaint;
    }


    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl) {
        // Without a "UID" extra the complaint is sent with id 0.
        id = getIntent().getIntExtra("UID", 0);

    }

    @OnClick({R.id.btn_submit})
    public void viewClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                commit();
                break;
        }
    }

    private void commit() {
        String content = et_applyContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入内容");
            return;
        }
        // The request is made only after the blank check passes, with the id read in initView.
        getPresenter().user_complain(id, content);
    }

    @Override
    public void onFailure(String action, int code, String msg) {
        super.onFailure(action, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String action, Object bean) {
        super.onSuccess(action, bean);
        // Replies for any other action are ignored here.
        switch (action) {
            case "user_complain":
                ToastUtil.show("提交成功");
                finish();
                break;
        }
    }


}
