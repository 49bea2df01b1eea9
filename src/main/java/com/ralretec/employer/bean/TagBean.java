/*
 * Represents a selectable tag with id, name, an optional title and a check flag, usable both as a
 * single-type list row (getItemType is always 0) and as a Serializable payload. The two-argument
 * constructor sets only id and name, leaving title null and check false.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class TagBean implements MultiItemEntity, Serializable {

    private int id;
    private String name;
    private String title;
    private boolean check;

    public TagBean() {
    }

    public TagBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
