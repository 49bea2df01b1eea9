/*
 * Wraps a list of Lable entries; the setter keeps the caller's list reference.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class CompanyType {

    private List<Lable> list;

    public List<Lable> getList() {
        return list;
    }

    public void setList(List<Lable> list) {
        this.list = list;
    }
}
