/*
 * Holds withdrawal figures as plain strings: the fee, the withdrawable balance, and a nested
 * holder for the withdrawal channels (wechat, ali and offline transfer). No value is parsed or
 * checked, so each getter returns exactly what its setter stored.
 */
package com.ralretec.employer.bean;

public class WithdrawFeeBean {
    private String withdraw_fee;//手续费
    private String balance;//可提余额
    private WithdrawTypeBean  withdrawType;//提现方式

    public String getWithdraw_fee() {
        return withdraw_fee;
    }

    public void setWithdraw_fee(String withdraw_fee) {
        this.withdraw_fee = withdraw_fee;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public WithdrawTypeBean getWithdrawType() {
        return withdrawType;
    }

    public void setWithdrawType(WithdrawTypeBean withdrawType) {
        this.withdrawType = withdrawType;
    }

    /**
     * Nested as static, so it can be built on its own without an outer instance. Each channel
     * field is a string whose meaning is left to whoever reads it.
     */
    public static class WithdrawTypeBean{
        private String wechat;// 微信
        private String ali;// 支付宝
        private String offline;// 线下汇款

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getAli() {
            return ali;
        }

        public void setAli(String ali) {
            this.ali = ali;
        }

        public String getOffline() {
            return offline;
        }

        public void setOffline(String offline) {
            this.offline = offline;
        }
    }
}
