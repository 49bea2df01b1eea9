/*
 * Holds one purchased package's status, type, usage counters, and start and end dates as plain
 * fields with getters and setters. Each counter defaults to 0, so a counter that is never set
 * reads 0.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class PurchaseDetailBean implements Serializable {
    private int status;
    private int type;//套餐品类
    private int fresh_num = 0;//免费金币
    private int communicate_num = 0;//沟通次数
    /**
     * Used and remaining counts are not tied to the total: each is stored as given, so callers
     * must not assume that used plus remaining equals communicate_num.
     */
    private int used_communicate_num = 0;//已用沟通次数
    private int avail_communicate_num = 0;//剩余沟通次数
    private int open_recruit_count = 0;//可发布岗位数
    /**
     * Stored and returned like the other counters; nothing here relates it to open_recruit_count.
     */
    private int jobs_num = 0;
    /**
     * Dates are kept as raw text and never parsed here, so their format is whatever the setter
     * received.
     */
    private String start_date;
    private String end_date;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
