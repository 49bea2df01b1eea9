/*
 * Does arithmetic and two-decimal formatting on doubles through BigDecimal, built from each
 * value's shortest decimal string. For example, add(0.1, 0.2) gives 0.3. Results come back as a
 * double, or as a plain string from the two format methods.
 */
package com.ralretec.employer.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算：double 先转成十进制再算，避免 0.1 + 0.2 = 0.30000000000000004 这类误差
 */
public final class Arith {

    private Arith() {
    }

    public static double add(double v1, double v2) {
        // Double.toString gives the shortest decimal form, e.g. "0.1", and not the long binary
        // expansion that new BigDecimal(0.1) would hold.
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(String v1, String v2) {
        // Both strings are trimmed first. A null string throws at trim(), and non-numeric text
        // makes BigDecimal throw NumberFormatException.
        return new BigDecimal(v1.trim()).subtract(new BigDecimal(v2.trim())).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    /**
     * 保留两位小数（四舍五入），如 12.345 得 "12.35"
     */
    public static String formatUpDoudle(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 不用科学计数法显示，最多两位小数（四舍五入），如 1.0E7 得 "10000000"，12.5 得 "12.5"，1571.0250000762753 得 "1571.03"
     */
    public static String avoidNumberForE(double value) {
        BigDecimal d = new BigDecimal(Double.toString(value));
        // The scale is cut only when it is above two, so 12.5 keeps scale 1 and is not padded to
        // "12.50". "1.0E7" parses with a negative scale, and toPlainString writes it out in full.
        return (d.scale() > 2 ? d.setScale(2, RoundingMode.HALF_UP) : d).toPlainString();
    }
}
