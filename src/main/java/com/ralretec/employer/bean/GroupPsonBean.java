/*
 * Holds one member entry of a group: an employee id, name, gender text, avatar, age, credit score,
 * labels, a remark and three status codes (overall, today, tomorrow). It does not implement
 * MultiItemEntity, and its age is an int rather than text. getRatingFloat rescales the credit
 * score to a five-star value.
 */
package com.ralretec.employer.bean;

public class GroupPsonBean {

    private int age;
    private float credit_score;
    /**
     * This type identifies the member by employee_id; it has no separate id field.
     */
    private int employee_id;
    private String gender_text;
    private String head_img;
    private LabelListBean label_list;
    private String real_name;
    private String remark;
    private int status;
    /**
     * today_status and tomorrow_status are stored independently of status; nothing here derives
     * one from another or keeps them in step.
     */
    private int today_status;
    private int tomorrow_status;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public float getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(float credit_score) {
        this.credit_score = credit_score;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getToday_status() {
        return today_status;
    }

    public void setToday_status(int today_status) {
        this.today_status = today_status;
    }

    public int getTomorrow_status() {
        return tomorrow_status;
    }

    public void setTomorrow_status(int tomorrow_status) {
        this.tomorrow_status = tomorrow_status;
    }

    /**
     * 信用分(满分100)折算成5星
     */
    public float getRatingFloat() {
        // A score of 90 gives 4.5 stars and 0 gives 0. Values above 100 are not capped, so 110
        // gives 5.5.
        return credit_score * 5f / 100f;
    }
}
