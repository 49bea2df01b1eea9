/*
 * Shows the account-cancellation agreement as a web page and lets the user go on to the
 * cancellation screen only after ticking the consent box. initView builds the consent label, adds
 * a BaseWebFragment to root_layout and wires the checkbox's look to its state. The page URL is
 * handed to the fragment on the first onResume rather than in initView. The commit button checks
 * the box, opens the cancellation screen and closes this one.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SpanUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseWebFragment;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.presenter.LoginPresenter;
import com.ralretec.employer.util.ToastUtil;

@Route(path = "/app/CancelXieyiActivity")
public class CancelXieyiActivity extends BaseYsbActivity<LoginPresenter> {
    @BindView(R.id.mCheckBox)
    CheckBox mCheckBox;
    @BindView(R.id.ll_agreement)
    TextView ll_agreement;
    @BindView(R.id.btn_commit)
    Button btn_commit;

    private BaseWebFragment fragment;
    /**
     * Set on the first onResume so the agreement URL is handed to the fragment only once, however
     * often the screen resumes.
     */
    private boolean isFirstLoad = false;

    @Override
    protected int layoutId() {
        return R.layout.activity_cancel_xieyi;
    }

    @Override
    protected String initTitleContent() {
        return "用户注销协议";
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout rootLayout) {
        // Builds one label with two colored runs: the grey consent phrase, then the blue agreement
        // title.
        SpanUtils.with(ll_agreement)
                .append("我已阅读并同意")
                .setForegroundColor(getResources().getColor(R.color.text_color_999999))
                .append("《用户注销协议》")
                .setForegroundColor(getResources().getColor(R.color.common_color_1e8dff))
                .create();

        fragment = BaseWebFragment.getInstance();
        // The fragment is added here, but it gets its URL only in onResume.
        getSupportFragmentManager().beginTransaction().add(R.id.root_layout, fragment).commit();
        mCheckBox.setOnCheckedChangeListener(((buttonView, isChecked) -> {
            // The checkbox's own look is replaced by one of two drawables picked from the new
            // checked state.
            mCheckBox.setBackground(getResources().getDrawable(isChecked ? R.mipmap.ic_select : R.mipmap.ic_select_no));
        }));


    }

    String url = "http://www.employer-app.example/user_cancel.html";


    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as coming back from another screen, keep the loaded page instead of
        // setting the URL again.
        if (!isFirstLoad) {
            isFirstLoad = true;
            fragment.setUrl(url);
        }
    }

    @OnClick({R.id.btn_commit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // With the box unchecked a toast asks the user to tick it, and nothing else
                // happens.
                if (!mCheckBox.isChecked()) {
                    ToastUtil.show("请勾选《用户注销协议》");
                    return;
                }
                IntentManager.intentToCancellationActivity();
                // This screen finishes after opening the cancellation screen, so Back from there
                // does not return to the agreement.
                finish();
                break;
        }
    }


}
