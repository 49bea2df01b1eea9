/*
 * Holds one common phrase and its int id as an entry for a multi-type list adapter.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommonWordsBean implements MultiItemEntity {

    private String content;
    private int id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Always reports item type 0, so every instance maps to the same view type in a
     * MultiItemEntity adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
