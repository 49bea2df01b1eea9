/*
 * Plain holder of three String fields and a List<Integer>. OrderOfflineBean.AnalysisBean uses
 * similar names with a _nums suffix and holds a ReasonBean of named Strings in place of this
 * integer list, so the two shapes are not interchangeable.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class OrderDetailPushBean {

    private String abandon;
    private String push;
    private List<Integer> reason;
    private String take;

    public String getAbandon() {
        return abandon;
    }

    public void setAbandon(String abandon) {
        this.abandon = abandon;
    }

    public String getPush() {
        return push;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public List<Integer> getReason() {
        return reason;
    }

    public void setReason(List<Integer> reason) {
        this.reason = reason;
    }

    public String getTake() {
        return take;
    }

    public void setTake(String take) {
        this.take = take;
    }
}
