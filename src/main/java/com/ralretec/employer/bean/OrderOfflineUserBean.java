/*
 * Holds a flat set of string, int and float values, plus a nested Punch object that groups entries
 * into two lists, on and off. Each entry holds an image string and a time string. Entries
 * implement the adapter library's MultiItemEntity and all report item type 0, so a multi-type list
 * adapter renders each with the same layout. The getters and setters are plain field reads and
 * writes.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderOfflineUserBean {

    private String birthday;
    private String cancel_reason;
    /**
     * credit_score is a float and defaults to 0.0f when never set. Widening it to double exposes
     * rounding: for example, 4.8f becomes 4.800000190734863. Format it before display.
     */
    private float credit_score;
    private String dismiss_reason;
    /**
     * gender is a String here, whereas OrderOfflineModelBean holds gender as an int, so values
     * from the two cannot be compared directly.
     */
    private String gender;
    /**
     * has_dismiss, is_blacklist and is_talent are ints, not booleans, so a missing value reads as
     * 0. This class gives no meaning to particular values.
     */
    private int has_dismiss;
    private String head_img;
    private int is_blacklist;
    private int is_talent;
    private int mid;
    private String mobile;
    private int oid;
    /**
     * Null until set, so a caller reaching getPunch().getOn() must check both the Punch object and
     * the list.
     */
    private Punch punch;
    private String real_name;
    private int status;
    private int uid;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public float getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(float credit_score) {
        this.credit_score = credit_score;
    }

    public String getDismiss_reason() {
        return dismiss_reason;
    }

    public void setDismiss_reason(String dismiss_reason) {
        this.dismiss_reason = dismiss_reason;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    public int getIs_blacklist() {
        return is_blacklist;
    }

    public void setIs_blacklist(int is_blacklist) {
        this.is_blacklist = is_blacklist;
    }

    public int getIs_talent() {
        return is_talent;
    }

    public void setIs_talent(int is_talent) {
        this.is_talent = is_talent;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public Punch getPunch() {
        return punch;
    }

    public void setPunch(Punch punch) {
        this.punch = punch;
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

    /**
     * The on and off lists are independent and may be null or differ in length, so pairing entries
     * by index needs a length check.
     */
    public static class Punch {

        private List<PunchBean> off;
        private List<PunchBean> on;

        public List<PunchBean> getOff() {
            return off;
        }

        public void setOff(List<PunchBean> off) {
            this.off = off;
        }

        public List<PunchBean> getOn() {
            return on;
        }

        public void setOn(List<PunchBean> on) {
            this.on = on;
        }

        public static class PunchBean implements MultiItemEntity {

            private String img;
            private String punch_time_str;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPunch_time_str() {
                return punch_time_str;
            }

            public void setPunch_time_str(String punch_time_str) {
                this.punch_time_str = punch_time_str;
            }

            /**
             * Returns the constant 0, so every punch entry maps to the same item type in the
             * adapter.
             */
            @Override
            public int getItemType() {
                return 0;
            }
        }
    }
}
