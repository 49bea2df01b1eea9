/*
 * Holds a company's record data on top of the fields inherited from CompanyBaseBean: creation and
 * update times kept as plain strings, a list of images, and three integer fields. Each field has a
 * plain getter and setter with no checks, so nulls and any integer value pass through unchanged.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class CompanyInfoBean extends CompanyBaseBean {

    private String created_at;
    private List<ImageBean> imgs;
    private int role_id;
    private int type;
    private int uid;
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }

    public int getRole_id() {
        return role_id;
    }

    public int getType() {
        return type;
    }

    public int getUid() {
        return uid;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setImgs(List<ImageBean> imgs) {
        this.imgs = imgs;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }
}
