/*
 * Wraps a view supplied by the caller in a dialog using the MyDialog theme that cancels on outside
 * touch; no sizing or listeners are set here.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralretec.employer.R;

public class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context, View view) {
        super(context, R.style.MyDialog);
        initView(context, view);
    }

    private void initView(Context context, View view) {
        setContentView(view);
        setCanceledOnTouchOutside(true);
    }

}
