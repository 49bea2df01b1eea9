/*
 * Shows a centered dialog, 80% of the screen wide, where the user enters an invitation group name
 * and then confirms or cancels through an OnItemClickListener. Confirming with an empty field
 * shows a toast and keeps the dialog open. Otherwise each button dismisses the dialog first, while
 * clickDismiss is true, and then calls the listener.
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

public class CustomYaoQingInputDialog extends Dialog implements View.OnClickListener{

    private EditText et_inputBlack;
    private TextView tv_cancle,tv_sure;
    /**
     * Only ever true in this class, so both buttons close the dialog.
     */
    private boolean clickDismiss =true;
    private OnItemClickListener listener;

    public CustomYaoQingInputDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_inputyaoqing_layout, null);
        et_inputBlack = view.findViewById(R.id.et_inputBlack);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        final Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is 0.8 of the screen width truncated to int, e.g. 1080 px gives 864; height wraps
        // the content.
        layoutParams.width = (int) (ScreenUtil.getScreenWidth(context) * 0.8);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancle.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancle:
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closed.
                if (clickDismiss){
                    dismiss();
                }
                if (listener!=null){
                    listener.onCancle();
                }
                break;
            case R.id.tv_sure:
                // The keyboard is hidden before validation, so it closes even when the empty-name
                // toast appears; TextUtils.isEmpty only checks for zero length, so spaces alone
                // pass.
                String groupName=et_inputBlack.getText().toString();
                KeyboardUtils.hideSoftInput(et_inputBlack);
                if (TextUtils.isEmpty(groupName)){
                    ToastUtil.show("请输入邀请分组的名称");
                    return;
                }
                if (clickDismiss){
                    dismiss();
                }
                if (listener!=null){
                    listener.onSure(groupName);
                }
                break;
        }
    }

    /**
     * Returns this so it can be chained onto the constructor.
     */
    public CustomYaoQingInputDialog setListener(OnItemClickListener listener){
        this.listener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onSure(String black);

        void onCancle();
    }
}
