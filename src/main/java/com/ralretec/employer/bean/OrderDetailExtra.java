/*
 * Holds extra order-detail figures, most of them stored as strings and returned as int by their
 * getters. The guarded getters return 0 for null or empty text. getNormal_worker,
 * getAbnormal_worker, getPay_number and getDeduct_num call Float.parseFloat directly, so they need
 * numeric text to be set. Both patterns truncate the float toward zero with an int cast.
 * pay_total, back_total and diff_time are stored as numbers and returned as they are.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class OrderDetailExtra implements Serializable {

    /**
     * toast :
     * match_num : 0
     * number : 0
     * diff_time : 0
     * working_date : 2019-07-19
     * matching : 0
     * normal_worker : 0
     * abnormal_worker : 0
     * pay_total : 0
     * pay_number : 0
     * deduct_num : 0
     * back_total : 0
     * status : 2
     */

    double pay_total, back_total;
    /**
     * These are text; all but working_date and matching are read back as int.
     */
    String working_date, matching, normal_worker, abnormal_worker, pay_number, deduct_num;
    long diff_time;
    String number, match_num;
    String toast;
    /**
     * This default differs from the 0 that getStatus returns for null or empty text.
     */
    String status = "-9999";
    int has_invite;
    int oid;
    String invite_status;
    String talent_num;
    String talent_en_invite_num;
    TalentInfoBean talent_info;
    long working_date_str;
    String talent_max_invite_num;

    public void setHas_invite(int has_invite) {
        this.has_invite = has_invite;
    }

    public int getHas_invite() {
        return has_invite;
    }

    public void setTalent_info(TalentInfoBean talent_info) {
        this.talent_info = talent_info;
    }

    public TalentInfoBean getTalent_info() {
        return talent_info;
    }

    public void setTalent_en_invite_num(String talent_en_invite_num) {
        this.talent_en_invite_num = talent_en_invite_num;
    }

    public int getTalent_en_invite_num() {
        // A null or empty value gives 0. Decimal text like "3.0" gives 3.
        return TextUtils.isEmpty(talent_en_invite_num) ? 0 : (int) Float.parseFloat(talent_en_invite_num);
    }

    public void setTalent_num(String talent_num) {
        this.talent_num = talent_num;
    }

    public int getTalent_num() {
        // Same guarded conversion; "2.9" gives 2 and "-1.5" gives -1, because the cast truncates
        // toward zero.
        return TextUtils.isEmpty(talent_num) ? 0 : (int) Float.parseFloat(talent_num);
    }

    public void setInvite_status(String invite_status) {
        this.invite_status = invite_status;
    }

    public int getInvite_status() {
        // invite_status is text parsed to int, while has_invite above is a plain int returned
        // unchanged.
        return TextUtils.isEmpty(invite_status) ? 0 : (int) Float.parseFloat(invite_status);
    }

    public int getOid() {
        return oid;
    }

    public void setOid(int oid) {
        this.oid = oid;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public int getMatch_num() {
        return TextUtils.isEmpty(match_num) ? 0 : (int) Float.parseFloat(match_num);
    }

    public void setMatch_num(String match_num) {
        this.match_num = match_num;
    }

    public int getNumber() {
        // number and match_num use the same guarded conversion, e.g. "10" gives 10 and null gives
        // 0.
        return TextUtils.isEmpty(number) ? 0 : (int) Float.parseFloat(number);
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public long getDiff_time() {
        return diff_time;
    }

    public void setDiff_time(long diff_time) {
        this.diff_time = diff_time;
    }

    public String getWorking_date() {
        return working_date;
    }

    public void setWorking_date(String working_date) {
        this.working_date = working_date;
    }

    public String getMatching() {
        return matching;
    }

    public void setMatching(String matching) {
        this.matching = matching;
    }

    public int getNormal_worker() {
        // Unguarded: null makes Float.parseFloat throw NullPointerException, and empty or
        // non-numeric text throws NumberFormatException. normal_worker must hold numeric text
        // before this is called.
        return (int) Float.parseFloat(normal_worker);
    }

    public void setNormal_worker(String normal_worker) {
        this.normal_worker = normal_worker;
    }

    public int getAbnormal_worker() {
        // Same unguarded parse as getNormal_worker, applied to abnormal_worker.
        return (int) Float.parseFloat(abnormal_worker);
    }

    public void setAbnormal_worker(String abnormal_worker) {
        this.abnormal_worker = abnormal_worker;
    }

    public double getPay_total() {
        return pay_total;
    }

    public void setPay_total(double pay_total) {
        this.pay_total = pay_total;
    }

    public int getPay_number() {
        // Same unguarded parse as getNormal_worker, applied to pay_number.
        return (int) Float.parseFloat(pay_number);
    }

    public void setPay_number(String pay_number) {
        this.pay_number = pay_number;
    }

    public int getDeduct_num() {
        // Same unguarded parse as getNormal_worker, applied to deduct_num.
        return (int) Float.parseFloat(deduct_num);
    }

    public void setDeduct_num(String deduct_num) {
        this.deduct_num = deduct_num;
    }

    public double getBack_total() {
        return back_total;
    }

    public void setBack_total(double back_total) {
        this.back_total = back_total;
    }

    public int getStatus() {
        // If setStatus is never called, the default "-9999" gives -9999; "2" gives 2, and null or
        // "" give 0.
        return TextUtils.isEmpty(status) ? 0 : (int) Float.parseFloat(status);
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it needs no OrderDetailExtra instance; its four counts are plain ints that
     * read 0 until set.
     */
    public static class TalentInfoBean implements Serializable {
        private int free_num;
        private int take_you_order_num;
        private int take_other_order_num;
        private int total_num;

        public int getTotal_num() {
            return total_num;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public int getFree_num() {
            return free_num;
        }

        public void setFree_num(int free_num) {
            this.free_num = free_num;
        }

        public int getTake_you_order_num() {
            return take_you_order_num;
        }

        public void setTake_you_order_num(int take_you_order_num) {
            this.take_you_order_num = take_you_order_num;
        }

        public int getTake_other_order_num() {
            return take_other_order_num;
        }

        public void setTake_other_order_num(int take_other_order_num) {
            this.take_other_order_num = take_other_order_num;
        }

    }

}
