/*
 * Shows a password-entry dialog for a withdrawal: a title, an amount with a currency-sign prefix,
 * an optional balance notice and a PasswordEditText. When the field reports it is full, the
 * password is passed on to an OnChangeListener; the dialog itself does not close or check it.
 * Setters return this, so a caller can chain setTitle, setAcount, setBalanceNotify and setListener
 * before show(). cleanPwd empties the field so entry can start over.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ralretec.employer.R;

/**
 * 提现输入密码的dialog
 */
public class CustomWithdrawDialog extends Dialog implements View.OnClickListener, PasswordEditText.PasswordFullListener {

    private TextView tv_pay_acount_title, tv_pay_acount, tv_balance_tip;
    private PasswordEditText passwordEdt;
    private OnChangeListener listener;

    public CustomWithdrawDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    private void initview(Context context) {
        // Views are bound from the inflated view before setContentView, which works because
        // findViewById is called on that view rather than on the dialog.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_withdraw_pwd_input, null);

        tv_pay_acount_title = view.findViewById(R.id.tv_pay_acount_title);
        tv_pay_acount = view.findViewById(R.id.tv_pay_acount);
        tv_balance_tip = view.findViewById(R.id.tv_balance_tip);
        passwordEdt = view.findViewById(R.id.passwordEdt);

        view.findViewById(R.id.iv_close).setOnClickListener(this);
        // The dialog itself receives passwordFull from the field.
        passwordEdt.setPasswordFullListener(this);
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

    public void cleanPwd() {
        passwordEdt.deletePassword();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    public CustomWithdrawDialog setTitle(@NonNull String title) {
        tv_pay_acount_title.setText(title);
        return this;
    }

    public CustomWithdrawDialog setAcount(String acount) {
        // SpanUtils rebuilds the label's text: the currency sign sized by ConvertUtils.dp2px(18),
        // then the amount at the view's own size; create() writes the result into tv_pay_acount.
        SpanUtils.with(tv_pay_acount).append("￥").setFontSize(ConvertUtils.dp2px(18)).append(acount).create();
        return this;
    }

    public CustomWithdrawDialog setBalanceNotify(String notify_text) {
        // Null or empty text hides the tip with GONE, so it takes no space; any other text shows
        // it.
        if (TextUtils.isEmpty(notify_text)) {
            tv_balance_tip.setVisibility(View.GONE);
        } else {
            tv_balance_tip.setText(notify_text);
            tv_balance_tip.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public CustomWithdrawDialog setListener(OnChangeListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A full password is dropped when no listener is set.
     */
    @Override
    public void passwordFull(String password) {
        if (listener != null) {
            listener.onInputFinish(password);
        }
    }

    public interface OnChangeListener {
        void onInputFinish(String password);
    }
}
