/*
 * Holds one skill label with a level, a label name and an optional duration; NameCardBean keeps
 * its two label lists as lists of this type.
 */
package com.ralretec.employer.bean;

public class JiNengBean {

    /**
     * level : 3
     * label_name : 网管/集线器建在空调上/减速机工作
     */

    private int level;
    /**
     * Defaults to an empty string, so getLabel_name returns non-null unless null is set
     * explicitly.
     */
    private String label_name = "";
    private String duration;

    public JiNengBean(){

    }
    /**
     * Sets only level and label_name; duration stays null.
     */
    public JiNengBean(int idx,String label){
        this.level = idx;
        this.label_name = label;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public int getLevel() {
        return level;
    }

    public String getLabel_name() {
        return label_name;
    }
}
