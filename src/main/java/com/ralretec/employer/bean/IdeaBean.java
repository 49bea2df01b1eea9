/*
 * Serializable record of one feedback entry: its content, creation time, a type text, a reply text
 * and the integer is_reply flag.
 */
package com.ralretec.employer.bean;

import java.io.Serializable;

public class IdeaBean implements Serializable {

    private String content;
    private String created_at;
    /**
     * Stored as an int, not a boolean. Nothing here keeps it consistent with reply, so a non-zero
     * flag can sit beside a null reply.
     */
    private int is_reply;
    private String type_text;
    private String reply;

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

    public int getIs_reply() {
        return is_reply;
    }

    public void setIs_reply(int is_reply) {
        this.is_reply = is_reply;
    }

    public String getType_text() {
        return type_text;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
