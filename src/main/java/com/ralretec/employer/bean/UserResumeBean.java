/*
 * Holds a résumé as scalar fields plus four lists: active addresses, experience, interviews and
 * skills, each element a small holder type. The setters keep the caller's list by reference and
 * the getters return that same list, so changes made through either side show on both, and any
 * list may be null until set. Only the nested Skill implements MultiItemEntity, so skill items
 * alone can feed the adapter library's multi-type lists, always as type 0.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class UserResumeBean {

    private List<ActiveAddressBean> active_address;
    private String birthday;
    /**
     * credit_score is a double defaulting to 0.0, so a missing score and a real zero look the
     * same.
     */
    private double credit_score;
    private List<ExperienceBean> experience;
    /**
     * gender is a String here, unlike the int gender in SafeBean, so values from this class are
     * compared as text.
     */
    private String gender;
    private String head_img;
    /**
     * interviews reuses ExperienceBean as its element type, so any change to that type changes
     * both this list and experience.
     */
    private List<ExperienceBean> interviews;
    private String real_name;
    private String self_desc;
    private List<Skill> skill;

    public List<ActiveAddressBean> getActive_address() {
        return active_address;
    }

    public void setActive_address(List<ActiveAddressBean> active_address) {
        this.active_address = active_address;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public double getCredit_score() {
        return credit_score;
    }

    public void setCredit_score(double credit_score) {
        this.credit_score = credit_score;
    }

    public List<ExperienceBean> getExperience() {
        return experience;
    }

    public void setExperience(List<ExperienceBean> experience) {
        this.experience = experience;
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

    public List<ExperienceBean> getInterviews() {
        return interviews;
    }

    public void setInterviews(List<ExperienceBean> interviews) {
        this.interviews = interviews;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSelf_desc() {
        return self_desc;
    }

    public void setSelf_desc(String self_desc) {
        this.self_desc = self_desc;
    }

    public List<Skill> getSkill() {
        return skill;
    }

    public void setSkill(List<Skill> skill) {
        this.skill = skill;
    }

    /**
     * city, district and township are independent Strings, any of which may be null on its own.
     */
    public static class ActiveAddressBean {

        private String city;
        private String district;
        private String township;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getTownship() {
            return township;
        }

        public void setTownship(String township) {
            this.township = township;
        }
    }

    public static class Skill implements MultiItemEntity {

        private String label_name;
        /**
         * level is an int with no bounds check; any value set is kept as is.
         */
        private int level;

        public String getLabel_name() {
            return label_name;
        }

        public void setLabel_name(String label_name) {
            this.label_name = label_name;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
