/*
 * Holds one record's values in private fields reached through public getter/setter pairs, with no
 * logic, validation or cross-field rules. The accessor names keep the fields' snake_case spelling
 * (getAddress_id, setSkill_text), so a mapper that derives property names from accessors sees the
 * same keys as the fields. Renaming a field without its accessors, or the reverse, changes the key
 * it binds to. Image entries come as a list of the nested ImagesBean, each carrying one link
 * string.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class OrderOfflineModelBean {

    /**
     * String fields start as null and int fields as 0, so for the int fields a value the source
     * leaves out looks the same as an explicit 0.
     */
    private String address;
    private int address_id;
    /**
     * age_e and age_s are stored independently, and nothing here checks one against the other.
     */
    private int age_e;
    private int age_s;
    private String all_addr;
    private String area;
    private String city;
    private String contents;
    private int gender;
    private int id;
    /**
     * Null until setImages is called, so callers must check for null as well as empty. The setter
     * keeps the given reference, so later changes to that list show through getImages.
     */
    private List<ImagesBean> images;
    private String industry_name;
    private int is_deleted;
    private int is_use_punch;
    /**
     * lat and lon are strings, not numbers, so any map or distance use must parse them and handle
     * null or non-numeric text.
     */
    private String lat;
    private String linkman;
    private String lon;
    private String mobile;
    private String name;
    private int number;
    /**
     * price is a String, so it keeps the source's formatting, and arithmetic needs an explicit
     * parse.
     */
    private String price;
    private String province;
    private String rest_time;
    private int salary_method;
    private String salary_other_demand;
    private int skill_id;
    private String skill_text;
    private String title;
    private String work_time;
    private int industry_id;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public int getAge_e() {
        return age_e;
    }

    public void setAge_e(int age_e) {
        this.age_e = age_e;
    }

    public int getAge_s() {
        return age_s;
    }

    public void setAge_s(int age_s) {
        this.age_s = age_s;
    }

    public String getAll_addr() {
        return all_addr;
    }

    public void setAll_addr(String all_addr) {
        this.all_addr = all_addr;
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

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public int getIs_use_punch() {
        return is_use_punch;
    }

    public void setIs_use_punch(int is_use_punch) {
        this.is_use_punch = is_use_punch;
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

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRest_time() {
        return rest_time;
    }

    public void setRest_time(String rest_time) {
        this.rest_time = rest_time;
    }

    public int getSalary_method() {
        return salary_method;
    }

    public void setSalary_method(int salary_method) {
        this.salary_method = salary_method;
    }

    public String getSalary_other_demand() {
        return salary_other_demand;
    }

    public void setSalary_other_demand(String salary_other_demand) {
        this.salary_other_demand = salary_other_demand;
    }

    public int getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(int skill_id) {
        this.skill_id = skill_id;
    }

    public String getSkill_text() {
        return skill_text;
    }

    public void setSkill_text(String skill_text) {
        this.skill_text = skill_text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    /**
     * A static nested class has a plain no-argument constructor with no hidden outer-instance
     * parameter, so a reflective mapper can create list elements directly.
     */
    public static class ImagesBean {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
