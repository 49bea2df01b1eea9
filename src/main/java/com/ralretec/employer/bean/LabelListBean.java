/*
 * Serializable pair of labels: a special label with text only, and an ordinary label with text and
 * an integer level. Each has its own static nested class.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class LabelListBean implements Serializable {

    /**
     * Either nested object may be null when not set, so readers must check each one before reading
     * its label.
     */
    private LabelSpecialBean label_special;
    private LabelOrdinaryBean label_ordinary;

    public LabelSpecialBean getLabel_special() {
        return label_special;
    }

    public void setLabel_special(LabelSpecialBean label_special) {
        this.label_special = label_special;
    }

    public LabelOrdinaryBean getLabel_ordinary() {
        return label_ordinary;
    }

    public void setLabel_ordinary(LabelOrdinaryBean label_ordinary) {
        this.label_ordinary = label_ordinary;
    }

    /**
     * Both nested classes must stay Serializable for LabelListBean to serialize with its fields
     * set.
     */
    public static class LabelOrdinaryBean implements Serializable {

        private String label;
        /**
         * Defaults to 0 when absent.
         */
        private int level;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    public static class LabelSpecialBean implements Serializable {

        private String label;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
