/*
 * Groups interview orders under one titled entry: an id, a title, and a list of OrdersBean, each
 * with its own id and meet_date text.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class InterviewBean implements MultiItemEntity {

    private int id;
    private List<OrdersBean> orders;
    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // Always 0, so every instance uses the same layout in a multi-type adapter, whatever its
        // data.
        return 0;
    }

    /**
     * Static nested type holding only an id and a date string; it does not implement
     * MultiItemEntity itself.
     */
    public static class OrdersBean {

        private int id;
        private String meet_date;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMeet_date() {
            return meet_date;
        }

        public void setMeet_date(String meet_date) {
            this.meet_date = meet_date;
        }
    }
}
