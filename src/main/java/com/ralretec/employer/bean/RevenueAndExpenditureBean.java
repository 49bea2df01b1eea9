/*
 * Holds one entry with ten String fields, each exposed through a plain getter and setter with no
 * checks. The amount-like values (amount, fee, money, total) and status are all text, so the class
 * never parses, formats or validates them; that work falls to whoever reads the entry.
 */
package com.ralretec.employer.bean;

public class RevenueAndExpenditureBean {

    /**
     * All four amount-like fields may be null when never set; parse with a guard, since parsing
     * null or non-numeric text throws.
     */
    private String amount;
    private String created_at;
    private String fail_info;
    private String fee;
    private String flag;
    private String money;
    /**
     * status is a String here while status_text sits beside it; the setters store each
     * independently, so nothing keeps the two consistent.
     */
    private String status;
    private String status_text;
    private String total;
    private String type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getFail_info() {
        return fail_info;
    }

    public void setFail_info(String fail_info) {
        this.fail_info = fail_info;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
