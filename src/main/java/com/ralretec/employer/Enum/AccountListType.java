/*
 * Integer codes for account list entries, kept as annotation constants; SOURCE retention drops the
 * annotation after compiling.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AccountListType {
    int ALL = 0;
    int RECHARGE = 1;
    int WITHDRAW = 2;
    int Pay = 10;
    int GongZi = 11;
    int BaoXianFree = 12;
    int TuiKuan = 13;
}
