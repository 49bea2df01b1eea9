/*
 * Holds one chat message: an _id string, content, sender and receiver ids as ints (from, to), a
 * message type, a time string, a source, an order id and a to_sign string. It only stores values,
 * and the message type and time stay raw text.
 */
package com.ralretec.employer.bean;

public class ImChatBean {

    /**
     * The leading underscore carries into the accessors, which are get_id and set_id.
     */
    private String _id;
    private String content;
    /**
     * from and to are ints while _id is a String, so the message key and the user ids use
     * different types.
     */
    private int from;
    private String msg_type;
    private String time;
    private int to;
    private String msg_source;
    private int order_id;
    private String to_sign;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTo() {
        return to;
    }

    public void setTo(int to) {
        this.to = to;
    }

    public String getMsg_source() {
        return msg_source;
    }

    public void setMsg_source(String msg_source) {
        this.msg_source = msg_source;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getTo_sign() {
        return to_sign;
    }

    public void setTo_sign(String to_sign) {
        this.to_sign = to_sign;
    }
}
