/*
 * Plain data holder for a company profile, made of private fields with one getter and setter pair
 * each and no other logic, so every value is exactly what the filling code supplied. Both this
 * class and its nested job-type entry implement Serializable, so a whole profile with its job list
 * can be written with Java serialization. Int ids and codes default to 0 when never set, and the
 * strings and the list default to null.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;
import java.util.List;

public class CompanyInfo implements Serializable{

    /**
     * id : 1
     * uid : 1
     * name : name（公司名字）
     * remark : 详细介绍
     * i_id : 行业id
     * ct_id : 公司类型id
     * jt_ids : 所有岗位类型id，以英文，分隔
     * business_license : business_license(营业执照图片)
     * has_notice : "是否通知提示公司，0没有，1有
     * industry_name : ""
     * company_type_name : ""
     * certification_c_status : 0: 未提交； 1：已通过（可使用）；2：审核中，3：未通过（未使用）
     * jt_text: 岗位 文字
     * jt_detail:岗位 数组
     * jt_detail:[{"id":1,"name":"保洁"}]
     */

    private int id;
    private int uid;
    private String name;
    private String remark;
    /**
     * Industry id. industry_name carries display text for the same industry, and nothing here
     * keeps the two in step when one of them changes.
     */
    private int i_id;
    private int ct_id;
    /**
     * Job-type ids as one delimited string. jt_text and jt_detail describe job types as text and
     * as a list, and setting any one of them never updates the others, so code that changes job
     * types must set each of them itself.
     */
    private String jt_ids;
    /**
     * Company size is kept as free text rather than a number, so it is never range-checked or
     * parsed here.
     */
    private String company_size;
    private String business_license;
    /**
     * Notice flag held as a raw int; no boolean conversion is done, so a value other than 0 or 1
     * passes through unchanged.
     */
    private int has_notice;
    private String industry_name;
    private String company_type_name;
    /**
     * Certification state as a raw int code. An unset field also reads 0, so a missing value
     * cannot be told apart from the first listed code.
     */
    private int certification_c_status;
    private String jt_text;
    /**
     * Null until set; callers must check before iterating.
     */
    private List<JtDetailBean> jt_detail;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getI_id() {
        return i_id;
    }

    public void setI_id(int i_id) {
        this.i_id = i_id;
    }

    public int getCt_id() {
        return ct_id;
    }

    public void setCt_id(int ct_id) {
        this.ct_id = ct_id;
    }

    public String getJt_ids() {
        return jt_ids;
    }

    public void setJt_ids(String jt_ids) {
        this.jt_ids = jt_ids;
    }

    public String getCompany_size() {
        return company_size;
    }

    public void setCompany_size(String company_size) {
        this.company_size = company_size;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public int getHas_notice() {
        return has_notice;
    }

    public void setHas_notice(int has_notice) {
        this.has_notice = has_notice;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public String getCompany_type_name() {
        return company_type_name;
    }

    public void setCompany_type_name(String company_type_name) {
        this.company_type_name = company_type_name;
    }

    public int getCertification_c_status() {
        return certification_c_status;
    }

    public void setCertification_c_status(int certification_c_status) {
        this.certification_c_status = certification_c_status;
    }

    public String getJt_text() {
        return jt_text;
    }

    public void setJt_text(String jt_text) {
        this.jt_text = jt_text;
    }

    public List<JtDetailBean> getJt_detail() {
        return jt_detail;
    }

    public void setJt_detail(List<JtDetailBean> jt_detail) {
        this.jt_detail = jt_detail;
    }

    /**
     * Id and name pair for one job type. It must stay Serializable because CompanyInfo holds a
     * list of these, and serializing a CompanyInfo would throw NotSerializableException if a list
     * element were not serializable.
     */
    public static class JtDetailBean implements Serializable{
        /**
         * id : 1
         * name : 保洁
         */

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
