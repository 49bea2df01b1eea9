/*
 * Holds a flat set of string and int values, plus punch_info, which groups SignBean entries into
 * two lists, up and down. Each SignBean has an int abnormal, a string has_punch, an image string
 * and two time strings. Every method in the file is a plain field read or write, with no
 * validation or derived values.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class ReissueSalaryBean {

    private String appeal_no;
    /**
     * appeal_salary, punch_salary and salary are separate strings. Nothing here computes one from
     * another, and any arithmetic needs a parse first.
     */
    private String appeal_salary;
    private String created_at;
    private String description;
    private String employee_info;
    private String fail_content;
    /**
     * mid, status, time_type and type are ints that default to 0 when absent, and this class gives
     * no meaning to their values.
     */
    private int mid;
    private String name;
    private String punch_duration;
    /**
     * Null when never set, and the up and down lists inside it can each be null independently.
     */
    private PunchInfoBean punch_info;
    private String punch_salary;
    private String real_name;
    private String review_at;
    private String salary;
    private int status;
    private int time_type;
    private String title;
    private int type;
    private String witness_name;
    private String witness_phone;
    /**
     * work_date, work_time, created_at and review_at are all strings, and none is parsed or
     * ordered here.
     */
    private String work_date;
    private String work_time;

    public String getAppeal_no() {
        return appeal_no;
    }

    public void setAppeal_no(String appeal_no) {
        this.appeal_no = appeal_no;
    }

    public String getAppeal_salary() {
        return appeal_salary;
    }

    public void setAppeal_salary(String appeal_salary) {
        this.appeal_salary = appeal_salary;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEmployee_info() {
        return employee_info;
    }

    public void setEmployee_info(String employee_info) {
        this.employee_info = employee_info;
    }

    public String getFail_content() {
        return fail_content;
    }

    public void setFail_content(String fail_content) {
        this.fail_content = fail_content;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPunch_duration() {
        return punch_duration;
    }

    public void setPunch_duration(String punch_duration) {
        this.punch_duration = punch_duration;
    }

    public PunchInfoBean getPunch_info() {
        return punch_info;
    }

    public void setPunch_info(PunchInfoBean punch_info) {
        this.punch_info = punch_info;
    }

    public String getPunch_salary() {
        return punch_salary;
    }

    public void setPunch_salary(String punch_salary) {
        this.punch_salary = punch_salary;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReview_at() {
        return review_at;
    }

    public void setReview_at(String review_at) {
        this.review_at = review_at;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTime_type() {
        return time_type;
    }

    public void setTime_type(int time_type) {
        this.time_type = time_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWitness_name() {
        return witness_name;
    }

    public void setWitness_name(String witness_name) {
        this.witness_name = witness_name;
    }

    public String getWitness_phone() {
        return witness_phone;
    }

    public void setWitness_phone(String witness_phone) {
        this.witness_phone = witness_phone;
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

    /**
     * up and down are independent lists that may differ in length, so pairing entries by index
     * needs a length check.
     */
    public static class PunchInfoBean {

        private List<SignBean> down;
        private List<SignBean> up;

        public List<SignBean> getDown() {
            return down;
        }

        public void setDown(List<SignBean> down) {
            this.down = down;
        }

        public List<SignBean> getUp() {
            return up;
        }

        public void setUp(List<SignBean> up) {
            this.up = up;
        }

        public static class SignBean {

            /**
             * abnormal is an int but has_punch is a String, so they are tested differently:
             * abnormal numerically, and has_punch by string equality after a null check.
             */
            private int abnormal;
            private String has_punch;
            private String img;
            /**
             * punch_time and time are separate strings, and the class neither compares them nor
             * derives one from the other.
             */
            private String punch_time;
            private String time;

            public int getAbnormal() {
                return abnormal;
            }

            public void setAbnormal(int abnormal) {
                this.abnormal = abnormal;
            }

            public String getHas_punch() {
                return has_punch;
            }

            public void setHas_punch(String has_punch) {
                this.has_punch = has_punch;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getPunch_time() {
                return punch_time;
            }

            public void setPunch_time(String punch_time) {
                this.punch_time = punch_time;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
