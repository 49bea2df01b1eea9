/*
 * Wraps an editor's input connection and drops committed text that fails a character pattern; key
 * events and selection changes pass through untouched.
 */
package com.ralretec.employer.ui.view;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * 自定义过滤 emoji 输入框
 * */
class mInputConnecttion extends InputConnectionWrapper implements InputConnection {
    public mInputConnecttion(InputConnection target, boolean mutable) {
        super(target, mutable);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        String regEx = "[\\u4e00-\\u9fa5]*|\\w*|\\d*|_*";
        // matches() needs the whole commit to fit one alternative: all ideographs in that range,
        // all of [A-Za-z0-9_], or all digits. So "ab" passes, while "a中" or an emoji is dropped,
        // and an empty commit passes.
        if (!text.toString().matches(regEx)) {

            return false;
        }
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean setSelection(int start, int end) {
        return super.setSelection(start, end);
    }


}
