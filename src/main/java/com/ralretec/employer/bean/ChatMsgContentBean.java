/*
 * Mutable holder for the content of one chat message: title, address, meeting date, start and end
 * time, and a minimum and maximum expected salary, all kept as strings with plain accessors.
 */
package com.ralretec.employer.bean;

public class ChatMsgContentBean {

    private String address_info;
    /**
     * Salary bounds are strings, so comparing them needs parsing first, and nothing keeps the
     * minimum at or below the maximum.
     */
    private String max_expect_salary;
    /**
     * meet_date is an unparsed string with no format check.
     */
    private String meet_date;
    private String min_expect_salary;
    private String title;
    /**
     * start_time and end_time are independent strings; no format or ordering between them is
     * enforced, so an end before the start is stored as given.
     */
    private String end_time;
    private String start_time;

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getMax_expect_salary() {
        return max_expect_salary;
    }

    public void setMax_expect_salary(String max_expect_salary) {
        this.max_expect_salary = max_expect_salary;
    }

    public String getMeet_date() {
        return meet_date;
    }

    public void setMeet_date(String meet_date) {
        this.meet_date = meet_date;
    }

    public String getMin_expect_salary() {
        return min_expect_salary;
    }

    public void setMin_expect_salary(String min_expect_salary) {
        this.min_expect_salary = min_expect_salary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
