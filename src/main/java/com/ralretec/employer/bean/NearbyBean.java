/*
 * Holds one nearby-listing record as plain mutable state: scalar fields plus a list of TagBean
 * entries that each carry only a title. Nothing is computed or validated, so every getter returns
 * what the matching setter last stored, or the Java default (null, or 0 for uid) if it was never
 * set.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class NearbyBean {

    private String birthday;
    private String gender;
    private String head_img;
    private String real_name;
    /**
     * The setter keeps the caller's list reference and the getter hands that same reference back,
     * so adding to or clearing the returned list changes this bean's tags.
     */
    private List<TagBean> tag;
    private int uid;
    private String want_work;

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

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public List<TagBean> getTag() {
        return tag;
    }

    public void setTag(List<TagBean> tag) {
        this.tag = tag;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getWant_work() {
        return want_work;
    }

    public void setWant_work(String want_work) {
        this.want_work = want_work;
    }

    public static class TagBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
