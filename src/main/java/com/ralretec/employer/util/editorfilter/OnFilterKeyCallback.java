/*
 * NumberInputFilter calls this to report broken bounds, and after every check passes it may swap
 * in different text for the accepted input.
 */
package com.ralretec.employer.util.editorfilter;

import android.text.Spanned;

public interface OnFilterKeyCallback extends OnKeyCallback {
    /**
     * 进行数据转化的附加
     */
    CharSequence extras(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend);
}
