/*
 * Holds a place: province, city, area, street, a detail address, a location text, and latitude and
 * longitude as doubles. It only stores values; no setter validates or derives one field from
 * another.
 */
package com.ralretec.employer.bean;

public class LocationBean {

    private String area;
    private String city;
    /**
     * The field is spelled defailAddress, and the accessors getDefailAddress and setDefailAddress
     * use the same spelling. Renaming the field alone would break that match.
     */
    private String defailAddress;
    /**
     * Coordinates default to 0.0 when never set. That is a real point, so unset and zero cannot be
     * told apart.
     */
    private double lat;
    private String location;
    private double lon;
    private String province;
    private String street;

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

    public String getDefailAddress() {
        return defailAddress;
    }

    public void setDefailAddress(String defailAddress) {
        this.defailAddress = defailAddress;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
