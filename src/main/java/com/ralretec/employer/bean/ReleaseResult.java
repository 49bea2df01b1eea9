/*
 * Carries two int values, recruitment_id and status, through plain getters and setters; both read
 * as 0 until set, so 0 cannot be told apart from an absent value.
 */
package com.ralretec.employer.bean;

public class ReleaseResult {

    private int recruitment_id;
    private int status;

    public int getRecruitment_id() {
        return recruitment_id;
    }

    public void setRecruitment_id(int recruitment_id) {
        this.recruitment_id = recruitment_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
