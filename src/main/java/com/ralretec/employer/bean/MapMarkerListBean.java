/*
 * Holds two lists of MapMarkerBean, nearBy and address, each null until set.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

public class MapMarkerListBean implements Serializable {

    /**
     * The getters return the stored list object itself, with no copying or filtering.
     */
    private List<MapMarkerBean> nearBy;
    private List<MapMarkerBean> address;

    public List<MapMarkerBean> getNearBy() {
        return nearBy;
    }

    public void setNearBy(List<MapMarkerBean> nearBy) {
        this.nearBy = nearBy;
    }

    public List<MapMarkerBean> getAddress() {
        return address;
    }

    public void setAddress(List<MapMarkerBean> address) {
        this.address = address;
    }
}
