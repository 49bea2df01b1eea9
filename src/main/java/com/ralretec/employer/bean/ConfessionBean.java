/*
 * Mutable summary record for one confession listing: an int id plus title, province, city, date,
 * available period, person count and wages, all as strings with plain accessors.
 */
package com.ralretec.employer.bean;

public class ConfessionBean {

    /**
     * available_period is free text; nothing parses it into a duration.
     */
    private String available_period;
    private String city;
    /**
     * confession_date is an unparsed string.
     */
    private String confession_date;
    private int id;
    /**
     * person_count is a string, so counts need parsing before arithmetic, and the field may hold
     * non-numeric text.
     */
    private String person_count;
    private String province;
    private String title;
    /**
     * wages is also a string; no numeric range or format is enforced.
     */
    private String wages;

    public String getAvailable_period() {
        return available_period;
    }

    public void setAvailable_period(String available_period) {
        this.available_period = available_period;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConfession_date() {
        return confession_date;
    }

    public void setConfession_date(String confession_date) {
        this.confession_date = confession_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPerson_count() {
        return person_count;
    }

    public void setPerson_count(String person_count) {
        this.person_count = person_count;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }
}
