/*
 * Stores one audit record: an id, a title, the work date and time as text, and three integer codes
 * (status, time_type_int, type_int). It has no behavior beyond getters and setters. Any meaning of
 * the codes is applied by the code that reads them, and unset int fields stay 0.
 */
package com.ralretec.employer.bean;

public class FastAuditBean {

    private int id;
    /**
     * Any int is accepted; nothing here limits the range.
     */
    private int status;
    private int time_type_int;
    private String title;
    private int type_int;
    private String work_date;
    private String work_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTime_type_int() {
        return time_type_int;
    }

    public void setTime_type_int(int time_type_int) {
        this.time_type_int = time_type_int;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType_int() {
        return type_int;
    }

    public void setType_int(int type_int) {
        this.type_int = type_int;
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
}
