/*
 * Holds the parameters of one payment request as Strings plus a nested PayInfo, with plain getters
 * and setters and no logic. The class neither computes nor checks sign; it keeps each field
 * exactly as set.
 */
package com.ralretec.employer.bean;

public class WxBean {

    private String appid;
    private String channel;
    private String noncestr;
    private String partnerid;
    private PayInfo payInfo;
    private String prepayid;
    private String sign;
    /**
     * timestamp is kept as a String, so any numeric use needs parsing first.
     */
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Static nested holder for two extra Strings; payInfo on the outer object stays null until
     * setPayInfo is called, so getPayInfo().getAppletUrl() on an unset instance throws
     * NullPointerException.
     */
    public static class PayInfo {

        private String appletUrl;
        private String useAppid;

        public String getAppletUrl() {
            return appletUrl;
        }

        public void setAppletUrl(String appletUrl) {
            this.appletUrl = appletUrl;
        }

        public String getUseAppid() {
            return useAppid;
        }

        public void setUseAppid(String useAppid) {
            this.useAppid = useAppid;
        }
    }
}
