/*
 * Holds one dated entry with start_date, end_date, week and interview_scale, all as Strings,
 * behind plain getters and setters. As a MultiItemEntity it always reports type 0, so lists built
 * from it use one view type; the dates are not parsed or ordered here.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ServiceChildBean implements MultiItemEntity {

    private String end_date;
    private String interview_scale;
    private String start_date;
    private String week;

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getInterview_scale() {
        return interview_scale;
    }

    public void setInterview_scale(String interview_scale) {
        this.interview_scale = interview_scale;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
