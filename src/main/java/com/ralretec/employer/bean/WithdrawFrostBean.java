/*
 * Carries three balance amounts as strings: the balance being withdrawn, the part waiting to be
 * transferred out, and the frozen part that returns to the withdrawable balance. Setters store
 * values unchanged, with no parsing or checks.
 */
package com.ralretec.employer.bean;

public class WithdrawFrostBean {
    private String  balance_frost ;//提现中余额
    private String frost_to_out;//提现中(待转出)
    private String frost_to_balance;//冻结中（转入可提）

    public String getBalance_frost() {
        return balance_frost;
    }

    public void setBalance_frost(String balance_frost) {
        this.balance_frost = balance_frost;
    }

    public String getFrost_to_out() {
        return frost_to_out;
    }

    public void setFrost_to_out(String frost_to_out) {
        this.frost_to_out = frost_to_out;
    }

    public String getFrost_to_balance() {
        return frost_to_balance;
    }

    public void setFrost_to_balance(String frost_to_balance) {
        this.frost_to_balance = frost_to_balance;
    }
}
