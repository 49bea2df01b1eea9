/*
 * Wraps a list of account strings; the setter stores the caller's list reference without copying
 * it, and the list stays null until set.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class BankInfoBean {

    private List<String> account;

    public List<String> getAccount() {
        return account;
    }

    public void setAccount(List<String> account) {
        this.account = account;
    }
}
