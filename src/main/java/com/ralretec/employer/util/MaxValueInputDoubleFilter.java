/*
 * Input filter that accepts an edit only if the resulting text parses as a double no greater than
 * maxValue and has at most decimal digits after the point. Returning "" rejects the edit and null
 * keeps it; unparsable text such as "." or "-" is rejected.
 */
package com.ralretec.employer.util;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputDoubleFilter implements InputFilter {
    private int maxValue;
    private int decimal;//保留小数点后几位

    public MaxValueInputDoubleFilter(int maxValue) {
        this.maxValue = maxValue;
    }

    public MaxValueInputDoubleFilter(int maxValue, int decimal) {
        this.maxValue = maxValue;
        this.decimal = decimal;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Builds the text as it would read after the edit: dest before dstart, then the new
            // source slice, then dest after dend.
            String dataVal = dest.subSequence(0, dstart).toString()
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()).toString();
            if (dataVal.isEmpty()) {
                return null;
            }
            double inputValue = Double.parseDouble(dataVal);
            if (inputValue > maxValue) {
                return "";
            }

            if (dataVal.contains(".")) {
                int count = dataVal.indexOf(".");
                // Example with decimal 2: "12.345" has the point at index 2 and length 6, so
                // 6-2-1=3 digits is more than 2 and the edit is rejected. With the one-argument
                // constructor decimal stays 0, so any digit after the point is rejected, while
                // "12." passes.
                if ((dataVal.length() - count - 1) > decimal) {
                    return "";
                }
            }
        } catch (NumberFormatException nfe) {
            return "";
        }
        return null;
    }
}
