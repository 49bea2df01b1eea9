/*
 * Serializable map marker with coordinates, an optional name, and a drawable resource id for its
 * icon.
 */
package com.ralretec.employer.bean;

import com.ralretec.employer.R;

import java.io.Serializable;

public class MapMarkerBean implements Serializable {

    private double lat;
    private double lon;
    private String name;
    private int resId;

    /**
     * Leaves resId at 0, which is not a valid Android resource id, so callers using this
     * constructor must set an icon themselves.
     */
    public MapMarkerBean() {
    }

    /**
     * 只有坐标的标记，使用定位点图标
     */
    public MapMarkerBean(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
        this.resId = R.mipmap.home_map_position;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }
}
