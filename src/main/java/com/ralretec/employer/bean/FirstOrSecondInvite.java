/*
 * Invite reward figures: money and integral amounts stored as strings and read as doubles, with
 * 0.0 for null or empty, plus first_invite and second_invite entries. The fields are
 * package-private, so code in the same package can set them directly without going through the
 * setters.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

public class FirstOrSecondInvite {

    /**
     * first_invite : {"had_rebate":"0.00","rebate_integral":"0.00"}
     * second_invite : {"had_rebate":"0","rebate_integral":"0"}
     */

    String money;
    String integral;

    public double getMoney() {
        return TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public double getIntegral() {
        return TextUtils.isEmpty(integral) ? 0 : Double.parseDouble(integral);
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    /**
     * Both entries are null until set.
     */
    InviteSecondBean first_invite;
    InviteSecondBean second_invite;

    public InviteSecondBean getFirst_invite() {
        return first_invite;
    }

    public void setFirst_invite(InviteSecondBean first_invite) {
        this.first_invite = first_invite;
    }

    public InviteSecondBean getSecond_invite() {
        return second_invite;
    }

    public void setSecond_invite(InviteSecondBean second_invite) {
        this.second_invite = second_invite;
    }

}
