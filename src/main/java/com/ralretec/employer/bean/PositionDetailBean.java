/*
 * Holds a detailed record as plain fields with getters and setters, plus three nested value types:
 * image entries, a position reference and welfare entries. The outer class and every nested class
 * implement Serializable. A whole instance, lists included, can therefore be written with Java
 * serialization, as long as the objects stored in its fields are serializable too.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and data serialized before such a change then fails to read back
 * with InvalidClassException.
 */
public class PositionDetailBean implements Serializable {

    private String address;
    private String address_info;
    private String area;
    /**
     * Amounts and counts such as base_salary, interview_count and visit_total_nums are Strings,
     * while ages and max_person_num are ints. Arithmetic on the string ones needs a parse and a
     * null check.
     */
    private String base_salary;
    private String cancel_interview_count;
    private String city;
    /**
     * education and education_text, like gender and gender_text, are set independently. Nothing
     * here derives the text from the number or keeps the two in step.
     */
    private int education;
    private String education_text;
    /**
     * start_time and end_time are plain strings, with no parsing or ordering check here.
     */
    private String end_time;
    private String expect_salary;
    private int gender;
    private String gender_text;
    private String holiday_hourly_salary;
    private String hourly_salary;
    private int id;
    /**
     * images and welfare are null until set, and the setters keep the given list reference. That
     * list's own class must be serializable (ArrayList is) for Java serialization of this object
     * to succeed.
     */
    private List<Images> images;
    private String info;
    private String interview_count;
    private int is_open;
    private String lat;
    private String lon;
    /**
     * min_age and max_age, like min_expect_salary and max_expect_salary, are stored independently,
     * and no check keeps the minimum at or below the maximum.
     */
    private int max_age;
    private String max_expect_salary;
    private int max_person_num;
    private String meet_date;
    /**
     * meet_date_type is an int stored beside the string meet_date and meet_time, and this class
     * defines no link between them.
     */
    private int meet_date_type;
    private String meet_time;
    private int min_age;
    private String min_expect_salary;
    private String other_demand;
    private String other_salary;
    /**
     * position is a nested object with its own id and title, separate from this record's id and
     * title. getPosition().getTitle() and getTitle() are different values.
     */
    private PositionBean position;
    private String province;
    private String receiver;
    private String receiver_phone;
    private String recruitment_status_text;
    private String start_time;
    /**
     * status and is_open are separate ints, and recruitment_status_text is a separate string not
     * computed from either.
     */
    private int status;
    private int tag_id;
    private String title;
    private String visit_total_nums;
    private String visit_total_persons;
    private String weekend_hourly_salary;
    private List<WelfareBean> welfare;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getBase_salary() {
        return base_salary;
    }

    public void setBase_salary(String base_salary) {
        this.base_salary = base_salary;
    }

    public String getCancel_interview_count() {
        return cancel_interview_count;
    }

    public void setCancel_interview_count(String cancel_interview_count) {
        this.cancel_interview_count = cancel_interview_count;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getEducation_text() {
        return education_text;
    }

    public void setEducation_text(String education_text) {
        this.education_text = education_text;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getExpect_salary() {
        return expect_salary;
    }

    public void setExpect_salary(String expect_salary) {
        this.expect_salary = expect_salary;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public String getHoliday_hourly_salary() {
        return holiday_hourly_salary;
    }

    public void setHoliday_hourly_salary(String holiday_hourly_salary) {
        this.holiday_hourly_salary = holiday_hourly_salary;
    }

    public String getHourly_salary() {
        return hourly_salary;
    }

    public void setHourly_salary(String hourly_salary) {
        this.hourly_salary = hourly_salary;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Images> getImages() {
        return images;
    }

    public void setImages(List<Images> images) {
        this.images = images;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInterview_count() {
        return interview_count;
    }

    public void setInterview_count(String interview_count) {
        this.interview_count = interview_count;
    }

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public int getMax_age() {
        return max_age;
    }

    public void setMax_age(int max_age) {
        this.max_age = max_age;
    }

    public String getMax_expect_salary() {
        return max_expect_salary;
    }

    public void setMax_expect_salary(String max_expect_salary) {
        this.max_expect_salary = max_expect_salary;
    }

    public int getMax_person_num() {
        return max_person_num;
    }

    public void setMax_person_num(int max_person_num) {
        this.max_person_num = max_person_num;
    }

    public String getMeet_date() {
        return meet_date;
    }

    public void setMeet_date(String meet_date) {
        this.meet_date = meet_date;
    }

    public int getMeet_date_type() {
        return meet_date_type;
    }

    public void setMeet_date_type(int meet_date_type) {
        this.meet_date_type = meet_date_type;
    }

    public String getMeet_time() {
        return meet_time;
    }

    public void setMeet_time(String meet_time) {
        this.meet_time = meet_time;
    }

    public int getMin_age() {
        return min_age;
    }

    public void setMin_age(int min_age) {
        this.min_age = min_age;
    }

    public String getMin_expect_salary() {
        return min_expect_salary;
    }

    public void setMin_expect_salary(String min_expect_salary) {
        this.min_expect_salary = min_expect_salary;
    }

    public String getOther_demand() {
        return other_demand;
    }

    public void setOther_demand(String other_demand) {
        this.other_demand = other_demand;
    }

    public String getOther_salary() {
        return other_salary;
    }

    public void setOther_salary(String other_salary) {
        this.other_salary = other_salary;
    }

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public String getRecruitment_status_text() {
        return recruitment_status_text;
    }

    public void setRecruitment_status_text(String recruitment_status_text) {
        this.recruitment_status_text = recruitment_status_text;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVisit_total_nums() {
        return visit_total_nums;
    }

    public void setVisit_total_nums(String visit_total_nums) {
        this.visit_total_nums = visit_total_nums;
    }

    public String getVisit_total_persons() {
        return visit_total_persons;
    }

    public void setVisit_total_persons(String visit_total_persons) {
        this.visit_total_persons = visit_total_persons;
    }

    public String getWeekend_hourly_salary() {
        return weekend_hourly_salary;
    }

    public void setWeekend_hourly_salary(String weekend_hourly_salary) {
        this.weekend_hourly_salary = weekend_hourly_salary;
    }

    public List<WelfareBean> getWelfare() {
        return welfare;
    }

    public void setWelfare(List<WelfareBean> welfare) {
        this.welfare = welfare;
    }

    /**
     * Static and Serializable, so a mapper can construct it without an outer instance, and it is
     * written along with the outer object.
     */
    public static class Images implements Serializable {

        private int id;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Has the same shape as WelfareBean, an int id and a String title, but it is a distinct type,
     * so the two are not interchangeable in the typed fields.
     */
    public static class PositionBean implements Serializable {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry of the welfare list. It is Serializable because the outer list is written along
     * with the outer object.
     */
    public static class WelfareBean implements Serializable {

        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
