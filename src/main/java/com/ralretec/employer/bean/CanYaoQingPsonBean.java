/*
 * Holds two lists of people, personnel and my_boss, each made of PersonnelBean records.
 * PersonnelBean stores most numeric fields as strings and turns them into ints only when a getter
 * is called: the text is parsed as a float, or as a double for the id, and the fraction is cut
 * off. Reading a list never changes the stored fields; getMy_boss and getLabel_list hand back
 * fresh empty objects when their field is null, while getPersonnel can return null.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CanYaoQingPsonBean implements Serializable {
    private List<PersonnelBean> personnel;
    private List<PersonnelBean> my_boss;

    public void setMy_boss(List<PersonnelBean> my_boss) {
        this.my_boss = my_boss;
    }

    public List<PersonnelBean> getMy_boss() {
        // When my_boss is null, each call returns a new empty list that is not stored, so anything
        // added to it is lost; a non-null list is returned as is, and changes to it show in this
        // bean.
        return my_boss == null ? new ArrayList<>() : my_boss;
    }

    public List<PersonnelBean> getPersonnel() {
        // Unlike getMy_boss, this returns null when personnel was never set.
        return personnel;
    }

    public void setPersonnel(List<PersonnelBean> personnel) {
        this.personnel = personnel;
    }

    public static class PersonnelBean  implements Serializable {
        /**
         * credit_score : 100
         * id : 1132814
         * gender_text : 男
         * gender : 1
         * age : 21
         * check_status : 0
         * tomorrow_status : 2
         * today_status : 2
         */
        private String head_img;
        private float credit_score;
        private String real_name;
        private String id;
        private String gender_text;
        private String mobile;
        private String gender;
        private String age;
        private String tomorrow_status;
        private String today_status;
        private String check_status;
        /**
         * age_status : 2
         * boss_status : 0
         * sex_status : 2
         */

        private String age_status;
        private String boss_status;
        private String sex_status;
        /**
         * Package-private, so code in the same package can set it without going through the
         * setter.
         */
        LabelListBean label_list;
        private int skill_status;


        public void setLabel_list(LabelListBean label_list) {
            this.label_list = label_list;
        }


        public void setSkill_status(int skill_status) {
            this.skill_status = skill_status;
        }

        public int getSkill_status() {
            return skill_status;
        }

        public LabelListBean getLabel_list() {
            // When label_list is null, returns a new default LabelListBean each time without
            // storing it.
            return label_list == null ? new LabelListBean() : label_list;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getHead_img() {
            return head_img;
        }


        public void setCredit_score(float credit_score) {
            this.credit_score = credit_score;
        }

        public float getCredit_score() {
            return credit_score;
        }

        public float getRatingFloat() {
            // Maps a 0–100 credit score onto a 0–5 rating scale: 100 gives 5.0 and 80 gives 4.0.
            return this.credit_score * 5 / 100;
        }

        public int getId() {
            // Parsed as a double, so ids up to 2^53 keep their exact value before the cast to int;
            // e.g. "1132814" gives 1132814. A null id throws NullPointerException and non-numeric
            // text throws NumberFormatException.
            return (int) Double.parseDouble(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getGender() {
            // Float.parseFloat then an int cast cuts off any fraction: "1" and "1.0" give 1, "2.7"
            // gives 2; null or non-numeric text throws, and the status and age getters below
            // behave the same way.
            return (int) Float.parseFloat(gender);
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }



        public int getAge() {
            return (int) Float.parseFloat(age);
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getGender_text() {
            return gender_text;
        }

        public void setGender_text(String gender_text) {
            this.gender_text = gender_text;
        }

        public int getTomorrow_status() {
            return (int) Float.parseFloat(tomorrow_status);
        }

        public void setTomorrow_status(String tomorrow_status) {
            this.tomorrow_status = tomorrow_status;
        }

        public int getToday_status() {
            return (int) Float.parseFloat(today_status);
        }

        public void setToday_status(String today_status) {
            this.today_status = today_status;
        }

        public int getBoss_status() {
            // Null is mapped to -1 instead of throwing; an empty or non-numeric string still
            // throws NumberFormatException.
            return boss_status == null ? -1 : (int) Float.parseFloat(boss_status);
        }

        public boolean isBoss() {
            // True when boss_status is null or empty, so any text at all, even "0", makes this
            // false.
            return TextUtils.isEmpty(boss_status);
        }

        public void setBoss_status(String boss_status) {
            this.boss_status = boss_status;
        }

        public int getAge_status() {
            return (int) Float.parseFloat(age_status);
        }

        public void setAge_status(String age_status) {
            this.age_status = age_status;
        }

        public int getSex_status() {
            return (int) Float.parseFloat(sex_status);
        }

        public void setSex_status(String sex_status) {
            this.sex_status = sex_status;
        }

        public int getCheck_status() {
            return (int) Float.parseFloat(check_status);
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

    }
}
