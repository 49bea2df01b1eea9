/*
 * Builds an outgoing message as an int action plus a nested ParamsBean holding the message fields.
 * A fresh instance holds null in params and the getter returns it unchanged, so params must be set
 * before anything reads through it. Both levels are plain holders with no logic of their own.
 */
package com.ralretec.employer.bean;

public class SendChatMsgBean {

    private int action;
    private ParamsBean params;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Static nested, so it can be created without an outer instance and then attached through
     * setParams.
     */
    public static class ParamsBean {

        private String content;
        /**
         * from_id is a String while firend_id and to_id are ints, so ids on the two sides of a
         * message use different types and cannot be compared without converting one of them.
         */
        private int firend_id;
        private String from_id;
        private String head_img;
        private int msg_type;
        private String nickName;
        private String sign;
        private int to_id;
        private String to_sign;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getFirend_id() {
            return firend_id;
        }

        public void setFirend_id(int firend_id) {
            this.firend_id = firend_id;
        }

        public String getFrom_id() {
            return from_id;
        }

        public void setFrom_id(String from_id) {
            this.from_id = from_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getTo_id() {
            return to_id;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public String getTo_sign() {
            return to_sign;
        }

        public void setTo_sign(String to_sign) {
            this.to_sign = to_sign;
        }
    }
}
