/*
 * Pairs an int icon value with a display name. The only constructor requires both, so the class
 * has no no-argument constructor.
 */
package com.ralretec.employer.bean;

public class CompanyWelfareBean {

    private int icon;
    private String name;

    public CompanyWelfareBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
