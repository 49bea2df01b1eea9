/*
 * Holds two lists of TagBean, history and list, through plain accessors; each is kept by reference
 * and is null until set.
 */
package com.ralretec.employer.bean;

import java.util.List;

public class WelfareBean {

    private List<TagBean> history;
    private List<TagBean> list;

    public List<TagBean> getHistory() {
        return history;
    }

    public void setHistory(List<TagBean> history) {
        this.history = history;
    }

    public List<TagBean> getList() {
        return list;
    }

    public void setList(List<TagBean> list) {
        this.list = list;
    }
}
