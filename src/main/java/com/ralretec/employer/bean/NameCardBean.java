/*
 * Holds a person's name-card profile: identity and contact text, int counters such as age,
 * receiving_num and active_day, and two lists of JiNengBean skill labels, each with a level and
 * label name as in the sample. Every member is a plain field with a getter and setter and no
 * conversion. String fields are null and int fields 0 until they are set.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class NameCardBean {

    /**
     * nick_name :
     * head_img :
     * age : 38
     * last_order_position : 服务员
     * receiving_num : 12
     * active_day : 10
     * active_address : 浙江-金华-金东区
     * gender: '',
     * self_desc: '',
     * birthday: '',
     * mobile: '',
     * special_label : [{"level":3,"label_name":"34我不知道？"},{"level":4,"label_name":"重庆话——哟，听得懂吗？"}]
     * label_list : [{"level":4,"label_name":"35我会生火"},{"level":5,"label_name":"36英语四六"}]
     */
    private String created_at;
    /**
     * Kept as text and returned unchanged; no numeric parsing happens here, unlike the counters
     * below.
     */
    private String credit_score;
    /**
     * birthday and age are stored independently; nothing here derives one from the other.
     */
    private String birthday;
    private String gender;
    private String self_desc;
    /**
     * Returned exactly as stored; no formatting or masking is applied.
     */
    private String mobile;
    private String nick_name;
    private String head_img;
    /**
     * The int fields read 0 when never set, which cannot be told apart from a real value of 0.
     */
    private int age;
    private String last_order_position;
    private int receiving_num;
    private int active_day;
    private String active_address;
    /**
     * special_label and label_list share the element type JiNengBean and are null until set, not
     * empty lists.
     */
    private List<JiNengBean> special_label;
    private List<JiNengBean> label_list;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getSelf_desc() {
        return self_desc;
    }

    public void setSelf_desc(String self_desc) {
        this.self_desc = self_desc;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getLast_order_position() {
        return last_order_position;
    }

    public void setLast_order_position(String last_order_position) {
        this.last_order_position = last_order_position;
    }

    public int getReceiving_num() {
        return receiving_num;
    }

    public void setReceiving_num(int receiving_num) {
        this.receiving_num = receiving_num;
    }

    public int getActive_day() {
        return active_day;
    }

    public void setActive_day(int active_day) {
        this.active_day = active_day;
    }

    public String getActive_address() {
        return active_address;
    }

    public void setActive_address(String active_address) {
        this.active_address = active_address;
    }


    public List<JiNengBean> getSpecial_label() {
        return special_label;
    }

    public void setSpecial_label(List<JiNengBean> special_label) {
        this.special_label = special_label;
    }

    public List<JiNengBean> getLabel_list() {
        return label_list;
    }

    public void setLabel_list(List<JiNengBean> label_list) {
        this.label_list = label_list;
    }

}
