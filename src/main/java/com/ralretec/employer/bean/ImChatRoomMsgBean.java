/*
 * Holds one chat message with its sender, content and delivery fields, and sorts it for a
 * multi-item list adapter through getItemType. getItemType combines msg_type, sign and the sender
 * ids from_id or from with the current user id from UserUtil to pick one of eight view-type
 * constants. The same stored message can therefore render as sent or as received, depending on who
 * is logged in. The other members are plain accessors. getType is the only getter that substitutes
 * a value: it returns an empty string for null.
 */
package com.ralretec.employer.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ralretec.employer.util.UserUtil;

import java.io.Serializable;

public class ImChatRoomMsgBean implements MultiItemEntity, Serializable {
    private String id;
    int action;
    private String time;
    private String nick_name;
    private int _id;//垃圾ID  Bean展示用就行了
    private String msg_source;
    private String created_at;
    private int chat_inc_id;//和别人的聊天室  不是自己的
    private int is_read;
    private int firend_id;//和别人的聊天室  不是自己的
    private String head_img;
    private String msg_type;
    private String content;
    /**
     * getItemType compares this with the current user id for "3" and "invite" messages, alongside
     * from_id.
     */
    private int from;
    /**
     * getItemType compares this with the current user id, and a value of 0 never counts as the
     * user.
     */
    private int from_id;
    private int to_id;
    /**
     * getItemType compares this against "employer", "employee" and "customer".
     */
    private String sign;//发送者身份
    private String type;
    private int msg_id;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    /**
     * Stays 0 until setMid is called.
     */
    private int mid = 0;//服务器推送过来的

    public String getType() {
        // A missing type reads as an empty string, so callers can compare the result without a
        // null check.
        if (type == null) return "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    //0信息1接单2功能消息
    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getMsg_source() {
        return msg_source;
    }

    public void setMsg_source(String msg_source) {
        this.msg_source = msg_source;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFirend_id(int firend_id) {
        this.firend_id = firend_id;
    }

    public int getFirend_id() {
        return firend_id;
    }

    public void setChat_inc_id(int chat_inc_id) {
        this.chat_inc_id = chat_inc_id;
    }

    public int getChat_inc_id() {
        return chat_inc_id;
    }

    /**
     * Starts at 0 until setIs_talking is called.
     */
    private int is_talking = 0;

    /**
     * 设置是否在线
     * @param is_talking  0不会1在线
     */
    public void setIs_talking(int is_talking) {
        this.is_talking = is_talking;
    }

    public int getIs_talking() {
        return is_talking;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    /**
     * View-type ids 0 to 7; getItemType returns each of them on at least one path.
     */
    public static final int TYPE_SEND_TXT = 0;
    public static final int TYPE_RECEIVE_TXT = 1;
    public static final int TYPE_SEND_IMAGE = 2;
    public static final int TYPE_RECEIVER_IMAGE = 3;
    public static final int TYPE_SEND_POSITION = 4;
    public static final int TYPE_RECEIVER_POSITION = 5;
    public static final int TYPE_RECEIVER_OTHRT = 6;
    public static final int TYPE_RECEIVER_ZIZHI = 7;

    @Override
    public int getItemType() {
        // msg_type is read first on every call, so it must be set before the adapter asks for a
        // type. Every branch after "1" also calls equals on sign, so sign must be non-null there.
        // The tests run in this order and the first match wins.
        if (msg_type.equals("1")) {
            // A "1" message counts as sent only when from_id is nonzero, equals the logged-in user
            // id and sign is "employer"; sign is read only after both id checks pass. For example,
            // from_id 57, user id 57 and sign "employer" give TYPE_SEND_TXT, while from_id 0 gives
            // TYPE_RECEIVE_TXT whatever the sign.
            if (from_id != 0 && from_id == UserUtil.getInstance().getUserId() && sign.equals("employer")) {
                return TYPE_SEND_TXT;
            }
            return TYPE_RECEIVE_TXT;
        } else if (sign.equals("employee") && msg_type.equals("text"))
            return TYPE_RECEIVE_TXT;
        else if (sign.equals("employer") && msg_type.equals("text"))
            return TYPE_SEND_TXT;
        else if (sign.equals("customer") && msg_type.equals("text"))
            return TYPE_RECEIVE_TXT;
        else if (sign.equals("employer") && (msg_type.contains("image") || msg_type.contains("image_send")))
            return TYPE_SEND_IMAGE;
        else if (sign.equals("customer") && msg_type.contains("image"))
            return TYPE_RECEIVER_IMAGE;
        else if (msg_type.equals("2")) {
            // For a "2" message sign is not consulted: a nonzero from_id equal to the user id
            // means sent, and anything else means received.
            if (from_id != 0 && from_id == UserUtil.getInstance().getUserId())
                return TYPE_SEND_IMAGE;
            return TYPE_RECEIVER_IMAGE;
        } else if (msg_type.equals("3") || msg_type.equals("invite")) {
            // && binds tighter than ||, so this is true when either from_id or from is nonzero and
            // equals the user id. For example, from_id 0, from 57 and user id 57 give
            // TYPE_SEND_POSITION, as does an "invite" message with from_id 57.
            if (from_id != 0 && from_id == UserUtil.getInstance().getUserId() || from != 0 && from == UserUtil.getInstance().getUserId()) {
                return TYPE_SEND_POSITION;
            } else
                return TYPE_RECEIVER_POSITION;
        } else if (msg_type.equals("4"))
            return TYPE_RECEIVER_OTHRT;
        else if (msg_type.equals("5"))
            return TYPE_RECEIVER_ZIZHI;
        // Any msg_type not matched above ends here as a sent text. For example, "image" with sign
        // "employee" lands here, because the image branches only accept "employer" and "customer".
        return TYPE_SEND_TXT;
    }


    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getNick_name() {
        return nick_name;
    }


    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Starts at 0, the first state listed, until setSendStatus is called.
     */
    private int sendStatus;//"0发送中 1已接收未读  2发送成功  3发送失败"

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public int getFrom_id() {
        return from_id;
    }

    public void setFrom_id(int from_id) {
        this.from_id = from_id;
    }

    public int getTo_id() {
        return to_id;
    }

    public void setTo_id(int to_id) {
        this.to_id = to_id;
    }
}
