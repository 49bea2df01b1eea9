/*
 * Holds the state of an identity document submission: front and back image strings, a
 * certification status code and a remark text.
 */
package com.ralretec.employer.bean;

public class IdCardInfo {

    private String back_img;
    /**
     * An integer code that is 0 when unset; callers interpret its values. The remark is stored
     * separately, and nothing here ties it to a particular status.
     */
    private int certification_p_status;
    private String certification_remark;
    private String front_img;

    public String getBack_img() {
        return back_img;
    }

    public void setBack_img(String back_img) {
        this.back_img = back_img;
    }

    public int getCertification_p_status() {
        return certification_p_status;
    }

    public void setCertification_p_status(int certification_p_status) {
        this.certification_p_status = certification_p_status;
    }

    public String getCertification_remark() {
        return certification_remark;
    }

    public void setCertification_remark(String certification_remark) {
        this.certification_remark = certification_remark;
    }

    public String getFront_img() {
        return front_img;
    }

    public void setFront_img(String front_img) {
        this.front_img = front_img;
    }
}
