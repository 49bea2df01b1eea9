/*
 * Plain holder for one action item's content, id, image, link, title and type, each stored and
 * returned unchanged by its accessor pair.
 */
package com.ralretec.employer.bean;

public class ActionBean {

    private String content;
    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int id;
    private String img;
    private String link;
    private String title;
    /**
     * Also a primitive, reading 0 until setType is called.
     */
    private int type;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
