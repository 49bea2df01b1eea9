/*
 * Summary figures for one working date: a number, normal and abnormal worker counts, two matching
 * counts, a price, and time-type and status codes. The ints and the double default to 0 and
 * working_date to null. No field is derived from another, so normal_worker plus abnormal_worker is
 * not forced to equal number. Unlike most of its sibling beans it does not implement Serializable.
 */
package com.ralretec.employer.bean;

public class EmployeeMatchBean {
    /**
     * number : 0
     * normal_worker : 0
     * abnormal_worker : 0
     * match_num : 0
     * matching : 0
     * working_date : "2018-06-23"
     * price : 72.41
     * time_type : 1
     * status : 1
     */

    private int number;
    private int normal_worker;
    private int abnormal_worker;
    private int match_num;
    private int matching;
    /**
     * The date stays text and is never parsed, so any sorting or comparison on it is string-based.
     */
    private String working_date;
    /**
     * Held as a double, so a price like 72.41 may not be stored exactly; format it to two decimals
     * before display rather than printing the raw value.
     */
    private double price;
    private int time_type;
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getWorking_date() {
        return working_date;
    }

    public void setWorking_date(String working_date) {
        this.working_date = working_date;
    }

    public int getMatching() {
        return matching;
    }

    public void setMatching(int matching) {
        this.matching = matching;
    }

    public int getMatch_num() {
        return match_num;
    }

    public void setMatch_num(int match_num) {
        this.match_num = match_num;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNormal_worker() {
        return normal_worker;
    }

    public void setNormal_worker(int normal_worker) {
        this.normal_worker = normal_worker;
    }

    public int getAbnormal_worker() {
        return abnormal_worker;
    }

    public void setAbnormal_worker(int abnormal_worker) {
        this.abnormal_worker = abnormal_worker;
    }
}
