/*
 * Employment term codes as int constants: 1 temporary, 2 long term.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmployeeType {
    int TEMPORARY = 1;
    int LONGTERM = 2;
}
