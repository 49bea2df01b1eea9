/*
 * Limits a text field to numbers, either in integer mode (number) or decimal mode (dot),
 * optionally within bounds (limit), and reports refusals to a callback (callback). These setters
 * are chained after construction, and number or dot must come first, because filter matches typed
 * text against the pattern they set. filter treats an empty source as a deletion and anything else
 * as an insertion. For an insertion it checks the pattern and the decimal count, then parses the
 * text with the source in place of the selection and tests it against max and, depending on the
 * mode, against min or the length. When a bound is broken, failCallBack gets MAX_CODE or MIN_CODE;
 * if it returns true the filter returns "", otherwise it keeps the replaced text.
 */
package com.ralretec.employer.util.editorfilter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumberInputFilter implements InputFilter {
    public final static int TYPE_NUMBER = 0;

    public final static int TYPE_DOT = 1;
    public final static int MAX_CODE = 0x100001;//超出最大值
    public final static int MIN_CODE = 0x100002;//小于最小值

    public final static String sNumberFormat = "[0-9]*";
    public final static String sNumberDotFormat = "([0-9]|\\.)*";
    private final static String ZERO = "0";

    private Pattern mPattern;
    /**
     * Read only in integer mode, where it is the most characters the whole text may hold.
     */
    private int POINTER_BEFORE_LENGTH = 7;//数字的长度
    private int POINTER_AFTER_LENGTH = 2;
    private final int defaultDotAfterNumber = 2;
    private final String POINTER = ".";
    private double max = Double.MAX_VALUE;
    private double min = 0;


    private View view;

    private OnFilterKeyCallback mOnKeyCallback;

    public NumberInputFilter(View v) {
        view = v;
    }

    private int type = TYPE_NUMBER;

    /**
     * 整数模式
     */
    public NumberInputFilter number(int length) {
        type = TYPE_NUMBER;
        mPattern = Pattern.compile(sNumberFormat);
        POINTER_AFTER_LENGTH = -defaultDotAfterNumber;
        POINTER_BEFORE_LENGTH = length;
        setDefaultDotAfter(POINTER_AFTER_LENGTH);
        return this;
    }

    /**
     * 浮点数模式
     */
    public NumberInputFilter dot(int length, int digit) {
        type = TYPE_DOT;
        mPattern = Pattern.compile(sNumberDotFormat);
        POINTER_AFTER_LENGTH = digit;
        // length counts the whole text including the point: dot(10, 2) allows two decimals and 10
        // - 2 - 1 = 7 digits before the point.
        POINTER_BEFORE_LENGTH = length - POINTER_AFTER_LENGTH - 1;
        setDefaultDotAfter(POINTER_AFTER_LENGTH);
        return this;
    }

    private String defaultDotAfter = "";

    private void setDefaultDotAfter(int l) {
        if (l <= 0 && type == TYPE_NUMBER) defaultDotAfter = ZERO;
        else if (l <= 0 && type == TYPE_DOT) defaultDotAfter = defaultDotAfter + "2";
        else {
            for (int i = 0; i < l; i++) {
                defaultDotAfter = defaultDotAfter + ZERO;
            }
        }
    }

    /**
     * Must follow number or dot, since it branches on type and uses the decimal count. In integer
     * mode only the whole part of lmin is kept as text (100.0 gives minformat "100"), and max is
     * used as given.
     */
    public NumberInputFilter limit(Double lmin, Double lmax) throws Exception {
        min = lmin;
        max = lmax;
        if (type == TYPE_NUMBER) {
            minformat = String.valueOf(lmin).substring(0, String.valueOf(lmin).indexOf("."));
            return this;
        }
        formatMin(lmin);
        formatMax(lmax);
        return this;
    }

    private String minformat = "";//下限转格式化后的字符串

    private void formatMin(Double lmin) {
        // Bounds are cut, not rounded, to the allowed decimals: with two allowed, a min of 0.125
        // becomes 0.12 and a max of 99.999 becomes 99.99 in formatMax.
        String str = String.valueOf(new BigDecimal(lmin.toString()));
        if (str.contains(".")) {//小数
            String startmin = str.substring(0, str.indexOf("."));
            String endmin = str.substring(str.indexOf(".") + 1);
            int len = endmin.length();//小数点后数值的长度
            if (len > POINTER_AFTER_LENGTH)
                str = startmin + "." + endmin.substring(0, POINTER_AFTER_LENGTH);
            minformat = str;
            min = Double.parseDouble(str);
        } else {
            min = lmin;
        }
    }

    private void formatMax(Double lmax) {
        String str = String.valueOf(new BigDecimal(lmax.toString()));
        if (str.contains(".")) {//小数
            String startmax = str.substring(0, str.indexOf("."));
            String endmax = str.substring(str.indexOf(".") + 1);
            int len = endmax.length();//小数点后数值的长度
            if (len > POINTER_AFTER_LENGTH) {
                str = startmax + "." + endmax.substring(0, POINTER_AFTER_LENGTH);
                max = Double.parseDouble(str);
            } else {
                max = Double.parseDouble(str);
            }
        } else {
            max = Double.parseDouble(str);
        }
    }

    /**
     * 设置回调监听
     */
    public NumberInputFilter callback(OnFilterKeyCallback callback) {
        mOnKeyCallback = callback;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = spanned.toString();
        //如果为空的话
        if (TextUtils.isEmpty(sourceText)) {
            int index = destText.indexOf(".");
            if (index > 0 && dstart == index) {//在小数点前里面按删除键
                // Deleting the dot joins both parts, so "12.50" would become 1250; if that passes
                // max, the deletion is held back unless the callback returns true.
                double str = Double.parseDouble(destText.replace(".", ""));
                if (str > max) {
                    if (mOnKeyCallback == null || !mOnKeyCallback.failCallBack(view, type, MAX_CODE, String.valueOf(str)))
                        return spanned.subSequence(dstart, dend);
                    else return "";
                }
            } else {
                if (TextUtils.isEmpty(destText)) return "";
                StringBuffer buffer = new StringBuffer(destText);
                int length = buffer.length();
                if (length > 0 && dstart <= length - 1 && dstart >= 0) {
                    // Simulates removing the single character at dstart to see what would remain.
                    buffer.deleteCharAt(dstart);
                    if (!TextUtils.isEmpty(buffer)) {
                        //删除后只剩小数点时以0代替
                        if (buffer.toString().equals(POINTER)) return ZERO;
                        // A remainder worth zero, such as "0." or "00", lets the deletion through.
                        if (Double.parseDouble(buffer.toString()) == 0) return "";
                        if (buffer.toString().startsWith(ZERO) && Double.parseDouble(buffer.toString()) == 0)
                            return spanned.subSequence(dstart, dend);
                    }
                }
            }
            // Every other deletion goes through.
            return "";
        } else {
            Matcher matcher = mPattern.matcher(source);
            if (destText.contains(POINTER)) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (".".equals(source)) {
                        return "";
                    }

                    int index = destText.indexOf(POINTER);
                    int length = 0;
                    if (index > 0) {
                        // Number of digits after the point; it stays 0 when the point is the first
                        // character.
                        length = destText.length()-(index+1);
                    }
                    // Typing after the point is refused once the decimals reach
                    // POINTER_AFTER_LENGTH. In "3.14" with two allowed, typing at 4 is dropped,
                    // while typing before the point always passes this check.
                    if (!(dstart>index&&length>0)||length < POINTER_AFTER_LENGTH) {
                    } else {
                        return spanned.subSequence(dstart, dend);
                    }
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (POINTER.equals(source) || ZERO.equals(source)) {
                        if (TextUtils.isEmpty(destText)) {
                            // A first "." or "0" becomes "0" in integer mode and "0." in decimal
                            // mode.
                            if (type == TYPE_NUMBER) return ZERO;
                            else if (type == TYPE_DOT) return ZERO + POINTER;
                        }
                    }
                }
            }
        }
        // Unlike CashierInputFilter, this checks the text with the source put in place of the selection.
        StringBuilder sb = new StringBuilder(destText);
        sb.replace(dstart, dend, sourceText);
        double str;
        try {
            str = Double.parseDouble(sb.toString());
        } catch (NumberFormatException e) {
            // Text that won't parse, such as text with two dots, leaves the old text in place.
            return spanned.subSequence(dstart, dend);
        }
        if (str > max) {//不允许超过先前的设定的最大值
            // With no callback, or a callback that returns false, the old text is kept; a callback
            // that returns true drops the typed text instead.
            if (mOnKeyCallback == null || !mOnKeyCallback.failCallBack(view, type, MAX_CODE, String.valueOf(str)))
                return spanned.subSequence(dstart, dend);
            else return "";
        }
        // The minimum is checked only once the cursor is past as many places as min has whole
        // digits. With min 10.5 that is 2 places, so a first digit "1" can be typed even though it
        // is below 10.5.
        if (TYPE_DOT == type && dstart > String.valueOf(min).substring(0, String.valueOf(min).indexOf(".")).length()) {//光标位置不在靠近小数点的控制
            if (str < min) {
                if (mOnKeyCallback != null) {
                    if (mOnKeyCallback.failCallBack(view, type, MIN_CODE, String.valueOf(str)))
                        return "";
                }
                return spanned.subSequence(dstart, dend);
            }
        } else if (TYPE_NUMBER == type && (sb.length() > POINTER_BEFORE_LENGTH||(str<min&&sb.length()>=minformat.length()))) {
            if (mOnKeyCallback != null) {
                // Reports MAX_CODE for a length overflow and MIN_CODE otherwise.
                if (mOnKeyCallback.failCallBack(view, type, sb.length() > POINTER_BEFORE_LENGTH ? MAX_CODE : MIN_CODE, String.valueOf(str)))
                    return "";
            }
            return spanned.subSequence(dstart, dend);
        }

        // A zero typed in front of existing digits is refused, so "5" cannot become "05".
        if (dstart == 0 && !TextUtils.isEmpty(destText) && sourceText.equals(ZERO) && !destText.startsWith(".")) {
            return spanned.subSequence(dstart, dend);
        }
        // In text starting with "0.", typing right after the zero is refused when the result still
        // starts with 0: "0.5" cannot become "03.5".
        if (destText.startsWith("0.") && dstart == 1 && sb.toString().startsWith("0")) {
            return spanned.subSequence(dstart, dend);
        }
        //对方传过来的数据进行转化
        if (mOnKeyCallback != null) {
            // The callback may replace the accepted text; a null or empty result leaves sourceText
            // in place.
            CharSequence mm = mOnKeyCallback.extras(source, start, end, spanned, dstart, dend);
            if (!TextUtils.isEmpty(mm)) return mm;
        }
        return sourceText;
    }
}
