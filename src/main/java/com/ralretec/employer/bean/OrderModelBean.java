/*
 * Holds one order's data as plain fields behind getters and setters, with no logic linking one
 * field to another. A few getters soften missing values: getRest_time and getPrice return zero
 * values for a null or empty string, and getRest_time_list returns an empty list for null. Setters
 * store whatever they receive, so these defaults appear only on read. The class is Serializable,
 * so Java serialization writes an instance whole, together with the address object and lists it
 * refers to.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单模型
 */
public class OrderModelBean implements Serializable {

    private int id;
    private String type;
    /**
     * time_type and time_type_int are stored independently, and setting one never updates the
     * other; the same holds for gender and gender_int.
     */
    private String time_type;
    private String title;
    private String uid;
    private int number;
    /**
     * Price is kept as text and turned into a number only by getPrice, so the stored form and the
     * returned form differ in type.
     */
    private String price;
    private String gender;
    private int age_s;
    private int age_e;
    private String contents;
    private int status;
    private String created_at;
    private int time_type_int;
    private int gender_int;
    private OrderDetailAddressBean address;

    private String other_contents;
    private String i_name;
    private String ct_name;
    private String jt_name;
    private int jt_id;
    private int i_id;
    private int ct_id;
    private String rest_time;
    /**
     * Public, so code that reads the field directly bypasses the null guard in getRest_time_list
     * and can see null.
     */
    public List<String> rest_time_list;
    private String is_customer;

    private List<String> work_date;
    private List<String> work_time;
    /**
     * skill_id and industry_id start at 0 explicitly; the other int fields also read 0 until set,
     * because Java gives int fields that default.
     */
    private int skill_id = 0;
    private int industry_id = 0;
    private String skill_text;
    private String industry_text;
    private String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOther_contents() {
        return other_contents;
    }

    public void setOther_contents(String other_contents) {
        this.other_contents = other_contents;
    }

    public String getI_name() {
        return i_name;
    }

    public void setI_name(String i_name) {
        this.i_name = i_name;
    }

    public String getCt_name() {
        return ct_name;
    }

    public void setCt_name(String ct_name) {
        this.ct_name = ct_name;
    }

    public String getJt_name() {
        return jt_name;
    }

    public void setJt_name(String jt_name) {
        this.jt_name = jt_name;
    }

    public int getJt_id() {
        return jt_id;
    }

    public void setJt_id(int jt_id) {
        this.jt_id = jt_id;
    }

    public int getI_id() {
        return i_id;
    }

    public void setI_id(int i_id) {
        this.i_id = i_id;
    }

    public int getCt_id() {
        return ct_id;
    }

    public void setCt_id(int ct_id) {
        this.ct_id = ct_id;
    }


    /**
     * Stores the given list by reference, so later changes the caller makes to that list show
     * through getRest_time_list.
     */
    public void setRest_time_list(List<String> rest_time_list) {
        this.rest_time_list = rest_time_list;
    }

    public List<String> getRest_time_list() {
        // Returns a fresh empty list when the field is null, without storing it, so items added to
        // that returned list are lost; only setRest_time_list keeps a list.
        return rest_time_list == null ? new ArrayList<>() : rest_time_list;
    }

    public void setIs_customer(String is_customer) {
        this.is_customer = is_customer;
    }

    public String getIs_customer() {
        return is_customer;
    }

    public int getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(int skill_id) {
        this.skill_id = skill_id;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    public String getSkill_text() {
        return skill_text;
    }

    public void setSkill_text(String skill_text) {
        this.skill_text = skill_text;
    }

    public String getIndustry_text() {
        return industry_text;
    }

    public void setIndustry_text(String industry_text) {
        this.industry_text = industry_text;
    }

    public String getRest_time() {
        // TextUtils.isEmpty treats both null and "" as empty, so either gives the text "0.0"; any
        // other value, even a single space, is returned unchanged.
        return TextUtils.isEmpty(rest_time) ? "0.0" : rest_time;
    }

    public void setRest_time(String rest_time) {
        this.rest_time = rest_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public List<String> getWork_date() {
        // May return null when no dates were set; unlike getRest_time_list, this getter has no
        // empty-list fallback.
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getPrice() {
        // Parses the stored text on each call: null or "" gives 0.0, "12.5" gives 12.5, and text
        // that is not a number makes Double.parseDouble throw NumberFormatException.
        return TextUtils.isEmpty(price) ? 0.0 : Double.parseDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge_s() {
        return age_s;
    }

    public void setAge_s(int age_s) {
        this.age_s = age_s;
    }

    public int getAge_e() {
        return age_e;
    }

    public void setAge_e(int age_e) {
        this.age_e = age_e;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getTime_type_int() {
        return time_type_int;
    }

    public void setTime_type_int(int time_type_int) {
        this.time_type_int = time_type_int;
    }

    public int getGender_int() {
        return gender_int;
    }

    public void setGender_int(int gender_int) {
        this.gender_int = gender_int;
    }

    public OrderDetailAddressBean getAddress() {
        // Returns the stored reference itself, so changes to the returned address object also
        // appear in this order.
        return address;
    }

    public void setAddress(OrderDetailAddressBean address) {
        this.address = address;
    }
}
