/*
 * Mutable holder for one banner entry: an image string, a redirect target string and an integer
 * redirect type, each with a plain getter and setter.
 */
package com.ralretec.employer.bean;

public class BannerBean {

    private String img;
    private String redirect_to;
    /**
     * redirect_type reads 0 until set, and the setter accepts any integer.
     */
    private int redirect_type;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getRedirect_to() {
        return redirect_to;
    }

    public void setRedirect_to(String redirect_to) {
        this.redirect_to = redirect_to;
    }

    public int getRedirect_type() {
        return redirect_type;
    }

    public void setRedirect_type(int redirect_type) {
        this.redirect_type = redirect_type;
    }
}
