/*
 * Plain holder for three payment-related strings, a WeChat app id, an Alipay app id and a WeChat
 * secret; each getter returns the stored value unchanged, or null if it was never set.
 */
package com.ralretec.employer.bean;

public class AppPayConfig {
    private String wechat_appid;

    private String ali_appid;

    private String weixin_secret;

    public String getWeixin_secret() {
        return weixin_secret;
    }

    public void setWeixin_secret(String weixin_secret) {
        this.weixin_secret = weixin_secret;
    }

    public String getAli_appid() {
        return ali_appid;
    }

    public void setAli_appid(String ali_appid) {
        this.ali_appid = ali_appid;
    }

    public String getWechat_appid() {
        return wechat_appid;
    }

    public void setWechat_appid(String wechat_appid) {
        this.wechat_appid = wechat_appid;
    }
}
