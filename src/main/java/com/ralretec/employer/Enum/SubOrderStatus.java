/*
 * Sub-order status int codes; negative codes cover refund and cancel, and UNPAY is 5, between
 * WORKING and COMPLETE.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubOrderStatus {
    int PAY = 0;
    int MATCH = 1;
    int MATCHING = 2;
    //3-待开工    4-工作中     6-已完成
    int UNBEGIN = 3;
    int WORKING = 4;
    int COMPLETE = 6;
    int CANCEL = -2;  // 订单退款中或者已退款
    int REFUND = -1;
    int UNPAY = 5;
}
