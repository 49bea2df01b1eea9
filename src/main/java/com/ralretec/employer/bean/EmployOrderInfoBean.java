/*
 * Serializable record of one employment order. It holds a CompanyHomeBean address, title, contents
 * and other contents, a mission number, gender, age bounds, a number, price, payment and time
 * types, duration, a first date, work date and time strings, and an insurance flag. Serializing it
 * also serializes the nested address, which works because CompanyHomeBean inherits Serializable
 * from CompanyBaseBean. The address's image list must itself be a serializable List
 * implementation, or writing fails with NotSerializableException.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class EmployOrderInfoBean implements Serializable {

    /**
     * The address is stored by reference and is null until set, in which case null is serialized.
     */
    private CompanyHomeBean address;
    /**
     * age_s and age_e are strings, so the bounds need parsing before comparison, and no ordering
     * between them is enforced.
     */
    private String age_e;
    private String age_s;
    private String contents;
    private String duration;
    /**
     * first_date is an unparsed string.
     */
    private String first_date;
    private String gender;
    private String mission_no;
    /**
     * number has no range check and reads 0 when unset.
     */
    private int number;
    private String other_contents;
    private String payment_type;
    /**
     * price reads 0.0 when unset.
     */
    private double price;
    private String time_type;
    private String title;
    /**
     * work_date_str and work_time_str are plain strings; nothing here builds or parses them.
     */
    private String work_date_str;
    private String work_time_str;
    /**
     * insurance uses the boolean getter form isInsurance and reads false until set.
     */
    private boolean insurance;

    public CompanyHomeBean getAddress() {
        return address;
    }

    public void setAddress(CompanyHomeBean address) {
        this.address = address;
    }

    public String getAge_e() {
        return age_e;
    }

    public void setAge_e(String age_e) {
        this.age_e = age_e;
    }

    public String getAge_s() {
        return age_s;
    }

    public void setAge_s(String age_s) {
        this.age_s = age_s;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFirst_date() {
        return first_date;
    }

    public void setFirst_date(String first_date) {
        this.first_date = first_date;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMission_no() {
        return mission_no;
    }

    public void setMission_no(String mission_no) {
        this.mission_no = mission_no;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getOther_contents() {
        return other_contents;
    }

    public void setOther_contents(String other_contents) {
        this.other_contents = other_contents;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getTime_type() {
        return time_type;
    }

    public void setTime_type(String time_type) {
        this.time_type = time_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWork_date_str() {
        return work_date_str;
    }

    public void setWork_date_str(String work_date_str) {
        this.work_date_str = work_date_str;
    }

    public String getWork_time_str() {
        return work_time_str;
    }

    public void setWork_time_str(String work_time_str) {
        this.work_time_str = work_time_str;
    }

    public boolean isInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }
}
