/*
 * Describes one purchasable package with prices, counts, cycle and validity, plus a local
 * is_select flag for marking the chosen entry in a list. It implements the adapter library's
 * MultiItemEntity with a constant type 0, so all packages render with a single view type, and
 * Serializable so a package can be passed along whole. No serialVersionUID is declared, so field
 * changes alter the derived id.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ServiceBean implements MultiItemEntity, Serializable {

    private String communicate_num;
    /**
     * customary_price and favorable_price are both text, so showing a difference between them
     * requires parsing each, and either may be null.
     */
    private String customary_price;
    private int cycle;
    private String favorable_price;
    private String fresh_num;
    private int id;
    private String invite_num;
    private String jobs_num;
    private String mark;
    private int offline_persons;
    private String person_num;
    private String valid_days;
    /**
     * Starts false; the setter changes only this instance, so keeping a single selected package
     * across a list is up to the code that toggles it.
     */
    private boolean is_select;

    public String getCommunicate_num() {
        return communicate_num;
    }

    public void setCommunicate_num(String communicate_num) {
        this.communicate_num = communicate_num;
    }

    public String getCustomary_price() {
        return customary_price;
    }

    public void setCustomary_price(String customary_price) {
        this.customary_price = customary_price;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String getFavorable_price() {
        return favorable_price;
    }

    public void setFavorable_price(String favorable_price) {
        this.favorable_price = favorable_price;
    }

    public String getFresh_num() {
        return fresh_num;
    }

    public void setFresh_num(String fresh_num) {
        this.fresh_num = fresh_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvite_num() {
        return invite_num;
    }

    public void setInvite_num(String invite_num) {
        this.invite_num = invite_num;
    }

    public String getJobs_num() {
        return jobs_num;
    }

    public void setJobs_num(String jobs_num) {
        this.jobs_num = jobs_num;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public int getOffline_persons() {
        return offline_persons;
    }

    public void setOffline_persons(int offline_persons) {
        this.offline_persons = offline_persons;
    }

    public String getPerson_num() {
        return person_num;
    }

    public void setPerson_num(String person_num) {
        this.person_num = person_num;
    }

    public String getValid_days() {
        return valid_days;
    }

    public void setValid_days(String valid_days) {
        this.valid_days = valid_days;
    }

    /**
     * The getter name isIs_select comes from applying the usual is-prefix rule to the field name
     * as it stands.
     */
    public boolean isIs_select() {
        return is_select;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    public static class ChildServiceBean {
    }
}
