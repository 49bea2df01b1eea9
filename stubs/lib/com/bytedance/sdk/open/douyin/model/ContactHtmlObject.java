// Stand-in for the Douyin open SDK (not served by Maven Central): only the members this app calls.
package com.bytedance.sdk.open.douyin.model;

/** A web page shared to a contact. */
public class ContactHtmlObject {
    private String html;
    private String discription;
    private String title;

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
