/*
 * Row item for a cost breakdown list, holding a title and three money amounts as strings exactly
 * as given, with no parsing or rounding. It implements MultiItemEntity from the list adapter
 * library so it can feed a multi-type adapter.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CostDetailBean implements MultiItemEntity {
    private String title;
    private String pay_money;
    private String account_money;

    /**
     * Arguments are stored in the order title, pay, account, back; swapping two of them at a call
     * site silently swaps the amounts shown.
     */
    public CostDetailBean(String title, String pay_money, String account_money, String back_money) {
        this.title = title;
        this.pay_money = pay_money;
        this.account_money = account_money;
        this.back_money = back_money;
    }

    /**
     * Declared after the constructor but still set by it, from the fourth argument.
     */
    private String back_money;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public String getAccount_money() {
        return account_money;
    }

    public void setAccount_money(String account_money) {
        this.account_money = account_money;
    }

    public String getBack_money() {
        return back_money;
    }

    public void setBack_money(String back_money) {
        this.back_money = back_money;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
