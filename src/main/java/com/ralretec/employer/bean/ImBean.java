/*
 * Serializable identity of a chat peer: a uid, a name and an avatar url, plus an optional type and
 * order id. There is no no-argument constructor, so every instance is built through one of the two
 * constructors.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class ImBean implements Serializable {

    private String head_url;
    private String name;
    private int order_id;
    private int type;
    private int uid;

    public ImBean(int uid, String name, String head_url) {
        this.uid = uid;
        this.name = name;
        this.head_url = head_url;
    }

    /**
     * Delegates to the three-argument constructor, then adds type and order_id. The shorter form
     * leaves both at 0.
     */
    public ImBean(int uid, String name, String head_url, int type, int order_id) {
        this(uid, name, head_url);
        this.type = type;
        this.order_id = order_id;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
