/*
 * Holds a creation-time string and a remark string, and implements MultiItemEntity with the
 * constant item type 0, so each instance shows with the same layout in a multi-type adapter.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderTrajectoryBean implements MultiItemEntity {

    private String created_at;
    private String remark;

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
