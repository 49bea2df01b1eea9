/*
 * Carries one offline order row as scalar fields and reports it to a multi-type list adapter
 * through getItemType. It is also Serializable, and default Java serialization can handle it
 * because every field is a primitive or a String. Values pass through the accessors unchanged,
 * with no checks or derived state.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a member makes previously serialized instances fail to deserialize.
 */
public class OffLineOrderBean implements MultiItemEntity, Serializable {

    private String end_time;
    private int id;
    private int match_number;
    private int mid;
    private int number;
    private String start_time;
    private int status;
    private String status_text;
    private String tag;
    private String title;
    private String work_date;

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMatch_number() {
        return match_number;
    }

    public void setMatch_number(int match_number) {
        this.match_number = match_number;
    }

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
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

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    @Override
    public int getItemType() {
        // Fixed at 0 for every instance, unlike OrderBean, which returns a settable value; an
        // adapter that maps view types to layouts will place every one of these under the layout
        // registered for 0.
        return 0;
    }
}
