/*
 * Holds one notification: a title, content, creation time, an ExtraBean payload, an id and a
 * status. Status is stored as text but read back as an int, and the list item type is fixed at 3.
 */
package com.ralretec.employer.bean;

import android.text.TextUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MessageBean implements MultiItemEntity {

    private String content;
    private String created_at;
    private ExtraBean extra;
    private int id;
    private String status;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        // 状态按文本保存(已读时置为 "2")，读取时转成数字
        return TextUtils.isEmpty(status) ? 0 : (int) Float.parseFloat(status);
    }

    /**
     * Any text is accepted here, but getStatus parses it with Float.parseFloat. So "2.0" reads as
     * 2, null or empty reads as 0, and non-numeric text makes getStatus throw
     * NumberFormatException.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // Fixed at 3 for every message, so a multi-type adapter must map type 3 to the message
        // layout.
        return 3;
    }
}
