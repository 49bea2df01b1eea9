/*
 * One page of EmployeeBean results from the generic Pages base, plus an extra EmployeeMatchBean
 * summary that stays null when none was supplied.
 */
package com.ralretec.employer.bean;

public class EmployeePages extends Pages<EmployeeBean>{

    /**
     * extra : {"working_date":"2018-07-09","number":2,"status":1,"price":"57.82","normal_worker":0,"time_type":1,"abnormal_worker":0,"match_num":0,"matching":0}
     */

    private EmployeeMatchBean extra;

    public EmployeeMatchBean getExtra() {
        return extra;
    }

    public void setExtra(EmployeeMatchBean extra) {
        this.extra = extra;
    }
}
