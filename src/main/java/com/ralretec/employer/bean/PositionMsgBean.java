/*
 * Holds one list entry's values: display strings, an int id, an int unread count, and a nested
 * LastReplyInfoBean with a message string and a time string. Every method is a plain field read or
 * write, with no defaults beyond Java's null and 0.
 */
package com.ralretec.employer.bean;

public class PositionMsgBean {

    private String head_img;
    private int id;
    private String interviews_status_str;
    /**
     * Null when never set, so a caller reading getLast_reply_info().getMsg() must check for null
     * first.
     */
    private LastReplyInfoBean last_reply_info;
    /**
     * nick_name and real_name are separate fields, and neither falls back to the other here.
     */
    private String nick_name;
    private String real_name;
    private String tag_name_str;
    /**
     * An int that defaults to 0, so a missing value looks the same as an explicit 0.
     */
    private int un_read_number;
    private String user_info;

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

    public String getInterviews_status_str() {
        return interviews_status_str;
    }

    public void setInterviews_status_str(String interviews_status_str) {
        this.interviews_status_str = interviews_status_str;
    }

    public LastReplyInfoBean getLast_reply_info() {
        return last_reply_info;
    }

    public void setLast_reply_info(LastReplyInfoBean last_reply_info) {
        this.last_reply_info = last_reply_info;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTag_name_str() {
        return tag_name_str;
    }

    public void setTag_name_str(String tag_name_str) {
        this.tag_name_str = tag_name_str;
    }

    public int getUn_read_number() {
        return un_read_number;
    }

    public void setUn_read_number(int un_read_number) {
        this.un_read_number = un_read_number;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    /**
     * time is a string, so ordering or formatting it needs a parse by the caller.
     */
    public static class LastReplyInfoBean {

        private String msg;
        private String time;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
