/*
 * Lets the user enter a new phone number while rebinding the account's phone. The earlier number
 * arrives in the "phone" extra and is kept in oldPhone. The text listener keeps the clear link and
 * the code button in step with what is typed. Tapping the button sends both numbers to the next
 * screen through IntentManager, but only when CommonUtil.checkMobilePhone accepts the input;
 * otherwise a toast asks for a correct number.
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

/**
 * 新手机号界面
 */
@Route(path = "/app/change_band_phone_two")
public class ChangePhoneSecondActivity extends BaseYsbActivity<MyInfoPresenter> {

    @BindView(R.id.btn_code)
    Button btn_code;
    @BindView(R.id.new_phone)
    EditText new_phone;
    @BindView(R.id.tv_delete)
    TextView tv_delete;

    /**
     * Read once in initView and passed on unchanged to the next screen. It is null if the
     * launching intent carried no phone extra.
     */
    String oldPhone;

    @Override
    protected String initTitleContent() {
        return ResourceUtil.getString(R.string.band_phone_num);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_change_phone_second;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout contentView) {
        oldPhone = getIntent().getStringExtra("phone");
    }


    @OnClick({R.id.btn_code,R.id.tv_delete})
    void onClick(View view){
        switch (view.getId()){
            case R.id.btn_code: //获取验证码
                if (CommonUtil.checkMobilePhone(new_phone.getText().toString())){
                    IntentManager.intentToChangePhoneThreeActivity(oldPhone,new_phone.getText().toString());
                }else {
                    ToastUtil.show(ResourceUtil.getString(R.string.please_input_right_phone_num));
                }

                break;
            case R.id.tv_delete: //清除号码
                // Clearing the text fires the text listener, which hides this link and disables
                // the code button again.
                new_phone.setText("");
                break;
        }
    }


    @OnTextChanged(R.id.new_phone)
    void afterTextChanged(Editable s){
        String str = new_phone.getText().toString().trim();
        tv_delete.setVisibility(TextUtils.isEmpty(str)?View.GONE:View.VISIBLE);
        // The button needs more than 10 trimmed characters: 10 keeps it disabled and 11 enables
        // it. This is only a length gate; the phone-format check runs on click.
        btn_code.setEnabled(str.length()>10);
    }
}
