/*
 * Holds one person row for a list: name, age and gender text, avatar, credit score, labels, a
 * status code, today and tomorrow text, and a uid. It implements MultiItemEntity. The item type it
 * reports is not derived from any of those fields; it is whatever was last stored with
 * setmFireFeelStatus, and 0 by default. getRatingFloat turns the credit score into a five-star
 * value.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FireFeelListBean implements MultiItemEntity {

    private String age;
    /**
     * Kept as a float so the converted star value keeps fractions.
     */
    private float credit_score;
    private String gender;
    private String head_img;
    private int id;
    private LabelListBean label_list;
    private String real_name;
    private int status;
    private String today;
    private String tomorrow;
    private int uid;
    private String user_info;
    /**
     * Separate from status, so the two can differ. getItemType returns this value, so it must be
     * set before the adapter binds the row; otherwise the row reports type 0.
     */
    private int mFireFeelStatus;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public float getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(float credit_score) {
        this.credit_score = credit_score;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public LabelListBean getLabel_list() {
        return label_list;
    }

    public void setLabel_list(LabelListBean label_list) {
        this.label_list = label_list;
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

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(String tomorrow) {
        this.tomorrow = tomorrow;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public int getmFireFeelStatus() {
        return mFireFeelStatus;
    }

    public void setmFireFeelStatus(int mFireFeelStatus) {
        this.mFireFeelStatus = mFireFeelStatus;
    }

    /**
     * 信用分(满分100)折算成5星
     */
    public float getRatingFloat() {
        // The scale is linear: 100 maps to 5.0 stars, 80 to 4.0 and 37 to 1.85. Scores outside
        // 0–100 are not clamped, so 120 yields 6.0 and a negative score yields negative stars.
        return credit_score * 5f / 100f;
    }

    @Override
    public int getItemType() {
        // A multi-type adapter chooses the row layout from this value, so each value it can hold
        // needs a layout registered.
        return mFireFeelStatus;
    }
}
