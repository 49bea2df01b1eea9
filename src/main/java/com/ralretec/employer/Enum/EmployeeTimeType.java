/*
 * Work schedule type as int constants: 1 for REGULAR, 2 for IRREGULAR.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EmployeeTimeType {
    int REGULAR = 1;
    int IRREGULAR = 2;;
}
