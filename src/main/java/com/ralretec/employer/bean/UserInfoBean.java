/*
 * Gathers several user-related objects and a few flags behind getters and setters, with no logic
 * beyond storing and returning references. BossSignInfo is an inner, non-static class that holds
 * amounts as floats and a status text.
 */
package com.ralretec.employer.bean;

public class UserInfoBean {

    private UserInfo userInfo;
    private AccountInfo accountInfo;
    private AppealInfo appealInfo;
    private TrialCardTotal trialCardTotal;

    public int getAilipay_open() {
        return ailipay_open;
    }

    public void setAilipay_open(int ailipay_open) {
        this.ailipay_open = ailipay_open;
    }

    /**
     * A package-private int with no default, so it reads 0 until set.
     */
    int ailipay_open;//支付宝打款开关

    public BossSignInfo getBoss_sign_info() {
        return boss_sign_info;
    }

    public void setBoss_sign_info(BossSignInfo boss_sign_info) {
        this.boss_sign_info = boss_sign_info;
    }

    private BossSignInfo boss_sign_info;
    private IntegralInfo integralInfo;



    /**
     * A plain count with no checks; it reads 0 until set.
     */
    private int props_num;
    public void setProps_num(int props_num) {
        this.props_num = props_num;
    }

    public int getProps_num() {
        return props_num;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing UserInfoBean instance,
     * as in outer.new BossSignInfo().
     */
    public class BossSignInfo{
        /**
         * Amounts are floats, so values such as 0.1 are held only approximately, and sums of them
         * can drift slightly.
         */
        float available_amount;//可用金额
        float forzen_amount;//冻结金额

        String status_text;//申请状态

        public void setAvailable_amount(float available_amount) {
            this.available_amount = available_amount;
        }

        public void setForzen_amount(float forzen_amount) {
            this.forzen_amount = forzen_amount;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public float getAvailable_amount() {
            return available_amount;
        }

        public float getForzen_amount() {
            return forzen_amount;
        }

        /**
         * Returns status_text, the value given to setStatus_text.
         */
        public String getStatus_test() {
            return status_text;
        }
    }
    /**
     * Returns the stored TrialCardTotal object itself, so it is null until setTrialCardTotal is
     * called.
     */
    public TrialCardTotal getTrialCardTotal() {
        return trialCardTotal;
    }

    public void setTrialCardTotal(TrialCardTotal trialCardTotal) {
        this.trialCardTotal = trialCardTotal;
    }

    /**
     * 申述数据
     */
    public AppealInfo getAppealInfo() {
        return appealInfo;
    }

    public void setAppealInfo(AppealInfo appealInfo) {
        this.appealInfo = appealInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public AccountInfo getAccountInfo() {
        return accountInfo;
    }

    public void setAccountInfo(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    public IntegralInfo getIntegralInfo() {
        return integralInfo;
    }

    public void setIntegralInfo(IntegralInfo integralInfo) {
        this.integralInfo = integralInfo;
    }
}
