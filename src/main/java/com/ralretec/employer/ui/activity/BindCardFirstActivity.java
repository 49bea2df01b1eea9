/*
 * Collects a bank card number and a mobile number as the first step of card binding, then hands
 * both to the second step through IntentManager. A jump_type extra decides whether the step can be
 * skipped: type 0 adds a skip button to the title bar and swallows the back key, while any other
 * value, 1 by default, gives a normal screen. One shared text listener keeps Next enabled only
 * while both fields hold text, and the Next click runs stricter checks before navigating. Skipping
 * goes through a confirm dialog and then a company-certification check that picks the main screen
 * or the authentication screen.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.Editable;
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
import com.ralretec.employer.R;
import com.ralretec.employer.base.BasePresenter;
import com.ralretec.employer.base.BaseYsbActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.util.CommonUtil;
import com.ralretec.employer.util.ResourceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.TitleBar;

@Route(path = "/app/bandcard")
public class BindCardFirstActivity extends BaseYsbActivity<BasePresenter> {


    @BindView(R.id.btn_card_delete)
    TextView btn_card_delete;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.btn_phone_delete)
    TextView btn_phone_delete;
    @BindView(R.id.et_card_num)
    EditText et_card_num;
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.tv_tip_1)
    TextView tv_tip_1;

    /**
     * Read once in initView from the jump_type extra; onKeyDown relies on it, and the Next click
     * forwards it unchanged to the second step.
     */
    int type=1;  //type=0 时可跳过，且屏蔽返回键

    @Override
    protected int layoutId() {
        return R.layout.activity_bind_card_first;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout mContentFrame) {
        // A missing extra gives 1, so only a caller that passes 0 explicitly gets the skip button
        // and the blocked back key.
        type = getIntent().getIntExtra("jump_type",1);
        if (type == 0){
            mTitleBar.setRightButtonText(ResourceUtil.getString(R.string.skip));
            mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    confirmNum();
                }
            });
        }

        tv_tip_1.setText(getIntent().getStringExtra("BAND_BANK_CARD"));
    }



    private void confirmNum(){
        // Cancel is the option labelled as confirming the skip, so it leads to showQiYeAuto; the
        // continue option has an empty handler and starts no navigation, so the user stays on this
        // form.
        new CustomCommonDialog(this,R.style.MyDialog).
                setContent(getResources().getString(R.string.bandcard_jump_explain)).
                setCancle(getResources().getString(R.string.sure_jump)).
                setSure(getResources().getString(R.string.continue_band_card)).
                setListener(new CustomCommonDialog.OnItemClickListener() {
                    @Override
                    public void onCancle() {
                        showQiYeAuto();
                    }

                    @Override
                    public void onSure() {

                    }
                }).show();
    }




    /**
     * 弹窗引导企业认证
     */
    public void showQiYeAuto(){
        // States 0 and 3 lead to the dialog offering company authentication; every other state
        // goes straight to the main screen. Both paths and both dialog buttons call finish, so
        // this step does not stay open behind the next screen.
        int certificationState = UserUtil.getInstance().hasCertificationCompany();
        if (certificationState != 0 && certificationState != 3){
            IntentManager.intentToMainActivity();
            finish();
        }else {
            new CustomCommonDialog(this, R.style.MyDialog).setContent("你还没有进行企业认证，是否前往认证？").setCancle("取消").setSure("前往认证").setListener(new CustomCommonDialog.OnItemClickListener() {
                @Override
                public void onCancle() {
                    IntentManager.intentToMainActivity();
                    finish();
                }

                @Override
                public void onSure() {
                    IntentManager.intentToCompanyAuthenticationActivity(null);
                    finish();
                }
            }).show();
        }
    }

    @OnTextChanged({R.id.et_card_num, R.id.et_phone_num})
    void afterTextChanged(Editable s) {
        // Bound to both EditTexts, so it runs on every edit of either field and reads both fields
        // fresh rather than using s. Whitespace-only input counts as empty after trim: a card of "
        // " hides its clear button and keeps Next disabled.
        String card =  et_card_num.getText().toString().trim();
        String phone =  et_phone_num.getText().toString().trim();

        btn_card_delete.setVisibility(TextUtils.isEmpty(card) ? View.GONE : View.VISIBLE);
        btn_phone_delete.setVisibility(TextUtils.isEmpty(phone) ? View.GONE :View.VISIBLE);
        btn_next.setEnabled(!TextUtils.isEmpty(card) && !TextUtils.isEmpty(phone));
    }

    @OnClick({R.id.btn_next, R.id.btn_card_delete, R.id.btn_phone_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                String card = et_card_num.getText().toString().trim();
                String phone = et_phone_num.getText().toString().trim();
                // Next is enabled for any non-empty card, so length is checked again here: a
                // 10-character card shows the hint toast and stops, while 11 or more goes on to
                // the phone check.
                if (card.length() < 11){
                    ToastUtil.show(ResourceUtil.getString(R.string.input_card_num_explain));
                    return;
                }
                if (!CommonUtil.checkMobilePhone(phone)){
                    ToastUtil.show(ResourceUtil.getString(R.string.confirm_phone_number));
                    return;
                }
                IntentManager.intentToBindCardSecondActivity(phone, card,type);
                break;
            case R.id.btn_card_delete:
                // Clearing the text fires the text listener, which hides this clear button and
                // disables Next again.
                et_card_num.setText("");
                break;
            case R.id.btn_phone_delete:
                et_phone_num.setText("");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With type 0 the back key is consumed and nothing happens, so this step can only be left
        // by skipping or by finishing the bind; other keys and other types keep the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (type ==0)) {
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.band_card);
    }

}
