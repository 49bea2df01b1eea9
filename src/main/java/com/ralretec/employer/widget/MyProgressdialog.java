/*
 * Loading dialog that the constructor builds from widget_progress_dialog with the MyDialog style.
 * The message view is hidden when no text is given.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralretec.employer.R;

/**
 * Loading dialog: a spinner with the message under it. Touches outside do not close it.
 */
public class MyProgressdialog extends Dialog {

    public MyProgressdialog(@NonNull Context context, String msg) {
        super(context, R.style.MyDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_progress_dialog, null);
        TextView tv_message = view.findViewById(R.id.tv_progress_message);
        // TextUtils.isEmpty is true for both null and an empty string, so either one removes the
        // message row instead of leaving a blank line.
        if (TextUtils.isEmpty(msg)) {
            tv_message.setVisibility(View.GONE);
        } else {
            tv_message.setText(msg);
        }
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }
}
