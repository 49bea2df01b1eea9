/*
 * Colors every occurrence of a keyword in a string.
 */
package com.ralretec.employer.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class TextColorUtil {

    /**
     * Matches are found left to right without overlap, because the search resumes after each
     * match: "abab" with key "ab" colors 0–2 and 2–4, while "aaa" with "aa" colors only 0–2. An
     * empty or null key returns the text uncolored. INCLUSIVE_EXCLUSIVE means text inserted at a
     * span's start takes the color but text at its end does not.
     */
    public static SpannableString getColorSpannableString(String str, String key, int color) {
        SpannableString spannableString = new SpannableString(str);
        if (!TextUtils.isEmpty(key)) {
            int keyLen = key.length();
            int start = 0;
            while (true) {
                int index = str.indexOf(key, start);
                if (index == -1) {
                    break;
                } else {
                    start = index + keyLen;
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
                    spannableString.setSpan(foregroundColorSpan, index, start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return spannableString;
        }
        return spannableString;
    }

}
