/*
 * Fee figures for an employment order. Per-person tax, other, day and service fees and per_fee
 * stay raw strings, while salary, insurance_fee and total_insurance_fee are stored as strings but
 * read back as doubles, with null or empty text turned into 0. Rates, money and the two counts are
 * plain numeric fields, and nothing here checks that the parts add up to any total.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class EmployFeeBean implements Serializable{
    /**
     * amount : {"one_tax_fee":"5.22","one_other_fee":"6.96","one_day_fee":"126","total_insurance_fee":""}
     */

    private String one_tax_fee;
    private String one_other_fee;
    private String one_day_fee;
    private String account_service_fee;
    private String total_insurance_fee;
    private String per_fee;
    private String salary;
    private String insurance_fee;

    public float getTax_rate() {return tax_rate;}

    public void setTax_rate(float tax_rate) {this.tax_rate = tax_rate;}

    public float getOther_rate() {return other_rate;}

    public void setOther_rate(float other_rate) {this.other_rate = other_rate;}

    /**
     * TextUtils.isEmpty covers null and "", both giving 0.0. Other non-numeric text throws
     * NumberFormatException from Double.parseDouble; for example, a single space is not empty,
     * trims to nothing and throws.
     */
    public double getInsurance_fee() {
        return TextUtils.isEmpty(insurance_fee) ? 0 : Double.parseDouble(insurance_fee);
    }

    public void setInsurance_fee(String insurance_fee) {
        this.insurance_fee = insurance_fee;
    }

    /**
     * The rates are floats that this class never applies to any amount, so any fee computed from
     * them must be multiplied out by the caller.
     */
    private float tax_rate;
    private float other_rate;

    public String getOne_tax_fee() {
        return one_tax_fee;
    }

    public void setOne_tax_fee(String one_tax_fee) {
        this.one_tax_fee = one_tax_fee;
    }

    public String getOne_other_fee() {
        return one_other_fee;
    }

    public void setOne_other_fee(String one_other_fee) {
        this.one_other_fee = one_other_fee;
    }

    /**
     * money, num and give_num default to 0 when never set.
     */
    private float money;
    private int num;
    private int give_num;

    public void setPer_fee(String per_fee) {
        this.per_fee = per_fee;
    }

    public String getPer_fee() {
        return per_fee;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getMoney() {
        return money;
    }

    public int getNum() {
        return num;
    }

    public String getOne_day_fee() {
        return one_day_fee;
    }

    public void setOne_day_fee(String one_day_fee) {
        this.one_day_fee = one_day_fee;
    }

    public String getAccount_service_fee() {
        return account_service_fee;
    }

    public void setAccount_service_fee(String account_service_fee) {
        this.account_service_fee = account_service_fee;
    }

    /**
     * Same rule as getInsurance_fee. The sample amount above has an empty total_insurance_fee,
     * which reads here as 0.0 instead of throwing.
     */
    public double getTotal_insurance_fee() {
        return TextUtils.isEmpty(total_insurance_fee) ? 0 : Double.parseDouble(total_insurance_fee);
    }

    public void setTotal_insurance_fee(String total_insurance_fee) {
        this.total_insurance_fee = total_insurance_fee;
    }

    /**
     * For example, "126" gives 126.0, but text with a thousands separator such as "1,260" throws
     * NumberFormatException.
     */
    public double getSalary() {
        return TextUtils.isEmpty(salary) ? 0 : Double.parseDouble(salary);
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setGive_num(int give_num) {
        this.give_num = give_num;
    }

    public int getGive_num() {
        return give_num;
    }
}
