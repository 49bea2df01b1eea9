/*
 * Yes/no insurance flag as int constants: 1 for YES, 0 for NO.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmployeeInsuranceType {
    int YES = 1;
    int NO = 0;
}
