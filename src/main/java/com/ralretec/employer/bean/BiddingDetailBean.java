/*
 * Mutable detail record for one bidding entry. It repeats the summary fields of BiddingBean
 * (title, status, surplus days, end date) and adds location, age range, pay, headcount, contact
 * and image data. Two static nested holders complete it: Images pairs an int id with an image
 * string, and PositionBean carries only a title, so position here is an object, unlike the String
 * position in BiddingBean. Every accessor just reads or writes its field. The list and
 * nested-object setters keep the caller's reference, so later changes to that list or object show
 * through the getter.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class BiddingDetailBean {

    private String address_info;
    private String area;
    private String cancel_reason;
    private String city;
    private String demand;
    private String end_date;
    private String factory_info;
    /**
     * gender holds a raw value and gender_text a display string; each is set on its own, so
     * nothing here keeps the two consistent.
     */
    private String gender;
    private String gender_text;
    /**
     * The images list is null until set; callers iterating it must check for null first.
     */
    private List<Images> images;
    private String job_info;
    /**
     * Coordinates stay as strings, so callers must parse them before any numeric use; a null or
     * malformed value is not caught here.
     */
    private String lat;
    private String lon;
    /**
     * No check keeps min_age at or below max_age; both read 0 when unset, which cannot be told
     * apart from an explicit 0.
     */
    private int max_age;
    private int min_age;
    /**
     * order_status_text is a separate string, not derived from the int status, so the two can
     * disagree if only one is set.
     */
    private String order_status_text;
    /**
     * pay_style and pay_style_text are likewise an independent raw value and display string.
     */
    private String pay_style;
    private String pay_style_text;
    /**
     * people_num reads 0 when unset, and the setter accepts negative values because it does no
     * range check.
     */
    private int people_num;
    private String province;
    private String receiver;
    /**
     * receiver_phone is a plain string; no format or length check is applied.
     */
    private String receiver_phone;
    private String salary;
    private int status;
    private int surplus_days;
    private int tag_id;
    private String title;
    private PositionBean position;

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

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getFactory_info() {
        return factory_info;
    }

    public void setFactory_info(String factory_info) {
        this.factory_info = factory_info;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender_text() {
        return gender_text;
    }

    public void setGender_text(String gender_text) {
        this.gender_text = gender_text;
    }

    public List<Images> getImages() {
        return images;
    }

    /**
     * Stores the list reference as given; passing null leaves the field null rather than an empty
     * list.
     */
    public void setImages(List<Images> images) {
        this.images = images;
    }

    public String getJob_info() {
        return job_info;
    }

    public void setJob_info(String job_info) {
        this.job_info = job_info;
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

    public int getMin_age() {
        return min_age;
    }

    public void setMin_age(int min_age) {
        this.min_age = min_age;
    }

    public String getOrder_status_text() {
        return order_status_text;
    }

    public void setOrder_status_text(String order_status_text) {
        this.order_status_text = order_status_text;
    }

    public String getPay_style() {
        return pay_style;
    }

    public void setPay_style(String pay_style) {
        this.pay_style = pay_style;
    }

    public String getPay_style_text() {
        return pay_style_text;
    }

    public void setPay_style_text(String pay_style_text) {
        this.pay_style_text = pay_style_text;
    }

    public int getPeople_num() {
        return people_num;
    }

    public void setPeople_num(int people_num) {
        this.people_num = people_num;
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

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSurplus_days() {
        return surplus_days;
    }

    public void setSurplus_days(int surplus_days) {
        this.surplus_days = surplus_days;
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

    public PositionBean getPosition() {
        return position;
    }

    public void setPosition(PositionBean position) {
        this.position = position;
    }

    /**
     * Static nested, so instances need no enclosing BiddingDetailBean; each one pairs an int id
     * with an image string.
     */
    public static class Images {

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
     * Holds only a title. If position was never set, getPosition returns null, so callers must
     * null-check before calling getTitle.
     */
    public static class PositionBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
