/*
 * Pay unit codes, 1 through 5: hour, day, week, month, count.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmployeePayType {
    int HOUR = 1;
    int DAY = 2;
    int WEEK = 3;
    int MONTH = 4;
    int COUNT = 5;
}
