/*
 * Holds an order's detail response: an OrderDetailInfoBean, an int choose_date, a list of
 * OrderDetailDateBean work dates and an OrderDetailExtra with counts and status.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean implements Serializable {

    //    info: {…}
    //    choose_date: 0
    //    dates: []
    //    extra : {…}
    OrderDetailInfoBean info;
    /**
     * Reads 0 when never set, matching the sample value above.
     */
    int choose_date;
    /**
     * Null until set; the sample shows it as an empty list, which is a different value.
     */
    List<OrderDetailDateBean> dates;
    OrderDetailExtra extra;

    public OrderDetailInfoBean getInfo() {
        return info;
    }

    public void setInfo(OrderDetailInfoBean info) {
        this.info = info;
    }

    public int getChoose_date() {
        return choose_date;
    }

    public void setChoose_date(int choose_date) {
        this.choose_date = choose_date;
    }

    public List<OrderDetailDateBean> getDates() {
        return dates;
    }

    public void setDates(List<OrderDetailDateBean> dates) {
        this.dates = dates;
    }

    public OrderDetailExtra getExtra() {
        return extra;
    }

    public void setExtra(OrderDetailExtra extra) {
        this.extra = extra;
    }
}
