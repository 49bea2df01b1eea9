/*
 * Reads only the resultStatus value out of the Alipay result string and ignores the other fields.
 */
package com.ralretec.employer.util.PayUtil;

/**
 * 支付宝同步返回的结果串，形如 resultStatus={9000};memo={...};result={...}；9000 为支付成功
 */
public class PayResult {

    private static final String STATUS_PREFIX = "resultStatus={";

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Each ';'-separated part is checked, and only a part that starts with the prefix and ends
        // with '}' counts. "resultStatus={9000}" gives "9000", and a later match overwrites an
        // earlier one. Null input or no match leaves the value null.
        for (String part : rawResult.split(";")) {
            if (part.startsWith(STATUS_PREFIX) && part.endsWith("}")) {
                resultStatus = part.substring(STATUS_PREFIX.length(), part.length() - 1);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
