/*
 * Pairs a work type name with a checked flag for marking which types are selected.
 */
package com.ralretec.employer.bean;

public class WorkTypeCheckBean {
    private String workTypeName;
    /**
     * Defaults to false; because the accessors are named isCheck and setCheck, bean tools see the
     * property as check.
     */
    private boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getWorkTypeName() {
        return workTypeName;
    }

    public void setWorkTypeName(String workTypeName) {
        this.workTypeName = workTypeName;
    }
}
