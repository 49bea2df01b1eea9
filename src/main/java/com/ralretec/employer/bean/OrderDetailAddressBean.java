/*
 * Adds a list of image Strings to CompanyBaseBean's members; the list is stored and returned by
 * reference, not copied.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class OrderDetailAddressBean extends CompanyBaseBean {

    private List<String> imgs;

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
