/*
 * Offer status codes held as int constants of an annotation.
 */
package com.ralretec.employer.Enum;

public @interface EmployeeOfferStatus {
    int OFFER = 2;//报价中
    int REJECT = -2;//拒绝
}
