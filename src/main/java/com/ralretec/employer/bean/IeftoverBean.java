/*
 * Snapshot of counters and a validity window: leftover equity, fresh, communicate, available and
 * used communicate numbers, open recruitments, jobs and offline persons, start and end dates as
 * text, and type, status and validity codes. Every field is a plain int or String with a getter
 * and setter, and nothing is derived. It implements Serializable, so a whole instance can be
 * written with Java serialization.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class IeftoverBean implements Serializable {

    /**
     * fresh_num : 4
     * communicate_num : 533
     * avail_communicate_num : 533
     * open_recruit_count : 0
     * jobs_num : 3
     * offline_persons : 0
     * used_communicate_num : 0
     * start_date : 2018-08-08
     * end_date : 2018-09-07
     * type : 1
     * status : 1
     * is_valid : 1
     */

    private int leftover_equity;
    private int fresh_num;
    private int communicate_num;
    private int avail_communicate_num;
    private int open_recruit_count;
    private int jobs_num;
    private int offline_persons;
    private int used_communicate_num;
    /**
     * Dates stay text and are never parsed, so comparing them as strings orders them correctly
     * only while the fixed-width year-month-day form of the sample holds.
     */
    private String start_date;
    private String end_date;
    private int type;
    private int status;
    /**
     * type, status and is_valid are raw int codes with 0 as the default; no constants or range
     * checks exist for them here.
     */
    private int is_valid;


    public int getLeftover_equity() {
        return leftover_equity;
    }

    public void setLeftover_equity(int leftover_equity) {
        this.leftover_equity = leftover_equity;
    }

    public int getFresh_num() {
        return fresh_num;
    }

    public void setFresh_num(int fresh_num) {
        this.fresh_num = fresh_num;
    }

    public int getCommunicate_num() {
        return communicate_num;
    }

    public void setCommunicate_num(int communicate_num) {
        this.communicate_num = communicate_num;
    }

    public int getUsed_communicate_num() {
        return used_communicate_num;
    }

    public void setUsed_communicate_num(int used_communicate_num) {
        this.used_communicate_num = used_communicate_num;
    }

    /**
     * Available and used counts are set independently. In the sample, 533 available with 0 used
     * matches a total of 533, but nothing here enforces that relation, so callers must not assume
     * it.
     */
    public int getAvail_communicate_num() {
        return avail_communicate_num;
    }

    public void setAvail_communicate_num(int avail_communicate_num) {
        this.avail_communicate_num = avail_communicate_num;
    }

    public int getOpen_recruit_count() {
        return open_recruit_count;
    }

    public void setOpen_recruit_count(int open_recruit_count) {
        this.open_recruit_count = open_recruit_count;
    }

    public int getJobs_num() {
        return jobs_num;
    }

    public void setJobs_num(int jobs_num) {
        this.jobs_num = jobs_num;
    }

    public int getOffline_persons() {
        return offline_persons;
    }

    public void setOffline_persons(int offline_persons) {
        this.offline_persons = offline_persons;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIs_valid() {
        return is_valid;
    }

    public void setIs_valid(int is_valid) {
        this.is_valid = is_valid;
    }
}
