/*
 * Reissue request status codes as int constants; 1 to 3 follow the steps in order, and -1 stands
 * apart.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ReissueSalaryStatus {
    int UNKNOWN = 1;            // 申请补发
    int PASS = 2;               // 申请通过
    int HaveMoney = 3;          // 已打款
    int REJUCT = -1;            // 拒绝
}
