/*
 * Mutable holder for a single integer total, which reads 0 until set.
 */
package com.ralretec.employer.bean;

public class AppealInfo {

    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
