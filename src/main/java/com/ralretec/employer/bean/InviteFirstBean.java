/*
 * Holds an invitation record: creation time, mobile number, a list of role strings, from_order and
 * a nested InviteSecondBean. money and integral are kept as text and turned into doubles when
 * read.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

//看看自己是不是邀请的
public class InviteFirstBean implements Serializable {
    String created_at;
    String integral;
    String money;
    List<String> have_role;
    String mobile;
    String from_order;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public List<String> getHave_role() {
        return have_role;
    }

    public void setHave_role(List<String> have_role) {
        this.have_role = have_role;
    }

    /**
     * Empty or null text reads as 0; otherwise Double.parseDouble converts it. So "12.50" gives
     * 12.5, and non-numeric text throws NumberFormatException.
     */
    public double getMoney() {
        return TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Same conversion as getMoney, applied to integral.
     */
    public double getIntegral() {
        return TextUtils.isEmpty(integral) ? 0 : Double.parseDouble(integral);
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Null until setSecond_invite is called.
     */
    InviteSecondBean second_invite;

    public InviteSecondBean getSecond_invite() {
        return second_invite;
    }

    public void setSecond_invite(InviteSecondBean second_invite) {
        this.second_invite = second_invite;
    }

    public String getFrom_order() {
        return from_order;
    }

    public void setFrom_order(String from_order) {
        this.from_order = from_order;
    }
}
