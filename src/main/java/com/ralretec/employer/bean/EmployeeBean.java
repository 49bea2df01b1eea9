/*
 * Per-worker record with identity and contact fields, the up and down punch lists, a salary block,
 * a salary exception record, int flags and a credit score. Apart from plain accessors it derives
 * one value, getRatingFloat, and it keeps a selection flag, isCheck, that no other member reads.
 * Two setCheck overloads share one name but write different fields, and the argument type picks
 * which one runs.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

public class EmployeeBean implements Serializable{
    private int uid;
    private int id;
    /**
     * down : [{"img":"8dec9cdbded1f886ce64ea4a873a6cd9.png","time":"18:00","has_punch":"3","punch_time":"","abnormal":1}]
     * up : [{"img":"78d637d4fd5c0f8496e4cd7fd8530b84.jpg","time":"08:00","has_punch":"3","punch_time":"","abnormal":1}]
     */

    private List<EmployeeSignBean> down;
    /**
     * Both punch lists are null until set; each entry is an EmployeeSignBean.
     */
    private List<EmployeeSignBean> up;
    private String real_name;
    private String head_img;

    /**
     * status : 4
     */

    private int status;

    public void setIs_safe(int is_safe) {
        this.is_safe = is_safe;
    }

    public int getIs_safe() {
        return is_safe;
    }

    /**
     * Starts at -1 rather than 0, so a value that was never supplied can be told apart from an
     * explicit 0.
     */
    private int is_safe=-1;

    /**
     * has_dismiss : 0
     * credit_score : 97.3
     * employee_name :
     */

    private int has_dismiss;
    private float credit_score;
    private String employee_name;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * without the accessors.
     */
    int comment_status;
    /**
     * Selection state, false by default, read through isCheck() and written through
     * setCheck(boolean).
     */
    boolean isCheck=false;

    public void setComment_status(int comment_status) {
        this.comment_status = comment_status;
    }

    public int getComment_status() {
        return comment_status;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setEmployee_name(String employee_name) {
        this.employee_name = employee_name;
    }

    public String getEmployee_name() {
        return employee_name;
    }

    public void setCredit_score(float credit_score) {
        this.credit_score = credit_score;
    }

    public float getCredit_score() {
        return credit_score;
    }
    /**
     * Maps the credit score onto a five-point scale by multiplying by 5 and dividing by 100: 97.3
     * gives about 4.865, 100 gives 5.0 and 0 gives 0. The result is not clamped, so a score of 120
     * yields 6.0.
     */
    public float getRatingFloat(){
        return credit_score * 5f / 100f;
    }

    public int getHas_dismiss() {
        return has_dismiss;
    }

    public void setHas_dismiss(int has_dismiss) {
        this.has_dismiss = has_dismiss;
    }

    /**
     * Salary exception record, written by setCheck(EmployeeSalaryExceptionBean). That setter
     * shares its name with the boolean selection setter, so take care which overload a call
     * resolves to.
     */
    private EmployeeSalaryExceptionBean check;

    public EmployeeSalaryExceptionBean getCheck() {
        return check;
    }

    public void setCheck(EmployeeSalaryExceptionBean check) {
        this.check = check;
    }
    /**
     * money : {"buckle_salary":"0.00","salary":"429.00","duration":"429"}
     */
    private EmployeeSalaryBean money;


    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    private String mobile;


    private String gender;

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    private int age;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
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

    /**
     * Salary block; its getters turn missing amounts into 0.0, but this reference itself is null
     * until set.
     */
    public EmployeeSalaryBean getMoney() {
        return money;
    }

    public void setMoney(EmployeeSalaryBean money) {
        this.money = money;
    }

    /**
     * is_talent : 1
     * is_blacklist : 0
     */

    private int is_talent;
    /**
     * is_talent and is_blacklist are raw int flags with 0 as the default and no boolean
     * conversion.
     */
    private int is_blacklist;

    public int getIs_talent() {
        return is_talent;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Sets the selection flag, not the exception record. setCheck(null) cannot reach this
     * overload, because a boolean cannot be null, so it clears the exception record instead.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setIs_talent(int is_talent) {
        this.is_talent = is_talent;
    }

    public int getIs_blacklist() {
        return is_blacklist;
    }

    public void setIs_blacklist(int is_blacklist) {
        this.is_blacklist = is_blacklist;
    }

}
