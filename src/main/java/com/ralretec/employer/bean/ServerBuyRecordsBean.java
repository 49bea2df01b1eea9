/*
 * Holds one purchase record: counts, prices, times and an order number, each behind a plain getter
 * and setter with no checks. Most values are Strings, including the counts and times, so ordering
 * or arithmetic on them needs parsing first; only offline_persons and status are ints. The class
 * is Serializable with no declared serialVersionUID, so changing its fields changes the derived id
 * and makes older serialized copies unreadable.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class ServerBuyRecordsBean implements Serializable {

    /**
     * The counts are text; comparing them as Strings orders "10" before "9", so parse them before
     * sorting or summing.
     */
    private String communicate_num;
    private String created_at;
    private String customary_price;
    /**
     * start_time and end_time are Strings kept in whatever format they were set in; the class does
     * not check that start precedes end.
     */
    private String end_time;
    private String fresh_num;
    private String invite_num;
    private String jobs_num;
    private String name;
    /**
     * Defaults to 0 when unset, which reads the same as a real count of zero.
     */
    private int offline_persons;
    private String order_no;
    private String pay_salary;
    private String start_time;
    private int status;

    public String getCommunicate_num() {
        return communicate_num;
    }

    public void setCommunicate_num(String communicate_num) {
        this.communicate_num = communicate_num;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCustomary_price() {
        return customary_price;
    }

    public void setCustomary_price(String customary_price) {
        this.customary_price = customary_price;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getFresh_num() {
        return fresh_num;
    }

    public void setFresh_num(String fresh_num) {
        this.fresh_num = fresh_num;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }

    public String getJobs_num() {
        return jobs_num;
    }

    public void setJobs_num(String jobs_num) {
        this.jobs_num = jobs_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOffline_persons() {
        return offline_persons;
    }

    public void setOffline_persons(int offline_persons) {
        this.offline_persons = offline_persons;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPay_salary() {
        return pay_salary;
    }

    public void setPay_salary(String pay_salary) {
        this.pay_salary = pay_salary;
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
}
