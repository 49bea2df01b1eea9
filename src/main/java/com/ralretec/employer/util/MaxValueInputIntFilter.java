/*
 * Input filter that accepts an edit only if the resulting text parses as an int no greater than
 * maxValue. Returning "" rejects the edit and null keeps it.
 */
package com.ralretec.employer.util;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputIntFilter implements InputFilter {
    private int maxValue;

    public MaxValueInputIntFilter(int max) {
        this.maxValue = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String dataVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // Deleting all text gives an empty string, which is allowed.
            if (dataVal.isEmpty()) {
                return null;
            }
            // Text that is not a plain int, such as a lone "-" or a value beyond int range, throws
            // and is rejected below.
            int inputValue = Integer.parseInt(dataVal);
            if (inputValue > maxValue) {
                return "";
            }
        } catch (NumberFormatException nfe) {
            return "";
        }
        return null;
    }
}
