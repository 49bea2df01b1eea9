/*
 * Order status int codes; ING and WORKING both equal 2, and PAY and WAITING both equal 1.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface OrderStatus {
    int ING = 2;
    int PAY = 1;
    int WORKING = 2;
    int WAITING = 1;
    int FINISH = 3;
    int CANCLE = -1;
    int UNDEFINE = 99;
}
