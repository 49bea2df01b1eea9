/*
 * Wraps one double, reference_price, with a getter and setter; it reads 0.0 until set.
 */
package com.ralretec.employer.bean;

public class ReferencePrice {

    /**
     * reference_price : 97.8245
     */

    private double reference_price;

    public double getReference_price() {
        return reference_price;
    }

    public void setReference_price(double reference_price) {
        this.reference_price = reference_price;
    }
}
