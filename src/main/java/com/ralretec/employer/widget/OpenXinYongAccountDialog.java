/*
 * Centred dialog at 80% of the screen width, built from widget_dialog_open_xinyong, that cannot be
 * cancelled; setContent fills its text after construction. Both buttons go through onClick, which
 * picks by view id. The cancel view calls onCancle and keeps the dialog showing. The sure view
 * dismisses the dialog and then calls onSure. Of the dialog's own controls, tv_sure is the only
 * one that closes it.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralretec.employer.R;

/**
 * Shows the signing link of the credit account. The left button (onCancle) is "copy link" and
 * leaves the dialog open; the right button (onSure) closes it. Touches outside and the back key do
 * not close it.
 */
public class OpenXinYongAccountDialog extends Dialog implements View.OnClickListener {

    private TextView tv_content;
    private OnItemClickListener listener;

    public OpenXinYongAccountDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        initview(context);
    }

    private void initview(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_dialog_open_xinyong, null);
        setContentView(view);
        // setCancelable(false) blocks both the back key and touches outside the dialog.
        setCancelable(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        tv_content = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_cancle).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * Unlike setListener, this setter returns nothing and cannot be chained; it writes straight
     * into the text view found in initview.
     */
    public void setContent(String content) {
        tv_content.setText(content);
    }

    public OpenXinYongAccountDialog setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                // This branch never dismisses, so without a listener a tap on this button does
                // nothing.
                if (listener != null) {
                    listener.onCancle();
                }
                break;
            case R.id.tv_sure:
                // The dialog is dismissed before onSure runs.
                dismiss();
                if (listener != null) {
                    listener.onSure();
                }
                break;
        }
    }

    public interface OnItemClickListener {
        void onCancle();

        void onSure();
    }
}
