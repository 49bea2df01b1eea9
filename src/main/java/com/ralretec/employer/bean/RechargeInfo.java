/*
 * Records which recharge channels are open, their fee rates as text, and a list of accounts, with
 * getters and setters and no other logic.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class RechargeInfo {
    /**
     * The three channel switches start at 1, so they read as open until a setter assigns another
     * value.
     */
    private int bank = 1;//银行卡充值通道默认开放
    private int ali = 1;//支付宝
    private int weachat = 1;//微信
    /**
     * Fees are text defaulting to "0.0"; callers that need numbers must parse them, because
     * nothing here does.
     */
    private String ali_recharge_fee = "0.0";//支付宝费率
    private String wecaht_recharge_fee = "0.0";//微信费率
    private String offline_recharge_fee = "0.0";//线下打款费率

    /**
     * Has no default, so getAccount returns null until setAccount is called.
     */
    private List<String> account;//打款账户列表

    public int getBank() {
        return bank;
    }

    public void setBank(int bank) {
        this.bank = bank;
    }

    public int getAli() {
        return ali;
    }

    public void setAli(int ali) {
        this.ali = ali;
    }

    public int getWeachat() {
        return weachat;
    }

    public void setWeachat(int weachat) {
        this.weachat = weachat;
    }

    public String getAli_recharge_fee() {
        return ali_recharge_fee;
    }

    public void setAli_recharge_fee(String ali_recharge_fee) {
        this.ali_recharge_fee = ali_recharge_fee;
    }

    public String getWecaht_recharge_fee() {
        return wecaht_recharge_fee;
    }

    public void setWecaht_recharge_fee(String wecaht_recharge_fee) {
        this.wecaht_recharge_fee = wecaht_recharge_fee;
    }

    public String getOffline_recharge_fee() {
        return offline_recharge_fee;
    }

    public void setOffline_recharge_fee(String offline_recharge_fee) {
        this.offline_recharge_fee = offline_recharge_fee;
    }

    public List<String> getAccount() {
        return account;
    }

    public void setAccount(List<String> account) {
        this.account = account;
    }
}
