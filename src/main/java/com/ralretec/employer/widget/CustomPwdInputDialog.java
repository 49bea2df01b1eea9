/*
 * Dialog that collects a payment password through a PasswordEditText, under a title and the amount
 * to be paid. When the field reports it is full, the entered string goes to
 * OnChangeListener.onInputFinish. The dialog does not dismiss then, so the caller decides whether
 * to close it or call cleanPwd for another attempt. The close icon hides the soft keyboard and
 * dismisses.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ralretec.employer.R;

public class CustomPwdInputDialog extends Dialog implements View.OnClickListener, PasswordEditText.PasswordFullListener {
    private PasswordEditText passwordEdt;
    private ImageView iv_close;
    private TextView tv_pay_acount_title;
    private TextView tv_pay_acount;
    private OnChangeListener listener;

    public CustomPwdInputDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_password_layout, null);
        passwordEdt = view.findViewById(R.id.passwordEdt);
        tv_pay_acount_title = view.findViewById(R.id.tv_pay_acount_title);
        tv_pay_acount = view.findViewById(R.id.tv_pay_acount);
        iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        passwordEdt.setPasswordFullListener(this);
        setContentView(view);
        // Touches outside do not dismiss, so a stray tap does not drop a half-typed entry.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close://关闭
                // Hides the keyboard first, while the field is still attached to the showing
                // window.
                KeyboardUtils.hideSoftInput(passwordEdt);
                dismiss();
                break;
            case R.id.iv_delete://删除
                passwordEdt.deletePassword();
                break;
        }
    }

    public void cleanPwd() {
        passwordEdt.setText("");
    }

    public CustomPwdInputDialog setAccountTitle(String title) {
        tv_pay_acount_title.setText(title);
        return this;
    }

    public CustomPwdInputDialog setAcount(String acount) {
        // Builds the text as a currency sign at 18dp followed by the amount in the TextView's own
        // size, replacing any earlier text.
        SpanUtils.with(tv_pay_acount).append("￥").setFontSize(ConvertUtils.dp2px(18)).append(acount).create();
        return this;
    }

    public CustomPwdInputDialog setListener(OnChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void passwordFull(String s) {
        // Without a listener, a full entry is ignored and stays in the field.
        if (listener != null) {
            listener.onInputFinish(s);
        }
    }

    public interface OnChangeListener {
        void onInputFinish(String s);
    }
}
