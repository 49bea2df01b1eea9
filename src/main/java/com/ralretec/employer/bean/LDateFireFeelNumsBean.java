/*
 * Holds two unread counters and a list of four doubles. The setters never store a negative count.
 * The getter rebuilds the list as four zeros whenever it is null or does not have exactly four
 * entries.
 */
package com.ralretec.employer.bean;

import java.util.ArrayList;
import java.util.List;

public class LDateFireFeelNumsBean {
    int messageUnReadNum = 0, ChatUnReadNum = 0;

    public void setChatUnReadNum(int chatUnReadNum) {

        // Negative input is stored as 0, e.g. -3 becomes 0 while 5 stays 5.
        ChatUnReadNum = chatUnReadNum < 0 ? 0 : chatUnReadNum;
    }

    public int getChatUnReadNum() {
        return ChatUnReadNum;
    }

    public void setMessageUnReadNum(int messageUnReadNum) {

        this.messageUnReadNum = messageUnReadNum < 0 ? 0 : messageUnReadNum;
    }

    public int getMessageUnReadNum() {
        return messageUnReadNum;
    }

    List<Double> fireFeelNums = new ArrayList<>();

    public List<Double> getFireFeelNums() {
        // The check runs on read, so a three-element list passed to setFireFeelNums is replaced by
        // [0.0, 0.0, 0.0, 0.0] on the next get, and the stored values are discarded.
        if (fireFeelNums == null || fireFeelNums.size() != 4) {
            fireFeelNums = new ArrayList<>();
            fireFeelNums.add(0, 0d);
            fireFeelNums.add(1, 0d);
            fireFeelNums.add(2, 0d);
            fireFeelNums.add(3, 0d);
        }
        return fireFeelNums;
    }

    public void setFireFeelNums(List<Double> fireFeelNums) {
        this.fireFeelNums = fireFeelNums;
    }
}
