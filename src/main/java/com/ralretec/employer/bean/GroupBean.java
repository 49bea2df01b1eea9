/*
 * One invitation group for an order: its id, name, order id, invite count, counts of accepted,
 * refused, overdue and waiting replies, and a creation time. No field is derived, so the reply
 * counts are never checked against invite_num.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class GroupBean implements Serializable{
    /**
     * id : 10
     * group_name : 复制分组20
     * order_id : 10
     * invite_num : 6
     * accept : 0
     * refuse : 0
     * overdue : 0
     * created_at : 1538989755
     */

    private int id;
    private String group_name;
    private int order_id;
    private int invite_num;
    private int accept;
    private int refuse;
    private int overdue;
    /**
     * An int cannot hold a millisecond timestamp, so this value is at most a count of seconds.
     * Convert it with a long multiply such as created_at * 1000L, because created_at * 1000
     * overflows int for the sample value 1538989755.
     */
    private int created_at;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(int invite_num) {
        this.invite_num = invite_num;
    }

    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public int getRefuse() {
        return refuse;
    }

    public void setRefuse(int refuse) {
        this.refuse = refuse;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getCreated_at() {
        return created_at;
    }

    public void setCreated_at(int created_at) {
        this.created_at = created_at;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }

    /**
     * Declared last but an ordinary counter like accept and refuse, defaulting to 0.
     */
    private int wait;
}
