/*
 * Mutable record of one person in a contact list: uid, real name, gender, head image, look time,
 * an unread count, a communication flag and a list of TagBean titles, each read and written
 * through plain accessors.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class CommunicateBean {

    private String gender;
    private String head_img;
    /**
     * isCommunication is an int flag, so any integer can be stored; its getter is
     * getIsCommunication, not an is-prefixed boolean getter.
     */
    private int isCommunication;
    /**
     * lookTime is an unparsed string.
     */
    private String lookTime;
    private String real_name;
    private List<TagBean> tag;
    private int uid;
    /**
     * unRead reads 0 when unset, and the setter performs no lower-bound check.
     */
    private int unRead;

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

    public int getIsCommunication() {
        return isCommunication;
    }

    public void setIsCommunication(int isCommunication) {
        this.isCommunication = isCommunication;
    }

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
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

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    /**
     * TagBean carries only a title; the surrounding tag list is null until set.
     */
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
