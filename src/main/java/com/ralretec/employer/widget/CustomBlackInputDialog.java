/*
 * Centred dialog, 80% of the screen width, that asks for a blacklist reason in a text field.
 * Confirm hides the keyboard and rejects an empty reason with a toast, keeping the dialog open.
 * Otherwise it dismisses and passes the text to the listener. clickDismiss has no setter and stays
 * true, so cancel always dismisses before notifying the listener.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralretec.employer.R;
import com.ralretec.employer.util.ScreenUtil;
import com.ralretec.employer.util.ToastUtil;

public class CustomBlackInputDialog extends Dialog implements View.OnClickListener {
    private EditText et_inputBlack;
    private TextView tv_cancle;
    private TextView tv_sure;
    private OnItemClickListener listener;
    private boolean clickDismiss = true;

    public CustomBlackInputDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    private void initview(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_inputblock_layout, null);

        et_inputBlack = v.findViewById(R.id.et_inputBlack);
        setContentView(v);
        //点击外部消失
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // A 1080px-wide screen gives 864px, and the int cast drops any fraction.
        params.width = (int) (ScreenUtil.getScreenWidth(context) * 0.80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);

        tv_cancle = v.findViewById(R.id.tv_cancle);
        tv_sure = v.findViewById(R.id.tv_sure);

        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (clickDismiss) dismiss();
                if (listener != null) listener.onCancle();
                break;
            case R.id.tv_sure:
                // The text is taken as typed and only a zero-length value is refused, so
                // whitespace alone counts as a reason.
                String reaseon = et_inputBlack.getText().toString();
                KeyboardUtils.hideSoftInput(et_inputBlack);
                if (TextUtils.isEmpty(reaseon)) {
                    ToastUtil.show("请输入拉入黑名单的理由");
                    return;
                }
                if (clickDismiss) dismiss();
                if (listener != null) listener.onSure(reaseon);
                break;
        }
    }


    public interface OnItemClickListener {
        void onSure(String result);

        void onCancle();
    }

    public CustomBlackInputDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }


}
