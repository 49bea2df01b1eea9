/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralretec.employer.network;

public class GoldPriceSocket {
}
