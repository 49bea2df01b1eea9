/*
 * Holds one address entry as a province, a city and a numeric id, with setters that store values
 * without checks.
 */
package com.ralretec.employer.bean;

public class AddrItemBean {

    private String city;
    /**
     * Reads 0 when never set.
     */
    private int id;
    private String province;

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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
