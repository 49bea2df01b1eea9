/*
 * Holds an int transfer_state and a url String through plain accessors; an unset state reads as 0
 * and an unset url as null.
 */
package com.ralretec.employer.bean;

public class TransferBean {

    private int transfer_state;
    private String url;

    public int getTransfer_state() {
        return transfer_state;
    }

    public void setTransfer_state(int transfer_state) {
        this.transfer_state = transfer_state;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
