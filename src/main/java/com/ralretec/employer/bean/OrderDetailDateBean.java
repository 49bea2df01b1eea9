/*
 * Holds one work date of an order: its date text, order id oid, its own id, a numeric status with
 * display text and a pay_type, all through plain accessors.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class OrderDetailDateBean implements Serializable {
    String work_date;
    int oid;
    /**
     * status and status_display are set separately; nothing here keeps them consistent.
     */
    int status;
    int id;
    String status_display;
    int pay_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getPay_type() {
        return pay_type;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_display() {
        return status_display;
    }

    public void setStatus_display(String status_display) {
        this.status_display = status_display;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }
}
