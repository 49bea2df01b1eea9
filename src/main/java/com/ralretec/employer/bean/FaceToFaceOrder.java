/*
 * Carries the fields of one order record: an id, a title, the work date, day and time as text, a
 * match_speed string, a qrCodeHref string and an integer time_type_int. The class only stores and
 * returns values. No setter checks or converts its input, and int fields stay 0 when never set.
 */
package com.ralretec.employer.bean;

public class FaceToFaceOrder {

    private int id;
    private String match_speed;
    /**
     * This is the only camel-case field here, and its accessors follow it: getQrCodeHref and
     * setQrCodeHref, not an underscore form.
     */
    private String qrCodeHref;
    /**
     * Kept as an int, unlike the text date and time fields. The meaning of each value is decided
     * by the code that reads it.
     */
    private int time_type_int;
    private String title;
    private String work_date;
    private String work_day;
    private String work_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMatch_speed() {
        return match_speed;
    }

    public void setMatch_speed(String match_speed) {
        this.match_speed = match_speed;
    }

    public String getQrCodeHref() {
        return qrCodeHref;
    }

    public void setQrCodeHref(String qrCodeHref) {
        this.qrCodeHref = qrCodeHref;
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

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getWork_day() {
        return work_day;
    }

    public void setWork_day(String work_day) {
        this.work_day = work_day;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }
}
