/*
 * Int codes that tell web banner targets apart from native ones.
 */
package com.ralretec.employer.Enum;

public @interface BannerIntentType {
    int INTENT_WEB = 1;
    int INTENT_NATIVE = 2;
}
