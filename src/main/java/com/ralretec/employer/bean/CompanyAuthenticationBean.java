/*
 * Serializable holder for company authentication data: a company number, a name, an image string
 * and an int attachment id.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class CompanyAuthenticationBean implements Serializable {

    /**
     * The field name compay_no stands as written, and its getter and setter follow it, so renaming
     * the field also changes the accessor names.
     */
    private String compay_no;
    private String img;
    private String name;
    /**
     * attach_id reads 0 when unset.
     */
    private int attach_id;

    public String getCompay_no() {
        return compay_no;
    }

    public void setCompay_no(String compay_no) {
        this.compay_no = compay_no;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAttach_id() {
        return attach_id;
    }

    public void setAttach_id(int attach_id) {
        this.attach_id = attach_id;
    }
}
