/*
 * Holds one entry of OrderBean's date_info list: two Strings and two ints passed through
 * unchanged, with the Strings null and the ints 0 until set.
 */
package com.ralretec.employer.bean;

public class OrderDateInfoBean {

    private String button;
    private String message;
    private int oid;
    private int status;

    public String getButton() {
        return button;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
