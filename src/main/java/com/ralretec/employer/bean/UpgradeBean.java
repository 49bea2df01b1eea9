/*
 * Carries version-check data as package-private fields with getters and setters and no logic.
 */
package com.ralretec.employer.bean;

import java.util.List;

/**
 *最新发布版本信息
 */

public class UpgradeBean {
    /**
     * need_update and need_strive are plain ints with no checks; both read 0 until set.
     */
    int need_update;
    int need_strive;
    /**
     * Read and written through getVersionName and setVersionName, whose names differ from this
     * field's name.
     */
    String version_no;
    /**
     * Has no default, so getReason returns null until setReason is called.
     */
    List<String> reason;
    String download_url;

    public int getNeed_update() {
        return need_update;
    }

    public void setNeed_update(int need_update) {
        this.need_update = need_update;
    }

    public int getNeed_strive() {
        return need_strive;
    }

    public void setNeed_strive(int need_strive) {
        this.need_strive = need_strive;
    }

    public String getVersionName() {
        return version_no;
    }

    public void setVersionName(String version_no) {
        this.version_no = version_no;
    }

    public List<String> getReason() {
        return reason;
    }

    public void setReason(List<String> reason) {
        this.reason = reason;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
