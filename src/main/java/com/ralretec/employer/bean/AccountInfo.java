/*
 * Plain data holder for account figures: balance, order_frost, service_fee and balance_frost are
 * kept as strings and returned unchanged, while balance_frost_status is an int.
 */
package com.ralretec.employer.bean;

public class AccountInfo {
    String balance;
    String order_frost;
    String service_fee;
    String balance_frost;
    /**
     * As a primitive it reads 0 when never set, unlike the string fields, which read null.
     */
    int balance_frost_status;

    public int getBalance_frost_status() {
        return balance_frost_status;
    }

    public void setBalance_frost_status(int balance_frost_status) {
        this.balance_frost_status = balance_frost_status;
    }

    public String getBalance_frost() {
        return balance_frost;
    }

    public void setBalance_frost(String balance_frost) {
        this.balance_frost = balance_frost;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getOrder_frost() {
        return order_frost;
    }

    public void setOrder_frost(String order_frost) {
        this.order_frost = order_frost;
    }
}
