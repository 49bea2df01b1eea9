/*
 * Gathers the full detail of one order: scalar fields, String lists for benefits, work dates and
 * work times, and a nested OrderDetailAddressBean. As a Serializable type it can be written with
 * Java serialization, which walks every field, including address and each list. The accessors only
 * store and return values, and no field is derived from another.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialization succeeds only if every object referenced at write time is serializable: the
 * address object, through OrderDetailAddressBean or its superclass, and the concrete List
 * instances passed to the setters. A null field is written as null without error. No
 * serialVersionUID is declared, so changing the members changes the derived one.
 */
public class OrderDetailInfoBean implements Serializable {

    private OrderDetailAddressBean address;
    private String age_e;
    private String age_s;
    private List<String> benefit;
    private String cancel_reason;
    private int cancel_type;
    private String contents;
    private String created_at;
    private String end_time;
    /**
     * Gender and number are Strings here, whereas OrderBean and OrderOfflineBean hold them as
     * ints, so moving values between these beans requires conversion.
     */
    private String gender;
    /**
     * A primitive boolean, so an unset value reads as false rather than null.
     */
    private boolean insurance;
    private String mission_no;
    private String number;
    private String oids;
    private String other_contents;
    private String payment_type;
    private String price;
    private String share_address;
    private int status;
    private int time_type_int;
    private String title;
    private int type_int;
    /**
     * Work dates and times are lists here but single Strings in OrderBean and OrderOfflineBean;
     * the two lists are separate references, and nothing here ties their lengths or order
     * together.
     */
    private List<String> work_date;
    private List<String> work_time;

    /**
     * Returns the same nested object that was set, so changes made to it also show in this bean.
     */
    public OrderDetailAddressBean getAddress() {
        return address;
    }

    public void setAddress(OrderDetailAddressBean address) {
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

    public List<String> getBenefit() {
        return benefit;
    }

    public void setBenefit(List<String> benefit) {
        this.benefit = benefit;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public int getCancel_type() {
        return cancel_type;
    }

    public void setCancel_type(int cancel_type) {
        this.cancel_type = cancel_type;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public boolean getInsurance() {
        return insurance;
    }

    public void setInsurance(boolean insurance) {
        this.insurance = insurance;
    }

    public String getMission_no() {
        return mission_no;
    }

    public void setMission_no(String mission_no) {
        this.mission_no = mission_no;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOids() {
        return oids;
    }

    public void setOids(String oids) {
        this.oids = oids;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getShare_address() {
        return share_address;
    }

    public void setShare_address(String share_address) {
        this.share_address = share_address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTime_type_int() {
        return time_type_int;
    }

    public void setTime_type_int(int time_type_int) {
        this.time_type_int = time_type_int;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType_int() {
        return type_int;
    }

    public void setType_int(int type_int) {
        this.type_int = type_int;
    }

    public List<String> getWork_date() {
        return work_date;
    }

    public void setWork_date(List<String> work_date) {
        this.work_date = work_date;
    }

    public List<String> getWork_time() {
        return work_time;
    }

    public void setWork_time(List<String> work_time) {
        this.work_time = work_time;
    }
}
