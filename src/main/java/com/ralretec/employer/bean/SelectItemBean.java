/*
 * Pairs an int id with a name for use as a row in the adapter library's multi-type lists;
 * getItemType always returns 0, so every instance maps to the same view type.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectItemBean implements MultiItemEntity {

    private int id;
    private String name;

    public SelectItemBean() {
    }

    public SelectItemBean(int id, String name) {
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

    @Override
    public int getItemType() {
        return 0;
    }
}
