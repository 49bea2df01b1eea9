/*
 * Mutable parameter set for a company address. It carries the same location, contact and
 * default-flag fields as CompanyBaseBean, but images are ImageBean objects rather than strings. It
 * neither extends CompanyBaseBean nor implements Serializable, and it has no add_addr or
 * is_deleted field. Moving data between the two types therefore needs field-by-field copying.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class CompanyParamsBean {

    private String address;
    private String area;
    private String city;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show here; the
     * field is null until set.
     */
    private List<ImageBean> imgs;
    /**
     * is_default is an int, not a boolean, so any integer is accepted.
     */
    private int is_default;
    /**
     * Coordinates are strings and need parsing before any numeric use.
     */
    private String lat;
    private String linkman;
    private String linkman_position;
    private String location_address;
    private String lon;
    private String mobile;
    private String name;
    private String province;
    /**
     * id reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<ImageBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<ImageBean> imgs) {
        this.imgs = imgs;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getLinkman_position() {
        return linkman_position;
    }

    public void setLinkman_position(String linkman_position) {
        this.linkman_position = linkman_position;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
