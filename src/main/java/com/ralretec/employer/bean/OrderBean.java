/*
 * Describes one order in a list: scalar order fields, a list of per-date OrderDateInfoBean
 * entries, and a settable view type for a multi-type adapter. Nothing is derived, so getItemType
 * returns whatever setItemType stored, and it reads 0 if the type is never assigned before the
 * item is bound. Unlike OffLineOrderBean, this class is not Serializable.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderBean implements MultiItemEntity {

    /**
     * Age bounds are Strings here but ints in OrderOfflineBean, so comparing them requires parsing
     * first, and Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    private String age_e;
    private String age_s;
    /**
     * Stored by reference: the list passed to the setter is the one the getter returns, so edits
     * made through either are shared; it is null until set.
     */
    private List<OrderDateInfoBean> date_info;
    private int enclosure_oid;
    private int enclosure_status;
    private String end_time;
    /**
     * Gender is an int here but a String in NearbyBean and OrderDetailInfoBean, so values can't be
     * copied between these beans without conversion.
     */
    private int gender;
    private int id;
    private int is_collect_template;
    private int match_number;
    private int matching;
    private int number;
    /**
     * pay_total is a double while price is a String; a double can't hold most decimal fractions
     * exactly (0.1 + 0.2 gives 0.30000000000000004), so summing or comparing totals has to allow
     * for rounding.
     */
    private double pay_total;
    private String payment_type;
    private String price;
    private int status;
    private int time_type_int;
    private String title;
    private String total_days;
    private String work_date;
    private String work_time;
    /**
     * Backs the MultiItemEntity contract rather than order data; it starts at 0 and changes only
     * through setItemType.
     */
    private int itemType;

    public String getAge_e() {
        return age_e;
    }

    public void setAge_e(String age_e) {
        this.age_e = age_e;
    }

    public String getAge_s() {
        return age_s;
    }

    public void setAge_s(String age_s) {
        this.age_s = age_s;
    }

    public List<OrderDateInfoBean> getDate_info() {
        return date_info;
    }

    public void setDate_info(List<OrderDateInfoBean> date_info) {
        this.date_info = date_info;
    }

    public int getEnclosure_oid() {
        return enclosure_oid;
    }

    public void setEnclosure_oid(int enclosure_oid) {
        this.enclosure_oid = enclosure_oid;
    }

    public int getEnclosure_status() {
        return enclosure_status;
    }

    public void setEnclosure_status(int enclosure_status) {
        this.enclosure_status = enclosure_status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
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

    public int getIs_collect_template() {
        return is_collect_template;
    }

    public void setIs_collect_template(int is_collect_template) {
        this.is_collect_template = is_collect_template;
    }

    public int getMatch_number() {
        return match_number;
    }

    public void setMatch_number(int match_number) {
        this.match_number = match_number;
    }

    public int getMatching() {
        return matching;
    }

    public void setMatching(int matching) {
        this.matching = matching;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getPay_total() {
        return pay_total;
    }

    public void setPay_total(double pay_total) {
        this.pay_total = pay_total;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTime_type_int() {
        return time_type_int;
    }

    public void setTime_type_int(int time_type_int) {
        this.time_type_int = time_type_int;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal_days() {
        return total_days;
    }

    public void setTotal_days(String total_days) {
        this.total_days = total_days;
    }

    public String getWork_date() {
        return work_date;
    }

    public void setWork_date(String work_date) {
        this.work_date = work_date;
    }

    public String getWork_time() {
        return work_time;
    }

    public void setWork_time(String work_time) {
        this.work_time = work_time;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
