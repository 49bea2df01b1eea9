/*
 * Holds one record's status as plain fields: identifiers, a name and mobile, sign and invalid
 * times, a remark, and two int status values with one text status. Every setter stores its
 * argument unchanged and nothing ties status to status_text, so a caller updating one must update
 * the other itself.
 */
package com.ralretec.employer.bean;

public class XieyiStatusBean {

    /**
     * account_book_id and agreement_no are Strings, so leading zeros or non-digit characters
     * survive exactly as set.
     */
    private String account_book_id;
    private String agreement_no;
    private String alipay_logon_id;
    /**
     * invalid_time and sign_time are Strings; the class does not parse them or check their order.
     */
    private String invalid_time;
    private String mobile;
    private String name;
    /**
     * relieve_status and status are separate ints that default to 0, so an unset value reads the
     * same as a real status of 0.
     */
    private int relieve_status;
    private String remark;
    private String sign_time;
    private int status;
    private String status_text;

    public String getAccount_book_id() {
        return account_book_id;
    }

    public void setAccount_book_id(String account_book_id) {
        this.account_book_id = account_book_id;
    }

    public String getAgreement_no() {
        return agreement_no;
    }

    public void setAgreement_no(String agreement_no) {
        this.agreement_no = agreement_no;
    }

    public String getAlipay_logon_id() {
        return alipay_logon_id;
    }

    public void setAlipay_logon_id(String alipay_logon_id) {
        this.alipay_logon_id = alipay_logon_id;
    }

    public String getInvalid_time() {
        return invalid_time;
    }

    public void setInvalid_time(String invalid_time) {
        this.invalid_time = invalid_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRelieve_status() {
        return relieve_status;
    }

    public void setRelieve_status(int relieve_status) {
        this.relieve_status = relieve_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSign_time() {
        return sign_time;
    }

    public void setSign_time(String sign_time) {
        this.sign_time = sign_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }
}
