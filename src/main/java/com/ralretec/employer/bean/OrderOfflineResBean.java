/*
 * Carries a single int mission_id, read and written through its getter and setter; it reads 0
 * until set.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class OrderOfflineResBean implements Serializable {

    /**
     * mission_id : 1
     */

    private int mission_id;

    public int getMission_id() {
        return mission_id;
    }

    public void setMission_id(int mission_id) {
        this.mission_id = mission_id;
    }
}
