/*
 * Keeps one WebSocket connection to the IM server for the logged-in user, sends chat messages over
 * it, and turns incoming JSON frames into EventBus posts and SharedPreferences entries. One lazily
 * created instance works with a static client and a static state code. connectWebSocket builds the
 * client, and onOpen marks it connected, pings, flushes queued messages and starts a heartbeat on
 * socketConnHandler. Outgoing text goes through loadData, which queues until connected, then
 * sendData. Incoming frames reach receivceMsg, which branches on type, msg_type, msg_source and
 * status to store per-peer send flags, tip text and history under keys ending in "_" plus the user
 * id.
 */
package com.ralretec.employer.network;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.ralretec.employer.MainApplication;
import com.ralretec.employer.bean.ISafeRangleMsgBean;
import com.ralretec.employer.bean.ImChatBean;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.bean.PositionMsgBean;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

/**
 * Socket 推送
 *
 * 1、采用单例模式实现，双重锁校验对象是否为空；
 *
 */
public class ChatImRoomSocket {

    /**
     * Context for every SharedPreferences read and write in this class.
     */
    MainApplication context = MainApplication.getInstance();
    private static ChatImRoomSocket mInstance;// 单例实例
    private static WebSocketChatClient mChatClient;// WebSocket客户端
    private final MsgHandler mMsgNoticationHandler = new MsgHandler();//消息handler通知
    /**
     * Static so that closeWebSocket and the client callbacks share it. connectWebSocket sets 1,
     * onOpen sets 5, onClose and onError set 6, and getInstance and failures reset it to 0.
     * initSocket will not start a connection while it is 1, and messages are sent directly only
     * when it is 5.
     */
    public static int http_webS_socket;// 连接状态：0未连接、1连接中、5已连接、6已断开
    /**
     * Heartbeat period in seconds; it is multiplied by 1000 for the Handler delay, so 10 gives
     * 10000 ms.
     */
    private int link_second = 10;
    /**
     * Holds "_" plus the current user id and is rebuilt at the start of each receivceMsg. It is
     * appended to every preference key, so peer 42 seen by user 7 gives keys such as "btn_42_7".
     */
    private String uid;
    /**
     * Connects straight away through initSocket, so the first getInstance call also opens the
     * socket when a user is logged in.
     */
    private ChatImRoomSocket() {
        initSocket();
    }

    /**
     * Double-checked lazy creation. Before the first instance exists, it closes any leftover
     * static client and resets the state to 0, so a stale 1 cannot stop the constructor's
     * initSocket from connecting.
     */
    public static ChatImRoomSocket getInstance() {
        if (mInstance == null) {
            synchronized (ChatImRoomSocket.class) {
                if (mInstance == null) {
                    closeWebSocket();
                    http_webS_socket = 0;
                    mInstance = new ChatImRoomSocket();
                }
            }
        }
        return mInstance;
    }

    /**
     * Looks only at the library's open flag, not at http_webS_socket.
     */
    public boolean isConnected() {
        return mChatClient != null && mChatClient.isOpen();
    }

