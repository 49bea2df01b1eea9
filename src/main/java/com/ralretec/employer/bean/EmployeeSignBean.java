/*
 * One entry of an EmployeeBean punch list, holding an image name, a string status code, the punch
 * time and an int abnormal code, all stored as given. It lacks the due-time and date-time fields
 * that EmployeeSign2Bean carries.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class EmployeeSignBean implements Serializable{
    /**
     * img : 8dec9cdbded1f886ce64ea4a873a6cd9.png
     * time : 18:00
     * has_punch : 3
     * punch_time :
     * abnormal : 1
     */

    private String img;
    /**
     * has_punch is text while abnormal is an int, so checks on the two codes need different
     * comparisons.
     */
    private String has_punch;/*has_punch, 0:未到，1:未打开定位， 2:vpn,3:已打卡,4:超区域，5:打卡超时*/
    private String punch_time;
    private int abnormal;// 0:无做处理；   1-3签到异常 ，1未到，2未按时，3超区域，4-6，签退异常  4未到 5未按时 6超区域     7签退未按时未到
    public String getPunch_time() {
        return punch_time;
    }

    public void setPunch_time(String punch_time) {
        this.punch_time = punch_time;
    }

    public String getHas_punch() {
        return has_punch;
    }

    public void setHas_punch(String has_punch) {
        this.has_punch = has_punch;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
