/*
 * Holds one person's record within a listing, combining identity fields, int state values and a
 * lat/lon pair, each behind a plain getter and setter. It implements Serializable, so an instance
 * can be passed whole through Java serialization; with no serialVersionUID declared, the runtime
 * derives one from the class shape, so adding, removing or retyping a field makes copies
 * serialized before the change unreadable.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class SafeBean implements Serializable {

    private String age;
    /**
     * gender is an int while gender_text holds its text form; the setters store each
     * independently, so updating one does not update the other.
     */
    private int gender;
    private String gender_text;
    /**
     * has_dismiss and is_safe are ints rather than booleans, so any int value is accepted and
     * stored as is.
     */
    private int has_dismiss;
    private String head_img;
    private int is_safe;
    /**
     * lat and lon are doubles that default to 0.0, which is itself a valid coordinate, so an unset
     * position cannot be told apart from one at 0,0 by value alone.
     */
    private double lat;
    private double lon;
    private String mobile;
    private int offset;
    private int oid;
    private int order_status;
    private int punch_status;
    private String real_name;
    private int status;
    private int uid;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public int getHas_dismiss() {
        return has_dismiss;
    }

    public void setHas_dismiss(int has_dismiss) {
        this.has_dismiss = has_dismiss;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getIs_safe() {
        return is_safe;
    }

    public void setIs_safe(int is_safe) {
        this.is_safe = is_safe;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getPunch_status() {
        return punch_status;
    }

    public void setPunch_status(int punch_status) {
        this.punch_status = punch_status;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
