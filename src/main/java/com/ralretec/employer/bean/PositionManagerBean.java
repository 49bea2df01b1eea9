/*
 * Holds a flat summary record as plain fields with get/set pairs and no logic. Unlike
 * PositionDetailBean, position here is a String rather than a nested object, and the class does
 * not implement Serializable.
 */
package com.ralretec.employer.bean;

public class PositionManagerBean {

    private String end_time;
    private String expect_salary;
    /**
     * The int fields (id, is_open, meet_date_type, status) read as 0 when never set, so 0 cannot
     * be told apart from a missing value.
     */
    private int id;
    /**
     * interview_count and expect_salary are strings, so parse them before comparing: as strings,
     * "10" sorts before "9".
     */
    private String interview_count;
    private int is_open;
    private String meet_date;
    private int meet_date_type;
    private String position;
    private String start_time;
    private int status;
    private String title;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getExpect_salary() {
        return expect_salary;
    }

    public void setExpect_salary(String expect_salary) {
        this.expect_salary = expect_salary;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInterview_count() {
        return interview_count;
    }

    public void setInterview_count(String interview_count) {
        this.interview_count = interview_count;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getMeet_date() {
        return meet_date;
    }

    public void setMeet_date(String meet_date) {
        this.meet_date = meet_date;
    }

    public int getMeet_date_type() {
        return meet_date_type;
    }

    public void setMeet_date_type(int meet_date_type) {
        this.meet_date_type = meet_date_type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
