/*
 * Holds a location as lat and lon text, a distance, three head counts and a list of SafeBean
 * entries, all through getters and setters with no other logic.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 安全围栏
 */

public class SafeRangleBean implements Serializable {

    private int distance;
    /**
     * Coordinates stay as text, and nothing here parses or checks them, so a non-numeric value is
     * stored as is.
     */
    private String lat;
    private String lon;
    /**
     * The three counts are stored independently; nothing makes them agree with the size of lists.
     */
    private int safe_num;
    private int no_safe_num;
    private int no_work_num;

    private List<SafeBean> lists;

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public int getSafe_num() {
        return safe_num;
    }

    public void setSafe_num(int safe_num) {
        this.safe_num = safe_num;
    }

    public int getNo_safe_num() {
        return no_safe_num;
    }

    public void setNo_safe_num(int no_safe_num) {
        this.no_safe_num = no_safe_num;
    }

    public int getNo_work_num() {
        return no_work_num;
    }

    public void setNo_work_num(int no_work_num) {
        this.no_work_num = no_work_num;
    }

    public List<SafeBean> getLists() {
        return lists;
    }

    public void setLists(List<SafeBean> lists) {
        this.lists = lists;
    }
}
