/*
 * Holds one row of a list, with each value kept in a private field behind a plain getter and
 * setter and no logic or validation between them. There is only the default constructor, so every
 * String field starts as null and every int as 0 until a setter or a mapper fills it.
 */
package com.ralretec.employer.bean;

public class ReissueSalaryListBean {

    /**
     * Kept as text rather than a number, so any sum or comparison must parse it first and must
     * handle null.
     */
    private String appeal_salary;
    private String apply_time;
    private String employee_info;
    private String head_img;
    private int id;
    private String real_name;
    private int status;

    public String getAppeal_salary() {
        return appeal_salary;
    }

    public void setAppeal_salary(String appeal_salary) {
        this.appeal_salary = appeal_salary;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getEmployee_info() {
        return employee_info;
    }

    public void setEmployee_info(String employee_info) {
        this.employee_info = employee_info;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
