/*
 * Serializable record for one person on one job, used for reviewing their clock-ins. It holds the
 * person's details (name, mobile, gender text, age, credit score, photo and flags), the job's
 * fields (ids, statuses, pay and schedule strings), the staff uid, and a PunchesBean with two
 * lists of EmployeeSignBean. Unlike PersonnelBean, ids and statuses are stored as ints and
 * returned unchanged, so reading them never parses text. The only derived value is getRatingFloat;
 * list getters may return null.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

public class CardReviewBean implements Serializable {

    /**
     * age : 18
     * gender_str : 男
     * credit_score : 80
     * has_dismiss : 1
     */
    private PunchesBean punches;
    /**
     * A primitive int, so it reads 0 when it was never set.
     */
    private int has_dismiss;
    private String mobile;
    private String real_name;
    private String gender_str;
    private int age;
    /**
     * Kept as a float so getRatingFloat can scale it without losing the fraction.
     */
    private float credit_score;

    private String head_img;

    /**
     * Primitive booleans default to false, so a record where these were never set reads as neither
     * black-listed nor talent.
     */
    private boolean is_black;

    private boolean is_talent;

    public int getHas_dismiss() {
        return has_dismiss;
    }

    public void setHas_dismiss(int has_dismiss) {
        this.has_dismiss = has_dismiss;
    }

    /**
     * o_status : 1
     * title : 这是岗位标题
     * oid : 17
     * boss_id : 2
     * mid : 2
     * price : 10.00
     * duration : 8小时
     * work_type : 全时段，长期有效
     * <p>
     * punch_duration : 8小时
     * punch_salary : 5
     * o_gender_str : 男女不限
     * tid : 20
     * t_status : 6  等同于 o_status 1进行中 2已暂停 3已结束 4已开始、暂停中、待恢复  5雇主已终止
     * work_date : 04月01日-04月30日
     * work_time : 10:30-19:30
     */
    private int o_status;
    private String title;
    private int oid;
    private int boss_id;
    private int mid;
    /**
     * Money and duration fields stay strings and are passed through unformatted, e.g. "10.00" and
     * "8小时" as in the sample above.
     */
    private String price;
    private String duration;
    private String work_type;
    private String punch_duration;
    private String punch_salary;
    private String o_gender_str;
    private int tid;
    private int t_status;
    private String work_date;
    private String work_time;

    /**
     * Plain int holder; nothing in this class relates it to the other ids.
     */
    private int staff_uid;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public float getRatingFloat() {
        // Same 0–100 to 0–5 scale as PersonnelBean: a credit_score of 80 gives 4.0 and 100 gives
        // 5.0.
        return this.credit_score * 5 / 100;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getBoss_id() {
        return boss_id;
    }

    public void setBoss_id(int boss_id) {
        this.boss_id = boss_id;
    }

    public int getO_status() {
        return o_status;
    }

    public void setO_status(int o_status) {
        this.o_status = o_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getWork_type() {
        return work_type;
    }

    public void setWork_type(String work_type) {
        this.work_type = work_type;
    }

    public String getO_gender_str() {
        return o_gender_str;
    }

    public void setO_gender_str(String o_gender_str) {
        this.o_gender_str = o_gender_str;
    }

    public String getPunch_duration() {
        return punch_duration;
    }

    public void setPunch_duration(String punch_duration) {
        this.punch_duration = punch_duration;
    }

    public String getPunch_salary() {
        return punch_salary;
    }

    public void setPunch_salary(String punch_salary) {
        this.punch_salary = punch_salary;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getT_status() {
        return t_status;
    }

    public void setT_status(int t_status) {
        this.t_status = t_status;
    }

    public int getStaff_uid() {
        return staff_uid;
    }

    public void setStaff_uid(int staff_uid) {
        this.staff_uid = staff_uid;
    }

    public float getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(float credit_score) {
        this.credit_score = credit_score;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getGender_str() {
        return gender_str;
    }

    public void setGender_str(String gender_str) {
        this.gender_str = gender_str;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isIs_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public boolean isIs_talent() {
        return is_talent;
    }

    public void setIs_talent(boolean is_talent) {
        this.is_talent = is_talent;
    }

    public PunchesBean getPunches() {
        // Returns null when the record has no punches object; callers must check before reading up
        // or down.
        return punches;
    }

    public void setPunches(PunchesBean punches) {
        this.punches = punches;
    }

    /**
     * Splits the EmployeeSignBean entries into two lists, up and down; both are returned as stored
     * and can be null.
     */
    public static class PunchesBean implements Serializable {
        private List<EmployeeSignBean> up;
        private List<EmployeeSignBean> down;

        public List<EmployeeSignBean> getUp() {
            // Returns the stored list itself, so changes made through it show in this bean.
            return up;
        }

        public void setUp(List<EmployeeSignBean> up) {
            this.up = up;
        }

        public List<EmployeeSignBean> getDown() {
            return down;
        }

        public void setDown(List<EmployeeSignBean> down) {
            this.down = down;
        }
    }
}
