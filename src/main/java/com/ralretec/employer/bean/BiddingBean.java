/*
 * Mutable summary record of one bidding entry: an int id, title, position and end date strings,
 * and int is_open, status and surplus_days values. The getters and setters only read and write
 * fields, with no checks or conversions, so callers must interpret the integer codes themselves.
 */
package com.ralretec.employer.bean;

public class BiddingBean {

    /**
     * end_date is kept as a raw string; nothing here parses it or checks its format.
     */
    private String end_date;
    private int id;
    /**
     * is_open is an int rather than a boolean, so any integer can be stored.
     */
    private int is_open;
    private String position;
    private int status;
    private int surplus_days;
    private String title;

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSurplus_days() {
        return surplus_days;
    }

    public void setSurplus_days(int surplus_days) {
        this.surplus_days = surplus_days;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
