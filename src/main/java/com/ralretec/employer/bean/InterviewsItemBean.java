/*
 * Holds one interview candidate row: an address, a cancel reason, dates and times as text, a list
 * of punch images, the candidate's uid, a nested UserBean profile, and an is_select flag. It is a
 * MultiItemEntity that always reports type 3. It is also Serializable, so the nested UserBean must
 * be Serializable too for the whole object to serialize. is_select is the only boolean field; it
 * is read through isIs_select and written through setIs_select.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class InterviewsItemBean implements MultiItemEntity, Serializable {

    private String address;
    private String cancel_reason;
    private int id;
    /**
     * An int flag, while is_wang_join is a String, so the two are read with different types.
     */
    private int is_send_offer;
    private String is_wang_join;
    private String join_date;
    private String meet_date;
    private String punch_time;
    /**
     * The getter returns the stored list reference, so changes made through it affect this object.
     */
    private List<String> staff_punch_img;
    private String start_time;
    /**
     * An int, while UserBean.id is a String, so comparing the two needs a conversion.
     */
    private int uid;
    private UserBean user_info;
    /**
     * A boolean defaults to false, so a freshly built item starts unselected.
     */
    private boolean is_select;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_send_offer() {
        return is_send_offer;
    }

    public void setIs_send_offer(int is_send_offer) {
        this.is_send_offer = is_send_offer;
    }

    public String getIs_wang_join() {
        return is_wang_join;
    }

    public void setIs_wang_join(String is_wang_join) {
        this.is_wang_join = is_wang_join;
    }

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getMeet_date() {
        return meet_date;
    }

    public void setMeet_date(String meet_date) {
        this.meet_date = meet_date;
    }

    public String getPunch_time() {
        return punch_time;
    }

    public void setPunch_time(String punch_time) {
        this.punch_time = punch_time;
    }

    public List<String> getStaff_punch_img() {
        return staff_punch_img;
    }

    public void setStaff_punch_img(List<String> staff_punch_img) {
        this.staff_punch_img = staff_punch_img;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public UserBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserBean user_info) {
        this.user_info = user_info;
    }

    /**
     * The name isIs_select comes from keeping the field's is_ prefix and adding the boolean
     * getter's own is prefix.
     */
    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    @Override
    public int getItemType() {
        // Fixed at 3 for every instance, so a multi-type adapter showing these rows must map type
        // 3 to their layout.
        return 3;
    }

    /**
     * Static nested and Serializable; this is required because the outer class holds one in
     * user_info and is itself Serializable.
     */
    public static class UserBean implements Serializable {

        private String birthday;
        /**
         * A double here, and this class offers no star conversion of it.
         */
        private double credit_score;
        private String gender;
        private String head_img;
        private String id;
        private String real_name;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public double getCredit_score() {
            return credit_score;
        }

        public void setCredit_score(double credit_score) {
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
