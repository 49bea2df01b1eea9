/*
 * One punch record for a worker: image name, shown time, punch time and date-time, the due time, a
 * status code and an abnormal code. Compared with EmployeeSignBean it adds time, should_time and
 * punch_datetime. All values are stored as given, with has_punch as a string and abnormal as an
 * int.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class EmployeeSign2Bean implements Serializable {

    /**
     * img : 622087b1a0bb6e67121785ef99254ecf.png
     * punch_time :
     * has_punch : 0
     * abnormal : 0
     * time : 08:00
     * should_time : 9
     */

    private String img;
    private String punch_time;
    /**
     * The status code is a String, so compare it with "3".equals(has_punch) rather than ==, which
     * compares references.
     */
    private String has_punch;/*has_punch, 0:未到，1:未打开定位， 2:vpn,3:已打卡,4:超区域，5:打卡超时*/
    /**
     * Defaults to 0 when absent, which matches the no-action code.
     */
    private int abnormal;// 0:无做处理；   1-3签到异常 ，1未到，2未按时，3超区域，4-6，签退异常  4未到 5未按时 6超区域     7签退未按时未到
    private String time;
    /**
     * Kept as text and never parsed, even though the sample value is a bare number.
     */
    private String should_time;//应打卡时间
    private String punch_datetime;

    public String getShould_time() {
        return should_time;
    }

    public void setShould_time(String should_time) {
        this.should_time = should_time;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPunch_time() {
        return punch_time;
    }

    public void setPunch_time(String punch_time) {
        this.punch_time = punch_time;
    }

    public String getPunch_datetime() {
        return punch_datetime;
    }

    public void setPunch_datetime(String punch_datetime) {
        this.punch_datetime = punch_datetime;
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
