/*
 * Salary figures for one worker, each stored as the string supplied and read back as a double,
 * with 0.0 returned for null or empty text. Setters take strings and getters return doubles, so
 * values pass through parsing on every read: setting "429.00" reads back as 429.0. Text that is
 * present but not numeric, such as "--", makes the matching getter throw NumberFormatException.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class EmployeeSalaryBean implements Serializable{
    /**
     * buckle_salary : 0
     * salary : 100
     * duration : 0.00
     * appeal_salary : 100
     */

    private String delay_work_fee;
    private String traffic_fee;
    private String punch_salary;
    private String buckle_salary;
    private String salary;
    private String duration;
    private String appeal_salary;

    /**
     * Setters store text unchanged; nothing is validated until a getter parses it.
     */
    public void setDelay_work_fee(String delay_work_fee) {this.delay_work_fee = delay_work_fee; }

    public void setTraffic_fee(String traffic_fee) {this.traffic_fee = traffic_fee;}

    public double getDelay_work_fee() {
        return TextUtils.isEmpty(delay_work_fee) ? 0 : Double.parseDouble(delay_work_fee);
    }

    public double getTraffic_fee() {
        return TextUtils.isEmpty(traffic_fee) ? 0 : Double.parseDouble(traffic_fee);
    }

    public double getPunch_salary() {
        return TextUtils.isEmpty(punch_salary) ? 0 : Double.parseDouble(punch_salary);
    }

    public void setPunch_salary(String punch_salary) {
        this.punch_salary = punch_salary;
    }

    /**
     * With this rule the sample "0.00" and an empty value both read as 0.0, so a zero duration
     * cannot be told apart from a missing one.
     */
    public double getDuration() {
        return TextUtils.isEmpty(duration) ? 0 : Double.parseDouble(duration);
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public double getBuckle_salary() {
        return TextUtils.isEmpty(buckle_salary) ? 0 : Double.parseDouble(buckle_salary);
    }

    public void setBuckle_salary(String buckle_salary) {
        this.buckle_salary = buckle_salary;
    }

    public double getSalary() {
        return TextUtils.isEmpty(salary) ? 0 : Double.parseDouble(salary);
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public double getAppeal_salary() {
        return TextUtils.isEmpty(appeal_salary) ? 0 : Double.parseDouble(appeal_salary);
    }

    public void setAppeal_salary(String appeal_salary) {
        this.appeal_salary = appeal_salary;
    }
}
