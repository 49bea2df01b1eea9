/*
 * Shows a centered input dialog with a title, a text field with a hint, and cancel and sure
 * buttons. show() copies the stored title and hint into the views and uses an empty string for
 * null. Sure hides the keyboard and rejects empty input with a toast of the hint text, keeping the
 * dialog open. Otherwise it dismisses the dialog and passes the typed text to the listener.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ScreenUtil;
import com.ralretec.employer.util.ToastUtil;

public class CustomJieGuInputDialog extends Dialog implements View.OnClickListener {

    private TextView tv_title, tv_cancle, tv_sure;
    String title;
    String etHintStr;
    private boolean clickDismiss = true;
    private OnItemClickListener listener;
    private EditText et_inputBlack;
    /**
     * Stored only; the value is applied on the next show().
     */
    public CustomJieGuInputDialog setTitle(String title){
        this.title = title;
        return this;
    }

    public CustomJieGuInputDialog setEtHintStr(String etHintStr){
        this.etHintStr = etHintStr;
        return this;
    }

    public CustomJieGuInputDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    /**
     * Runs from the constructor. The window is centered at 80% of the width given by
     * ScreenUtil.getScreenWidth and wraps its content height.
     */
    private void initview(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_inputjiegu_layout, null);
        et_inputBlack = inflate.findViewById(R.id.et_inputBlack);
        setContentView(inflate);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = (int) ((ScreenUtil.getScreenWidth(context)) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        tv_cancle = inflate.findViewById(R.id.tv_cancle);
        tv_sure = inflate.findViewById(R.id.tv_sure);
        tv_title = inflate.findViewById(R.id.tv_title);

        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void show() {

        if (title!=null) {
            tv_title.setText(title);
        } else {
            tv_title.setText("");
        }

        if (etHintStr!=null) {
            et_inputBlack.setHint(etHintStr);
        }else{
            et_inputBlack.setHint("");
        }
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                if (clickDismiss)
                {
                    dismiss();
                }
                if (listener!=null)
                {
                    listener.onCancle();
                }
                break;
            case R.id.tv_sure:
                // The text is passed on as typed, so input made only of spaces is not empty and
                // reaches onSure.
                String trim = et_inputBlack.getText().toString();

                // The soft keyboard is hidden before validation, so it closes even when the input
                // is rejected.
                KeyboardUtils.hideSoftInput(et_inputBlack);
                // Empty input shows the hint as a toast and returns without dismissing, leaving
                // the field open for another try.
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.show(etHintStr);
                    return;
                }
                if (clickDismiss) {
                    dismiss();
                }
                if (listener != null) {
                    listener.onSure(trim);
                }
                break;
        }


    }


    public  CustomJieGuInputDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
    /**
     * onSure receives the non-empty text; onCancle runs after a cancel click and its dismiss.
     */
    public interface OnItemClickListener {
        void onCancle();

        void onSure(String trim);
    }
}
