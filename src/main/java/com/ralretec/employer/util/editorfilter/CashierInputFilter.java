/*
 * Restricts a text field to a money amount: only digits and dots pass, a first "." or "0" becomes
 * "0.", at most two digits may follow the point, and the value may not exceed 2147483647.
 * Returning "" drops the typed text, while returning the replaced part of dest keeps the field
 * unchanged.
 */
package com.ralretec.employer.util.editorfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    Pattern mPattern;

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    private static final int POINTER_LENGTH = 2;
    private static final int MAX_VALUE = 2147483647;

    public CashierInputFilter() {
        // Matches any run of digits and dots, including one with several dots; a second dot is
        // caught below or by the parse.
        mPattern = Pattern.compile("([0-9]|\\.)*");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String sourceText = source.toString();
        String destText = dest.toString();

        if (TextUtils.isEmpty(sourceText))
            return "";

        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (".".equals(source.toString())) {
                    return "";
                }

                int index = destText.indexOf(POINTER);
                // Distance from the dot to the end of the replaced range. In "12.34" the dot is at
                // 2, so typing at the end gives dend 5 and length 3, which is over the limit of 2,
                // and the input is refused.
                int length = dend - index;

                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }

        } else {
            // 首先需符合正则
            if (!matcher.matches()) {
                return "";
            } else {
                // 首位输入"."被强制转换成"0."
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return ZERO + source;
                } else {
                    // 首位输入"0"被强制转换成"0."
                    if (!POINTER.equals(source.toString()) && TextUtils.isEmpty(destText) && ZERO.equals(sourceText)) {
                        return source + POINTER;
                    }
                }
            }
        }

        double str;
        try {
            // The value is checked as if the new text were appended at the end; text that won't
            // parse, such as a pasted "1.2.3", is refused.
            str = Double.parseDouble(destText + sourceText);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }

        if (str > MAX_VALUE)
            return dest.subSequence(dstart, dend);

        return sourceText;
    }
}
