/*
 * Stores a message with a title, content, a real_name and an integer log_id, using plain accessors
 * and no logic.
 */
package com.ralretec.employer.bean;

public class ISafeRangleMsgBean {

    private String content;
    /**
     * The only numeric field; it defaults to 0 when unset, so 0 cannot be told apart from a
     * missing id.
     */
    private int log_id;
    private String real_name;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLog_id() {
        return log_id;
    }

    public void setLog_id(int log_id) {
        this.log_id = log_id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
