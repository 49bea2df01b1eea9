/*
 * Holds one user's profile as plain fields with getters and setters: identifiers, names, linked
 * accounts, a token and several int flags. Nothing here persists or refreshes the data, and no
 * setter validates its input, so consistency between related fields depends on whoever fills the
 * object.
 */
package com.ralretec.employer.bean;

public class UserInfo {

    /**
     * Each linked account has a nickname and an openid kept in separate fields with no link
     * between them, so clearing an account means clearing both.
     */
    private String alipay_nickname;
    private String alipay_openid;
    /**
     * bank_card and card_no are stored exactly as set; any display formatting has to happen
     * outside this class.
     */
    private String bank_card;
    private String card_no;
    private String company;
    /**
     * The has_ fields are ints, not booleans, so checks must compare against the exact values the
     * data uses; an unset flag reads 0.
     */
    private int has_bind;
    /**
     * has_certification_c and has_certification_p are separate ints; setting one leaves the other
     * untouched, so each must be read on its own.
     */
    private int has_certification_c;
    private int has_certification_p;
    private int has_pay_password;
    private String head_img;
    private int id;
    private String mobile;
    private String nick_name;
    private String real_name;
    private String summary;
    /**
     * The token is stored as a plain String and returned unchanged by its getter; the class never
     * clears it, so it lives as long as this object and any reference to it.
     */
    private String token;
    private String wechat_nickname;
    private String wechat_openid;

    public String getAlipay_nickname() {
        return alipay_nickname;
    }

    public void setAlipay_nickname(String alipay_nickname) {
        this.alipay_nickname = alipay_nickname;
    }

    public String getAlipay_openid() {
        return alipay_openid;
    }

    public void setAlipay_openid(String alipay_openid) {
        this.alipay_openid = alipay_openid;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public int getHas_bind() {
        return has_bind;
    }

    public void setHas_bind(int has_bind) {
        this.has_bind = has_bind;
    }

    public int getHas_certification_c() {
        return has_certification_c;
    }

    public void setHas_certification_c(int has_certification_c) {
        this.has_certification_c = has_certification_c;
    }

    public int getHas_certification_p() {
        return has_certification_p;
    }

    public void setHas_certification_p(int has_certification_p) {
        this.has_certification_p = has_certification_p;
    }

    public int getHas_pay_password() {
        return has_pay_password;
    }

    public void setHas_pay_password(int has_pay_password) {
        this.has_pay_password = has_pay_password;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public void setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }
}
