/*
 * Serializable image entry that pairs a url with an integer id and a sort order.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class ImageBean implements Serializable {

    private int id;
    private int order;
    private String url;

    /**
     * Used when an instance is built without arguments; all fields then stay 0 or null until set.
     */
    public ImageBean() {
    }

    /**
     * 本地图片，id 为 0 表示还未上传
     */
    public ImageBean(String url) {
        this.url = url;
    }

    /**
     * Used when the image already has an id; order stays 0 until setOrder is called.
     */
    public ImageBean(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
