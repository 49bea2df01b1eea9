/*
 * Message send state codes as int constants: 0 failed, 1 sending, 2 sent.
 */
package com.ralretec.employer.Enum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface MessageStatus {
    int SENDFAIL = 0;
    int SENDING = 1;
    int SENDSUC = 2;
}
