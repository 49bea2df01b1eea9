/*
 * Mutable detail record for one confession listing. It carries the summary fields of
 * ConfessionBean plus the poster's uid, real name, head image and company name, cooperation
 * advantages and requirements, free-text info, a gender and age range, a creation timestamp and
 * three int intell markers. It does not extend ConfessionBean, so the shared fields are declared
 * twice and must be kept in step by hand whenever either type changes. Each accessor only reads or
 * writes its field, with no conversion or validation.
 */
package com.ralretec.employer.bean;

public class ConfessionDetailBean {

    private String available_period;
    private String city;
    /**
     * company_intell, dispatch_intell and human_resources_intell are independent ints; nothing
     * here limits them to particular values, and each reads 0 when unset.
     */
    private int company_intell;
    private String company_name;
    private String confession_date;
    /**
     * cooper_advant and cooper_requirement are free-text strings with no length check.
     */
    private String cooper_advant;
    private String cooper_requirement;
    /**
     * created_at is a raw string; nothing parses or orders it.
     */
    private String created_at;
    private int dispatch_intell;
    private String gender;
    private String head_img;
    private int human_resources_intell;
    private int id;
    /**
     * info holds free text of any length.
     */
    private String info;
    /**
     * Age bounds are strings here, unlike the int ages in BiddingDetailBean, so they need parsing
     * before comparison, and no ordering between them is enforced.
     */
    private String max_age;
    private String min_age;
    private String person_count;
    private String province;
    private String real_name;
    private String title;
    /**
     * uid reads 0 when never set.
     */
    private int uid;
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

    public int getCompany_intell() {
        return company_intell;
    }

    public void setCompany_intell(int company_intell) {
        this.company_intell = company_intell;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getConfession_date() {
        return confession_date;
    }

    public void setConfession_date(String confession_date) {
        this.confession_date = confession_date;
    }

    public String getCooper_advant() {
        return cooper_advant;
    }

    public void setCooper_advant(String cooper_advant) {
        this.cooper_advant = cooper_advant;
    }

    public String getCooper_requirement() {
        return cooper_requirement;
    }

    public void setCooper_requirement(String cooper_requirement) {
        this.cooper_requirement = cooper_requirement;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getDispatch_intell() {
        return dispatch_intell;
    }

    public void setDispatch_intell(int dispatch_intell) {
        this.dispatch_intell = dispatch_intell;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getHuman_resources_intell() {
        return human_resources_intell;
    }

    public void setHuman_resources_intell(int human_resources_intell) {
        this.human_resources_intell = human_resources_intell;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMax_age() {
        return max_age;
    }

    public void setMax_age(String max_age) {
        this.max_age = max_age;
    }

    public String getMin_age() {
        return min_age;
    }

    public void setMin_age(String min_age) {
        this.min_age = min_age;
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

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getWages() {
        return wages;
    }

    public void setWages(String wages) {
        this.wages = wages;
    }
}
