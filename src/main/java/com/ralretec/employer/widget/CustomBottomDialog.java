/*
 * Wraps a view built by the caller in a dialog styled by ActionSheetDialogStyle and pins its
 * window to the bottom of the screen at full width, with its height following the content.
 */
package com.ralretec.employer.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralretec.employer.R;

/**
 * Bottom sheet showing the given content view across the full width. Touches outside close it.
 */
public class CustomBottomDialog extends Dialog {

    public CustomBottomDialog(@NonNull Context context, View contentView) {
        super(context, R.style.ActionSheetDialogStyle);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);

        // The window attributes are read, edited and written back with setAttributes, so that the
        // new width and height reach the window.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
