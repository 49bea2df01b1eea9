/*
 * Wraps a single int count that reads 0 until setNumber is called.
 */
package com.ralretec.employer.bean;

public class AppealBean {

    private int number;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
