/*
 * Serializable summary with an int count and two amounts, integral and money, kept as strings.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class InviteSecondBean implements Serializable {

    private int count;
    /**
     * These are strings, so any arithmetic on the amounts needs parsing by the caller.
     */
    private String integral;
    private String money;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
