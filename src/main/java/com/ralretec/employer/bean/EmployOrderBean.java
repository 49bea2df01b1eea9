/*
 * Wraps one employment order: its info block, its fee block as an EmployFeeBean, and a list of day
 * numbers. Java serialization of an instance succeeds only if EmployOrderInfoBean is also
 * serializable, since it is held as a field.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

public class EmployOrderBean implements Serializable {

    /**
     * info : {"order_sn":"缩写A20180729070356，退单缩写T","price":"51","create_time":"2018-07-29 00:00:00","working_desc":"工作日45;休息0;备注备注","id":12,"order_date":"2018年07月16日","pay_deadline":"2018-08-12 17:01:08","year_month":"20180700"}
     * days : [10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48]
     * amount : {"one_tax_fee":"5.22","one_other_fee":"6.96","one_day_fee":"126","total_insurance_fee":""}
     */

    private EmployOrderInfoBean info;
    private EmployFeeBean amount;
    /**
     * Boxed Integer list that may be null; unboxing a null element to int while iterating throws
     * NullPointerException.
     */
    private List<Integer> days;

    public EmployOrderInfoBean getInfo() {
        return info;
    }

    public void setInfo(EmployOrderInfoBean info) {
        this.info = info;
    }

    public List<Integer> getDays() {
        return days;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }

    public EmployFeeBean getAmount() {
        return amount;
    }

    public void setAmount(EmployFeeBean amount) {
        this.amount = amount;
    }
}
