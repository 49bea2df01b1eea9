/*
 * Carries title texts plus ids and codes kept as the strings supplied, read back through int
 * getters that return 0 for null or empty text.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

/**
 * Ids and codes arrive as strings. The int getters parse them through Float (ids through Double),
 * so "5.0" reads as 5.
 */
public class ExtraBean {

    /**
     * mid : 5
     * type : 1
     */

    private String action_title;
    private String status;
    private String title;
    private String mid;
    private String type;
    private String id;

    private String oid;

    /**
     * order_id is a plain int, unlike the string-backed ids, and defaults to 0.
     */
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * The cast truncates toward zero, so "5.9" gives 5 and "-1.5" gives -1; text that is not
     * numeric throws NumberFormatException.
     */
    public int getMid() {
        return TextUtils.isEmpty(mid) ? 0 : (int) Double.parseDouble(mid);
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Float keeps about seven significant digits, so a large code such as "16777217" reads as
     * 16777216; the id getters use Double and stay exact across the int range.
     */
    public int getType() {
        return TextUtils.isEmpty(type) ? 0 : (int)Float.parseFloat(type);
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getId() {
        return TextUtils.isEmpty(id)? 0 : (int)Double.parseDouble(id);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatus() {
        return TextUtils.isEmpty(status)? 0 : (int)Float.parseFloat(status);
    }

    public void setAction_title(String action_title) {
        this.action_title = action_title;
    }

    public String getAction_title() {
        return action_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Falls back to the raw id string when oid is null, empty or exactly "0", and that id may
     * itself be null. Forms like "0.0" or " 0" are not treated as zero and are returned as they
     * are.
     */
    public String getOid() {
        if (TextUtils.isEmpty(oid) || "0".equals(oid)) {
            return id;
        }
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }
}
