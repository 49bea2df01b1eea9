/*
 * Holds one worker's pay row: identity fields, amounts kept as text, and two lists of
 * EmployeeSignBean. The numeric getters parse their text on each call and return 0.0 for null or
 * empty, while the setters store text as given. isHas_dismiss turns a flag of unknown type into a
 * boolean.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

import java.util.List;

public class PaySalaryBean {

    private int uid;
    private int oid;
    private int id;
    private String real_name;
    private String mobile;
    private String gender;
    private int age;
    private String price;
    private String punch_duration;
    private String buckle_salary;
    private String buckle_remark;
    private String punch_salary;
    /**
     * Kept as Object so a value of any type can be stored; only isHas_dismiss reads it, and no
     * getter returns the raw value.
     */
    private Object has_dismiss;
    private List<EmployeeSignBean> up;
    private List<EmployeeSignBean> down;

    /**
     * Parses the same way as the other amount getters: "" or null gives 0.0, "8.5" gives 8.5, and
     * non-numeric text makes Double.parseDouble throw NumberFormatException.
     */
    public double getBuckle_salary() {
        return TextUtils.isEmpty(buckle_salary) ? 0.0 : Double.parseDouble(buckle_salary);
    }

    public void setBuckle_salary(String buckle_salary) {
        this.buckle_salary = buckle_salary;
    }

    public double getPunch_salary() {
        return TextUtils.isEmpty(punch_salary) ? 0.0 : Double.parseDouble(punch_salary);
    }

    public void setPunch_salary(String punch_salary) {
        this.punch_salary = punch_salary;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public double getPrice() {
        return TextUtils.isEmpty(price) ? 0.0 : Double.parseDouble(price);
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getPunch_duration() {
        return TextUtils.isEmpty(punch_duration) ? 0.0 : Double.parseDouble(punch_duration);
    }

    public void setPunch_duration(String punch_duration) {
        this.punch_duration = punch_duration;
    }

    public String getBuckle_remark() {
        return buckle_remark;
    }

    public void setBuckle_remark(String buckle_remark) {
        this.buckle_remark = buckle_remark;
    }

    public void setHas_dismiss(Object has_dismiss) {
        this.has_dismiss = has_dismiss;
    }

    public boolean isHas_dismiss() {
        // 服务端可能返回不同类型，"0" 与 "false" 视为未开除
        if (has_dismiss instanceof Number) return ((Number) has_dismiss).doubleValue() != 0;
        // Numbers are handled just above by value, so Integer 0 and Double 0.0 both give false and
        // 2 gives true; a Boolean is returned unboxed.
        if (has_dismiss instanceof Boolean) return (Boolean) has_dismiss;
        // Any other value counts as dismissed unless it is null or exactly "0" or "false". So "1"
        // and "yes" give true, and "0.0" and "False" also give true, because the comparison is
        // exact text equality.
        return has_dismiss != null && !"0".equals(has_dismiss) && !"false".equals(has_dismiss);
    }

    public List<EmployeeSignBean> getUp() {
        return up;
    }

    public void setUp(List<EmployeeSignBean> up) {
        this.up = up;
    }

    public List<EmployeeSignBean> getDown() {
        return down;
    }

    public void setDown(List<EmployeeSignBean> down) {
        this.down = down;
    }
}
