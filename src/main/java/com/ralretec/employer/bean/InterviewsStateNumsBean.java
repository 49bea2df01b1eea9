/*
 * Holds three int counters, send_offer_count, punch_count and interviews_count, each with a plain
 * getter and setter; a counter that is never set reads 0.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class InterviewsStateNumsBean implements Serializable {
    /**
     * The fields are declared in a different order from the accessors, which has no effect on
     * behaviour.
     */
    private int send_offer_count;
    private int punch_count;
    private int interviews_count;

    public int getInterviews_count() {
        return interviews_count;
    }

    public void setInterviews_count(int interviews_count) {
        this.interviews_count = interviews_count;
    }

    public int getPunch_count() {
        return punch_count;
    }

    public void setPunch_count(int punch_count) {
        this.punch_count = punch_count;
    }

    public int getSend_offer_count() {
        return send_offer_count;
    }

    public void setSend_offer_count(int send_offer_count) {
        this.send_offer_count = send_offer_count;
    }
}
