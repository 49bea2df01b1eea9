/*
 * Serializable base record for one company address entry. It holds a name, a contact person and
 * their position, a mobile number, province, city and area, several address strings and
 * coordinates, plus int id, is_default and is_deleted markers. CompanyHomeBean extends it with an
 * image list, and EmployOrderInfoBean holds one as its address, so Java serialization of an order
 * also writes these fields. No serialVersionUID is declared, so adding or removing fields changes
 * the computed version and can break reading instances serialized before the change.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class CompanyBaseBean implements Serializable {

    /**
     * add_addr, address and location_address are three separate strings; none is built from the
     * others here.
     */
    private String add_addr;
    private String address;
    private String area;
    private String city;
    private int id;
    /**
     * is_default and is_deleted are int markers with no range check; each reads 0 until set.
     */
    private int is_default;
    private int is_deleted;
    /**
     * Coordinates are strings and must be parsed before numeric use.
     */
    private String lat;
    private String linkman;
    private String linkman_position;
    private String location_address;
    private String lon;
    /**
     * mobile is stored as given, with no validation.
     */
    private String mobile;
    private String name;
    private String province;

    public String getAdd_addr() {
        return add_addr;
    }

    public void setAdd_addr(String add_addr) {
        this.add_addr = add_addr;
    }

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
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
}
