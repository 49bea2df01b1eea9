/*
 * Two-value sign state flag held as int constants on a SOURCE-retention annotation.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SignStatus {     //0-正常,1-异常
    int NORMAL = 0;
    int EXCEPTION = 1;
}
