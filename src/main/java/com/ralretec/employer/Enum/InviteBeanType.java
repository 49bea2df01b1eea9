/*
 * Int codes that tell an invite list apart from an invite detail.
 */
package com.ralretec.employer.Enum;

public @interface InviteBeanType {
    int INVITE_LIST = 1;
    int INVITE_DETAIL = 2;
}
