/*
 * Pairs an integer id with a title string for one filter entry; both fields are plain and mutable.
 */
package com.ralretec.employer.bean;

public class FilterBean {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
