/*
 * Builds an InputFilter for name fields that drops every character outside the CJK ideographs
 * U+4E00–U+9FA5, the ASCII letters and the middle dot.
 */
package com.ralretec.employer.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤
 */
public final class EditHelper {

    private EditHelper() {
    }

    /**
     * 姓名输入：只留汉字、字母和间隔号“·”，其它字符丢掉
     */
    public static InputFilter getInputFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Digits, spaces and surrogate-pair characters such as emoji fail every test.
                    // Typing "Li 3" inserts only "Li".
                    if ((c >= '\u4e00' && c <= '\u9fa5') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '·') {
                        kept.append(c);
                    } else {
                        changed = true;
                    }
                }
                // Returning null tells the framework to accept the input unchanged, while a
                // returned string replaces the inserted range. The rebuilt String drops any spans
                // that source carried.
                return changed ? kept.toString() : null;
            }
        };
    }
}