    /**
     * 1、初始化发送心跳连接
     */
    public Handler socketConnHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message sends a ping and reschedules itself after link_second seconds, forming
            // the heartbeat chain that onOpen starts. If the client is gone or closed, the user id
            // is not positive, or send throws, the socket is closed instead. That also removes
            // pending messages, which ends the chain.
            try {
                if (mChatClient != null && mChatClient.isOpen() && UserUtil.getInstance().getUserId() > 0) {
                    mChatClient.send("{\"msg_source\":\"system\",\"msg_type\":\"ping\"}");
                    socketConnHandler.sendEmptyMessageDelayed(1, link_second *1000);
                } else {
                    closeWebSocket();
                }
            } catch (Exception e) {
                closeWebSocket();
            }
            return false;
        }
    });

    /**
     * 2、初始化webSocket
     */
    private void connectWebSocket() {
        try {
            // Only a positive user id leads to a connection; otherwise any existing client is
            // closed.
            if (UserUtil.getInstance().getUserId() > 0) {
                // Set to 1 before the old client is replaced, so initSocket calls made during the
                // handshake do not start a second connection.
                http_webS_socket = 1;
                closeWebSocket(); //关闭之前的
                // The server address comes from a string resource, with query parameters uid,
                // sign=employer, platfrom=android and the app version name.
                mChatClient = new WebSocketChatClient(new URI(MainApplication.getInstance().getString(com.ralretec.employer.R.string.socket_im_host) + "?uid="+UserUtil.getInstance().getUserId()+"&sign=employer&platfrom=android&version=" + AppUtils.getAppVersionName()));
                mChatClient.connect();
            }else{
                closeWebSocket();
            }
        } catch (Exception e) {
            // A failure here, such as a bad URI or a connect error, resets the state to 0 so that
            // a later initSocket can try again.
            http_webS_socket = 0;
        }
    }

    /**发送即时消息*/
    public void sendChatMsg(int toId,String msgStr,String type,String sign,int orderId) {
        // When no user is logged in, the message is neither sent nor queued; initSocket then only
        // closes any client.
        if(UserUtil.getInstance().getUserId() > 0){
            ImChatBean msgEntity = new ImChatBean();
            msgEntity.setContent(msgStr);
            msgEntity.setMsg_type(type);
            msgEntity.setTo(toId);
            msgEntity.setTo_sign(sign);
            msgEntity.setOrder_id(orderId);
            // msg_source is set only for the "medium" sign and is otherwise left at the bean's
            // default.
            if(sign.equals("medium")){
                msgEntity.setMsg_source(sign);
            }
            loadData(GsonUtil.toJsonString(msgEntity));
        }else{
            initSocket();
        }
    }

    /**
     * Dispatches by what: 5 goes to the safe-range callback with an ISafeRangleMsgBean, and 1001
     * goes to both chat callbacks with an ImChatRoomMsgBean. Callbacks are read through mInstance,
     * and any exception, such as a wrong obj type, is swallowed.
     */
    @SuppressLint("HandlerLeak")
    private class MsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            try {
                int code = msg.what;
                if (mInstance != null) {
                    if (code == 5) {
                        if (mInstance.mISafeRangleCallBack != null) {
                            ISafeRangleMsgBean messageBean = (ISafeRangleMsgBean) msg.obj;
                            mInstance.mISafeRangleCallBack.safeRangleCallBack(messageBean);
                        }
                    }else if (code == 1001) { // 返回通知结果回调
                        if (mInstance.mIMsgCallBack != null) {
                            ImChatRoomMsgBean messageBean = (ImChatRoomMsgBean) msg.obj;
                            mInstance.mIMsgCallBack.msgCallBack(messageBean);
                        }
                        if (mInstance.mIMsgNotifation != null) {
                            ImChatRoomMsgBean messageBean = (ImChatRoomMsgBean) msg.obj;
                            mInstance.mIMsgNotifation.msgNotifation(messageBean);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 接收服务器数据
     */
    public void receivceMsg(String msg) {
        try{
            // Frames that are null or the literal text "null" are ignored.
            if (MainApplication.getInstance().getApplicationContext() == null || msg == null || msg.equals("null")) {
                return;
            }
            uid = "_"+UserUtil.getInstance().getUserId();
            JSONObject result = new JSONObject(msg);
            // A "type" of "response" marks server answers; any other value takes the branch
            // further down. A frame with no "type" throws, and the catch at the end discards the
            // whole frame.
            if(result.getString("type").equals("response")){
                String msg_type = ParserUtils.getJsonStringValue(result,"msg_type","content");
                if(msg_type == null){
                    String[] field = {"content"}; //获取的字段
                    // When msg_type comes back null, the frame is treated as a list of ImChatBean
                    // built from "content" and posted as the medium in-list.
                    List<ImChatBean> msgList = ParserUtils.parseArray(result, ImChatBean.class,field);
                    EventBusManager.post("im_chat_in_list_medium",msgList);
                }else if(msg_type.equals("chat_list")){
                    String msg_source = ParserUtils.getJsonStringValue(result,"msg_source","content");
                    // For chat_list, "recruit" and "medium" sources each post their own list and
                    // unread count; other sources are ignored.
                    if(msg_source.equals("recruit")){
                        int num = ParserUtils.getJsonintValue(result,"all_un_read_number","content");
                        String[] field = {"users","content"}; //获取的字段
                        List<PositionMsgBean> msgList = ParserUtils.parseArray(result, PositionMsgBean.class,field);
                        EventBusManager.post("im_chat_list",msgList);
                        EventBusManager.post("im_chat_all_un_read_number",num);
                    }else if(msg_source.equals("medium")){
                        int num = ParserUtils.getJsonintValue(result,"medium_un_read_number","content");
                        String[] field = {"users","content"}; //获取的字段
                        List<PositionMsgBean> msgList = ParserUtils.parseArray(result, PositionMsgBean.class,field);
                        EventBusManager.post("im_chat_list_medium",msgList);
                        EventBusManager.post("im_medium_un_read_number",num);
                    }

                }else if(msg_type.equals("grey_all")){
                    // grey_all stores the tip and marks the last send as "fail" but, unlike
                    // "grey", leaves the btn flag unchanged. The posted key is the same "btn_" key
                    // that saveEnableSend writes, so subscribers can look it up.
                    int uid = ParserUtils.getJsonintValue(result,"uid","content");
                    String msgStr = ParserUtils.getJsonStringValue(result,"msg","content"); //发送失败消息
                    saveTipMsg(uid,msgStr);
                    SharePreferenceUtil.saveString(context,"msg_send_"+uid+this.uid,"fail");
                    EventBusManager.post("im_chat_enable_send","btn_"+uid+this.uid);
                }else if(msg_type.equals("grey")){
                    String msgStr = ParserUtils.getJsonStringValue(result,"msg","content"); //发送失败消息
                    int uid = ParserUtils.getJsonintValue(result,"uid","content");
                    // grey blocks sending to that peer ("1") and stores the tip text.
                    saveEnableSend(uid,"1");
                    saveTipMsg(uid,msgStr);
                    EventBusManager.post("im_chat_enable_send","btn_"+uid+this.uid);
                }else if(msg_type.equals("invite_res")){
                    // invite_res re-enables sending and appends the message to the history of its
                    // sender, since saveMsgItem keys by getFrom.
                    int uid = ParserUtils.getJsonintValue(result,"uid","content");
                    String[] field = {"content"}; //获取的字段
                    ImChatBean msgList = ParserUtils.parseObject(result, ImChatBean.class,field);
                    saveEnableSend(uid,"0");
                    saveMsgItem(msgList); //保存到存储
                    EventBusManager.post("im_chat_in_item");
                }else if(msg_type.equals("reply")){
                    // reply carries the result of the user's own send, so the peer is taken from
                    // getTo. "reply_ok" enables sending and clears the tip; any other text blocks
                    // sending.
                    String msg_text = ParserUtils.getJsonStringValue(result,"content","content"); //发送结果
                    if( msg_text != null){
                        String content = "content";
                        String[] field = {content}; //获取的字段
                        ImChatBean msgList = ParserUtils.parseObject(result, ImChatBean.class,field);
                        int uid = msgList.getTo();
                        if(msg_text.equals("reply_ok")){
                            saveEnableSend(uid,"0");
                            saveTipMsg(uid,"");
                            EventBusManager.post("im_chat_enable_send","btn_"+uid+this.uid);
                        }else{
                            saveEnableSend(uid,"1");
                            EventBusManager.post("im_chat_enable_send","btn_"+uid+this.uid);
                        }
                    }

                }else{
                    // Any other msg_type: medium-source frames post the item and a list refresh.
                    // Separately, if the content text contains "status" and its status is
                    // send_history, the sender is re-enabled, the tip is cleared and the message
                    // is saved.
                    String msg_source = ParserUtils.getJsonStringValue(result,"msg_source","content");
                    if(msg_source.equals("medium")){
                        String[] field = {"content"}; //获取的字段
                        ImChatBean IMChatRoomMsgBean = ParserUtils.parseObject(result, ImChatBean.class,field);
                        EventBusManager.post("im_chat_in_item_medium",IMChatRoomMsgBean);
                        EventBusManager.post("im_medium_chat_list_refresh");
                    }

                    if(ParserUtils.getJsonStringValue(result,"content").contains("status")){
                        if(ParserUtils.getJsonStringValue(result,"status","content").equals("send_history")){
                            String content = "content";
                            String[] field = {content}; //获取的字段
                            ImChatBean msgList = ParserUtils.parseObject(result, ImChatBean.class,field);
                            int uid = msgList.getFrom();
                            saveEnableSend(uid,"0");
                            saveTipMsg(uid,"");
                            saveMsgItem(msgList); //保存到存储
                            EventBusManager.post("im_chat_in_item");
                            EventBusManager.post("im_chat_enable_send","btn_"+uid+this.uid);
                        }
                    }
                }
            }else{
                // Non-response frames are pushes. A missing "status" throws, and the frame is
                // dropped by the outer catch.
                String status = result.getString("status");
                String msgType = ParserUtils.getJsonStringValue(result,"msg_type","content");
                String content = "content";
                String[] field = {content}; //获取的字段
                ImChatRoomMsgBean IMChatRoomMsgBean = ParserUtils.parseObject(result, ImChatRoomMsgBean.class,field);
                String msg_source = ParserUtils.getJsonStringValue(result,"msg_source","content");
                if(msg_source.equals("medium")){
                    EventBusManager.post("im_chat_in_item_medium",IMChatRoomMsgBean);
                    EventBusManager.post("im_medium_chat_list_refresh");
                }else{
                    // Only text and invite_res pushes are shown as items; sendStatus 2 matches the
                    // value setItem stores.
                    if(msgType.equals("text") || msgType.equals("invite_res")){
                        IMChatRoomMsgBean.setSendStatus(2);
                        EventBusManager.post("im_chat_in_item",IMChatRoomMsgBean);
                    }
                    int uid = IMChatRoomMsgBean.getFrom();
                    // grey_all is checked only when status is neither send_forbid nor
                    // send_un_forbid. Unlike the response branch, it also sets the flag to "0".
                    if(status.equals("send_forbid")){
                        saveEnableSend(uid,"1");
                        EventBusManager.post("im_chat_enable_send","btn_"+uid+this.uid);
                    }else if(status.equals("send_un_forbid")){
                        saveEnableSend(uid,"0");
                        saveTipMsg(uid,"");
                        EventBusManager.post("im_chat_enable_send","btn_"+uid+this.uid);
                        EventBusManager.post("im_chat_list_refresh");
                    }else if(msgType.equals("grey_all")){
                        String msgStr = ParserUtils.getJsonStringValue(result,"msg","content"); //发送失败消息
                        saveEnableSend(uid,"0");
                        saveTipMsg(uid,msgStr);
                        SharePreferenceUtil.saveString(context,"msg_send_"+uid+this.uid,"fail");
                        EventBusManager.post("im_chat_enable_send","btn_"+uid+this.uid);
                    }
                }

            }
        }catch (Exception e){

        }


    }


    /**
     * 是否可以发送消息缓存
     */
    private void saveEnableSend(int uid,String value){
        // "1" means sending to that peer is blocked and "0" means it is allowed, as the
        // send_forbid and send_un_forbid branches show; the key is btn_<peer>_<user>.
        SharePreferenceUtil.saveString(context,"btn_"+uid+this.uid,value);
    }

    /**
     * 保存提示消息到存储
     */
    private void saveTipMsg(int uid,String msg){
        // An empty tip means no error, so it also records the last send as "success". A non-empty
        // tip leaves the msg_send_ value as it was.
        SharePreferenceUtil.saveString(context,"msg_"+uid+this.uid,msg);
        if(msg.equals("")){
            SharePreferenceUtil.saveString(context,"msg_send_"+uid+this.uid,"success");
        }
    }

    /**
     * 保存消息到存储
     */
    private void saveMsgItem(ImChatBean bean){
        // History is stored as one JSON string {"list":[...]} under employer_<sender>_<user>. Each
        // call reads it, appends one item and writes the whole list back, with no size limit. If
        // parsing fails, the stack trace is printed and nothing is saved.
        String itemString = SharePreferenceUtil.getString(context,"employer_"+bean.getFrom()+this.uid,"");
        try{
            {
                List<ImChatRoomMsgBean> chatList ;
                if(!itemString.equals("")) { //判断本地是否存在
                    JSONObject result = new JSONObject(itemString);
                    String content = "list";
                    String[] field = {content}; //获取的字段
                    chatList = ParserUtils.parseArray(result, ImChatRoomMsgBean.class, field);
                }else{
                    chatList = new ArrayList<>();
                }
                chatList.add(setItem(bean));
                String chatListString = JSON.toJSONString(chatList);
                itemString ="{\"list\":"+ chatListString+"}";
                SharePreferenceUtil.saveString(context,"employer_"+bean.getFrom()+this.uid,itemString);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 转成item数据
     **/
    private ImChatRoomMsgBean setItem(ImChatBean bean){
        // Converts an incoming chat into a stored row. sign is fixed to "employee", and the
        // msg_type code is "4" for invite_res and "1" for everything else; for example, "image"
        // also becomes "1".
        ImChatRoomMsgBean roomMsgBean = new ImChatRoomMsgBean();
        roomMsgBean.setContent(bean.getContent());
        roomMsgBean.setSign("employee");
        roomMsgBean.setFrom_id(bean.getFrom());
        String msgType = bean.getMsg_type();
        int type = 1;
        if(msgType.equals("text")){
            type = 1;
        }else if(msgType.equals("invite_res")){
            type = 4;
        }
        roomMsgBean.setMsg_type(type+"");
        roomMsgBean.setCreated_at(bean.getTime());
        roomMsgBean.setSendStatus(2);
        return roomMsgBean;
    }
    /**
     * 发送消息给服务器
     */
    private void sendData(String msg) {
        // Unlike loadData, this does not queue: when the state is not 5 or the client is closed,
        // it only triggers a connect, and the message is not sent. An exception resets the state
        // to 0 first, so initSocket is not blocked by a stale 1.
        try {
            Log.i("长工im消息", "=======消息回执 发送消息："+msg);
            if (http_webS_socket == 5) {
                if (mChatClient != null && mChatClient.isOpen()) {
                    mChatClient.send(msg);
                }else{
                    initSocket();
                }
            }else{
                initSocket();
            }
        } catch (Exception e) {
            http_webS_socket = 0;
            initSocket();
        }
    }

    /**
     * Each callback has a single slot, so a later setter call replaces the earlier listener.
     */
    public void setIMsgCallBack(IMsgCallBack mIMsgCallBack) {
        this.mIMsgCallBack = mIMsgCallBack;
    }

    public void setISafeRangleCallBack(ISafeRangleCallBack mISafeRangleCallBack) {
        this.mISafeRangleCallBack = mISafeRangleCallBack;
    }

    public void setIMsgNotifation(IMsgNotifation mIMsgNotifation) {
        this.mIMsgNotifation = mIMsgNotifation;
    }

    /**
     * Static so that getInstance can call it before an instance exists. It stops the heartbeat by
     * removing every queued handler message but leaves http_webS_socket unchanged; callers set
     * that themselves.
     */
    public static void closeWebSocket() {
        if (mChatClient != null) {
            mChatClient.close();
        }
        if (mInstance != null) {
            mInstance.socketConnHandler.removeCallbacksAndMessages(null);
        }
        mChatClient = null;
    }

    /**
     * While not connected, the text is appended to pending under its lock and a connect is
     * requested. Once connected, it is sent through sendData outside the lock.
     */
    public void loadData(String TokenKey) {
        synchronized (pending) {
            if (http_webS_socket != 5 || !isConnected()) {
                // 连接建立前的请求先存起来，连上后补发
                pending.add(TokenKey);
                initSocket();
                return;
            }
        }
        sendData(TokenKey);
    }

    /**
     * FIFO queue of outgoing texts, guarded by its own monitor. loadData fills it and onOpen
     * drains it. closeWebSocket does not clear it, so queued texts survive reconnects.
     */
    private final List<String> pending = new ArrayList<>();

    /**
     * Expects mChatClient to be set, which onOpen checks before calling this. Removing index 0
     * keeps the original send order.
     */
    private void sendPending() {
        synchronized (pending) {
            while (!pending.isEmpty()) {
                mChatClient.send(pending.remove(0));
            }
        }
    }

    public void initSocket() {
        // Starts a connection only when none is in progress (state 1) and no client is open, so
        // states 0 and 6 both lead to a reconnect.
        if (http_webS_socket != 1 && !isConnected()) {
            connectWebSocket();
        }
    }

    /**
     * 2、创建WebSocketClient的子类，实现WebSocket的连接
     */
    class WebSocketChatClient extends WebSocketClient {
        WebSocketChatClient(URI serverUri) {
            super(serverUri);
        }
        /**
         * 连接成功
         */
        @Override
        public void onOpen(ServerHandshake handShakeData) {
            try {
                // State 5 is set before the flush. That way, a loadData call that waits on the
                // pending lock during the flush sends directly instead of queueing behind an
                // already-drained list.
                if (mChatClient != null && mChatClient.isOpen() && UserUtil.getInstance().getUserId() > 0) {
                    http_webS_socket = 5;
                    mChatClient.send("{\"msg_source\":\"system\",\"msg_type\":\"ping\"}");
                    sendPending();

                    socketConnHandler.sendEmptyMessageDelayed(1, (link_second * 1000));
                }else{
                    closeWebSocket();
                }
            } catch (Exception e) {

            }
        }

        /**
         * 接收消息
         */
        @Override
        public void onMessage(String message) {
            try {
                Log.i("长工im消息", "=======消息回执："+message);
                // Every text frame goes to receivceMsg, which catches its own parsing errors.
                receivceMsg(message);
            } catch (Exception e) {
            }
        }

        /**
         * 连接关闭
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            // Callbacks from a client already replaced by connectWebSocket return early, so an old
            // connection closing does not mark the new one as disconnected. If mChatClient is
            // already null, the state still becomes 6.
            if (mChatClient != null && mChatClient != this) {
                return;
            }
            http_webS_socket = 6;
            closeWebSocket();
        }

        /**
         * 发生连接错误
         */
        @Override
        public void onError(Exception ex) {
            Log.i("长工im消息", "=======消息连接：onError:"+ex.getMessage());
            // Uses the same stale-client guard as onClose.
            if (mChatClient != null && mChatClient != this) {
                return;
            }
            http_webS_socket = 6;
            closeWebSocket();
        }

        /**
         * Binary frames are ignored.
         */
        @Override
        public void onMessage(ByteBuffer bytes){
        }

    }

    /**
     * Read by MsgHandler through mInstance; a null listener means its event is skipped.
     */
    public IMsgCallBack mIMsgCallBack;
    public ISafeRangleCallBack mISafeRangleCallBack;
    public IMsgNotifation mIMsgNotifation;

    public interface IMsgCallBack {
        void msgCallBack(ImChatRoomMsgBean msgBean);
    }

    public interface ISafeRangleCallBack {
        void safeRangleCallBack(ISafeRangleMsgBean msgBean);
    }

    public interface IMsgNotifation {
        void msgNotifation(ImChatRoomMsgBean msgBean);
    }

}
