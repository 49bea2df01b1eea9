/*
 * Serializable record of one release entry: a version string, a creation time string and a list of
 * change lines.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 历史版本：版本号、发布日期和更新内容
 */
public class HistoryBean implements Serializable {

    private String version_no;
    private String created_at;
    /**
     * The setter stores the given list reference and the getter returns that same reference.
     * Callers should handle null when no lines were set.
     */
    private List<String> reason;

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public List<String> getReason() {
        return reason;
    }

    public void setReason(List<String> reason) {
        this.reason = reason;
    }
}
