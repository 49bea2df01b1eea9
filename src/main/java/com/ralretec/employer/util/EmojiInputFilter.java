/*
 * Rejects a whole inserted chunk when any character in it matches the emoji pattern.
 */
package com.ralretec.employer.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 拒绝表情：含表情的输入整段丢掉
 */
public class EmojiInputFilter implements InputFilter {

    private static final Pattern EMOJI = Pattern.compile(
            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2600-\u27ff]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only the new text, source[start, end), is checked, not dest. Pasting "hi☀" drops all
        // three characters, because ☀ is U+2600.
        if (EMOJI.matcher(source.subSequence(start, end)).find()) {
            return "";
        }
        return null;
    }
}
