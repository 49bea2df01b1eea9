/*
 * Holds one package-private int count with a getter and setter; it reads 0 until set.
 */
package com.ralretec.employer.bean;

public class TrialCardTotal {
    int trial_card_total;

    public int getTrial_card_total() {
        return trial_card_total;
    }

    public void setTrial_card_total(int trial_card_total) {
        this.trial_card_total = trial_card_total;
    }
}
