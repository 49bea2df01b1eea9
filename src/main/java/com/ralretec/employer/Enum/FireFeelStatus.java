/*
 * Four status codes, 0 to 3, whose names run one ahead of their values, so ONE is 0.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FireFeelStatus {
    int ONE = 0;
    int TWO = 1;
    int THIRD = 2;
    int FOUR = 3;
}
