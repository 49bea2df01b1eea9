/*
 * Employee order status codes kept as int constants on a SOURCE-retention annotation, ranging from
 * -6 to 7 with gaps.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmployeeOrderStatus {
    int AOOEALING = -6;
    int VERIFY_FAIL = -5;
    int CANCEL = -1;
    int COMPLETE = 1;
    int VERIFY = 5;
    int UNBEGIN = 3;
    int WORKING = 4;
    int COMFIRM = 6;
    int PAYING = 7;
}
