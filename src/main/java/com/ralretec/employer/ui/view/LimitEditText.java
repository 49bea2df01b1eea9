/*
 * An AppCompatEditText whose input connection is wrapped by mInputConnecttion, so text the
 * keyboard commits is checked against that class's pattern before it reaches the field.
 */
package com.ralretec.employer.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/**
 * 自定义过滤 emoji 输入框
 * */
public class LimitEditText extends AppCompatEditText {


    public LimitEditText(Context context) {
        super(context);
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing false means the wrapper's target can't be swapped later through setTarget.
        return new mInputConnecttion(super.onCreateInputConnection(outAttrs), false);
    }
}
