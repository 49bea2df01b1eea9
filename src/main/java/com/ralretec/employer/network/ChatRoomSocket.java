/*
 * Keeps one WebSocket connection to the chat server for the logged-in user, sends login receipts
 * and chat messages over it, and routes incoming frames to the rest of the app. The state is
 * static and shared: the current client, the peer id, and a status code that initSocket reads to
 * decide whether to connect, wait or reconnect. After onOpen marks the link up, a Handler sends a
 * ping every ten seconds until closeWebSocket clears it. Incoming customer frames go out through
 * EventBus. Customer frames and fence alerts also go through a second Handler to the registered
 * listener interfaces.
 */
package com.ralretec.employer.network;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ralretec.employer.MainApplication;
import com.ralretec.employer.bean.ISafeRangleMsgBean;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.bean.SendChatMsgBean;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusManager;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

/*
 * 网络 IM消息
 * */
public class ChatRoomSocket {
    private static ChatRoomSocket mInstance;
    /**
     * firend_id is set by sendFanKuiMsg and reset to 0 by every closeWebSocket. After any
     * reconnect, sendChatMsg refuses to send until a new receipt sets it again. to_id is sent as
     * it stands in each chat message.
     */
    private static int firend_id, to_id;//IM通信对方id
    public static int http_webS_socket = 0;//0关闭；1连接中...；2连接失败；5连接成功；6关闭或连接服务器异常
    /**
     * Heartbeat period in seconds. The handler delays by link_second * 1000, so 10 gives one ping
     * every 10000 ms.
     */
    private int link_second = 10;
    private static WebSocketChatClient mChatClient;

    private ChatRoomSocket() {
        initSocket();
    }

    public static ChatRoomSocket getInstance() {
        if (mInstance == null) {
            synchronized (ChatRoomSocket.class) {
                if (mInstance == null) {
                    // On first creation, any leftover client is closed and the status is reset to
                    // 0, so the constructor's initSocket takes the connect path.
                    ChatRoomSocket.closeWebSocket();
                    http_webS_socket = 0;
                    mInstance = new ChatRoomSocket();
                }
            }
        }
        return mInstance;
    }

    //心跳：每隔 link_second 秒发送一次 ping
    public Handler socketConnHandler = new Handler(new Handler.Callback() {
        // Each run either sends one ping and schedules the next run, or ends the cycle by closing.
        // It closes when the client is gone or not open, or when the user id is not positive. A
        // failed send also closes.
        public boolean handleMessage(Message message) {
            try {
                if (mChatClient == null || !mChatClient.isOpen() || UserUtil.getInstance().getUserId() <= 0) {
                    ChatRoomSocket.closeWebSocket();
                } else {
                    mChatClient.send("{\"msg_source\":\"system\",\"msg_type\":\"ping\"}");
                    socketConnHandler.sendEmptyMessageDelayed(1, link_second * 1000);
                }
            } catch (Exception exception) {
                ChatRoomSocket.closeWebSocket();
            }
            return false;
        }
    });

    /**
     * Works from http_webS_socket. With 1 or 2 it returns at once. With 0 or 6 it closes and
     * reconnects. With 5 and a dead client it resets to 0 and reconnects. With 5 and an open
     * client it does nothing. Exceptions are swallowed.
     */
    public void initSocket() {
        try {
            if (http_webS_socket == 1 || http_webS_socket == 2) {//连接中or失败
                return;
            }
            if (http_webS_socket == 0 || http_webS_socket == 6) {
                ChatRoomSocket.closeWebSocket();
                connectWebSocket();
                return;
            }

            //已连接成功
            if (http_webS_socket == 5 && (mChatClient == null || !mChatClient.isOpen())) {
                //socket不在连接状态，断开重连
                closeWebSocket();
                http_webS_socket = 0;
                connectWebSocket();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Leaves http_webS_socket unchanged, so callers set it themselves. Clearing every message from
     * both handlers stops the heartbeat loop and drops listener deliveries that are still pending.
     */
    public static void closeWebSocket() {
        if (mChatClient != null) {
            mChatClient.close();
        }
        // During the first construction mInstance is still null, so neither handler is
        // touched then.
        if (mInstance != null && mInstance.socketConnHandler != null) {
            mInstance.socketConnHandler.removeCallbacksAndMessages(null);
        }
        if (mInstance != null) {
            mInstance.mMsgNoticationHandler.removeCallbacksAndMessages(null);
        }
        Log.i("im消息", "=======消息回执 关闭close：");
        firend_id = 0;
        // With the field null, the closed client's later onClose passes its guard and sets status
        // 6, which lets the next initSocket reconnect.
        mChatClient = null;
    }

    public boolean isConnected() {
        return mChatClient != null && mChatClient.isOpen();
    }

    private void connectWebSocket() {
        try {
            if (UserUtil.getInstance().getUserId() > 0) {
                // Status 1 makes every initSocket call return early until onOpen sets 5, or
                // onClose or onError sets 6.
                http_webS_socket = 1;
                closeWebSocket();
                // The server address is the socket_cs_host string resource, with the user's token
                // appended as a query parameter.
                String url = MainApplication.getInstance().getString(com.ralretec.employer.R.string.socket_cs_host) + "?token=" + UserUtil.getInstance().getToken();
                mChatClient = new WebSocketChatClient(new URI(url));
                // connect() returns without waiting for the handshake. The outcome arrives later
                // in onOpen, onClose or onError.
                mChatClient.connect();
            } else {
                closeWebSocket();
            }
        } catch (Exception e) {
            // Resetting to 0 lets the next initSocket try again instead of staying stuck at 1.
            http_webS_socket = 0;
        }
    }

    //IM登录通知回执
    public void sendFanKuiMsg(int firend_id_val, int isFriend) {
        try {
            // The id is stored before the check, so even a non-positive value replaces the current
            // peer.
            firend_id = firend_id_val;
            if (UserUtil.getInstance().getUserId() > 0 && firend_id > 0) {
                int uid = UserUtil.getInstance().getUserId();
                // Example: friend 12, user 7 and isFriend 1 give
                // {"action":1002,"params":{"chat_inc_id":"12","sign":"employer","uid":7,"is_friend":"1"}}.
                // The friend id and flag are quoted strings, but uid is a bare number.
                String data = "{\"action\":1002,\"params\":{\"chat_inc_id\":\"" + firend_id + "\",\"sign\":\"employer\",\"uid\":" + uid + ",\"is_friend\":\"" + isFriend + "\"}}";
                sendData(data);
            } else {
                initSocket();
            }
        } catch (Exception e) {

        }
    }

    //IM发送消息
    public void sendChatMsg(String contentTxt, int msg_type) {
        try {
            // Without a logged-in user, or a peer set by sendFanKuiMsg, no frame is built. Only a
            // reconnect is attempted, and the text is not kept.
            if (UserUtil.getInstance().getUserId() <= 0 || firend_id <= 0) {
                initSocket();
                return;
            }
            String my = UserUtil.getInstance().getUser().getId() + "";
            String nickName = UserUtil.getInstance().getUser().getNick_name();
            String headImg = UserUtil.getInstance().getUser().getHead_img();
            // Gson serializes the frame from SendChatMsgBean with action 1001, the stored user as
            // sender and "customer" as the target sign.
            SendChatMsgBean msgBean = new SendChatMsgBean();
            msgBean.setAction(1001);
            SendChatMsgBean.ParamsBean paramsBean = new SendChatMsgBean.ParamsBean();
            paramsBean.setFrom_id(my);
            paramsBean.setTo_sign("customer");
            paramsBean.setFirend_id(firend_id);
            paramsBean.setHead_img(headImg);
            paramsBean.setNickName(nickName);
            paramsBean.setContent(contentTxt);
            paramsBean.setTo_id(to_id);
            paramsBean.setSign("employer");
            paramsBean.setMsg_type(msg_type);
            msgBean.setParams(paramsBean);
            String data = GsonUtil.toJsonString(msgBean);
            sendData(data);
        } catch (Exception e) {

        }
    }

    //接收消息
    public void receivceMsg(String message) {
        try {
            // A frame whose text is the literal "null" is ignored, like a null one.
            if (MainApplication.getInstance().getApplicationContext() == null || message == null || message.equals("null")) {
                return;
            }
            JSONObject json = new JSONObject(message);
            // The whole frame is bound with no key path. If it fails to parse or lacks msg_source,
            // the check below throws, the catch swallows it, and the frame is dropped.
            ImChatRoomMsgBean imMsgBean = ParserUtils.parseObject(json, ImChatRoomMsgBean.class);


            String msg_source = imMsgBean.getMsg_source();//system 表示系统消息，customer=聊天对象 发来的消息

            // Of the system frames (the heartbeat ping's source) only the fence alert reaches the safety-fence callback.
            if (msg_source.equals("system")) {//系统消息
                // The same JSON is bound a second time as ISafeRangleMsgBean and handed over as
                // obj with what 5.
                if ("enclosure".equals(imMsgBean.getMsg_type())) mMsgNoticationHandler.obtainMessage(5, ParserUtils.parseObject(json, ISafeRangleMsgBean.class)).sendToTarget();
            } else if (msg_source.equals("customer")) {
                //通知聊天页面显示消息
                EventBusManager.post("im_chat_receive_msg", imMsgBean);
                //通知首页更新客服消息
                EventBusManager.post("update_home_kefu_msg");
                // The banner of the screen open (set off the chat screen only; an open chat takes the message from the post above).
                if (mIMsgNotifation != null) mMsgNoticationHandler.obtainMessage(1001, imMsgBean).sendToTarget();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends only when status is 5 and the client is open. Otherwise it starts a reconnect through
     * initSocket, and the message is neither kept nor resent.
     */
    private void sendData(String message) {
        try {
            Log.i("im消息", "=======消息回执 发送消息：" + message);
            if (http_webS_socket == 5) {
                if (mChatClient != null && mChatClient.isOpen()) {
                    mChatClient.send(message);
                } else {
                    initSocket();
                }
            } else {
                initSocket();
            }
        } catch (Exception e) {
            // On a send failure, status is forced to 0 so that initSocket takes the connect path.
            http_webS_socket = 0;
            initSocket();
        }
    }


    /**
     * onOpen and onClose first compare themselves with mChatClient, so a client that has been
     * replaced cannot change the shared status or close the current link.
     */
    class WebSocketChatClient extends WebSocketClient {

        WebSocketChatClient(URI serverUri) {
            super(serverUri);
        }

        public void onOpen(ServerHandshake handshakedata) {
            try {
                // A stale client that opens after being replaced is simply closed, leaving the
                // status untouched.
                if (mChatClient != this) {
                    close();
                } else if (!mChatClient.isOpen() || UserUtil.getInstance().getUserId() <= 0) {
                    ChatRoomSocket.closeWebSocket();
                } else {
                    http_webS_socket = 5;
                    mChatClient.send("{\"msg_source\":\"system\",\"msg_type\":\"ping\"}");
                    // Starts the heartbeat loop run by socketConnHandler. The first ping has just
                    // been sent here.
                    socketConnHandler.sendEmptyMessageDelayed(1, link_second * 1000);
                }
            } catch (Exception e) {
            }
        }

        public void onClose(int code, String reason, boolean remote) {
            // A close from a client that has already been replaced must not mark the current
            // connection as closed.
            if (mChatClient != null && mChatClient != this) {
                return;
            }
            http_webS_socket = 6;
            ChatRoomSocket.closeWebSocket();
        }

        /**
         * Binary frames are ignored.
         */
        public void onMessage(ByteBuffer data) {
        }

        public void onMessage(String message) {
            try {
                Log.i("im消息", "=======消息回执：" + message);
                receivceMsg(message);
            } catch (Exception e) {
            }
        }

        /**
         * Unlike onClose, this makes no check against mChatClient. An error on any client sets
         * status 6 and closes the current one.
         */
        public void onError(Exception e) {
            Log.i("im消息", "=======消息连接：onError:" + e.getMessage());
            http_webS_socket = 6;
            ChatRoomSocket.closeWebSocket();
        }
    }

    //------------------------------------------------------------------------
    public IMsgCallBack mIMsgCallBack;

    public void setIMsgCallBack(IMsgCallBack IMsgCallBack) {
        mIMsgCallBack = IMsgCallBack;
    }

    /**
     * Called from mMsgNoticationHandler, so it runs on the looper thread that created the
     * instance.
     */
    public interface IMsgCallBack {
        void msgCallBack(ImChatRoomMsgBean imMsgBean);
    }

    //------------------------------------------------------------------------
    public ISafeRangleCallBack mISafeRangleCallBack;

    public void setISafeRangleCallBack(ISafeRangleCallBack ISafeRangleCallBack) {
        mISafeRangleCallBack = ISafeRangleCallBack;
    }

    /**
     * Receives fence alerts parsed from system frames whose msg_type is "enclosure".
     */
    public interface ISafeRangleCallBack {
        void safeRangleCallBack(ISafeRangleMsgBean netWorkMsgBean);
    }

    //------------------------------------------------------------------------
    public IMsgNotifation mIMsgNotifation;

    public void setIMsgNotifation(IMsgNotifation IMsgNotifation) {
        mIMsgNotifation = IMsgNotifation;
    }

    /**
     * Setting this listener is what turns on delivery of what 1001 messages at all (see
     * receivceMsg).
     */
    public interface IMsgNotifation {
        void msgNotifation(ImChatRoomMsgBean imMsgBean);
    }

    //------------------------------------------------------------------------
    private final MsgHandler mMsgNoticationHandler = new MsgHandler();

    /**
     * Bound to the looper of the thread that builds the instance. what 5 goes to the fence
     * callback and 1001 goes to both chat listeners; other codes are ignored.
     */
    private class MsgHandler extends Handler {
        public void handleMessage(Message msg) {
            try {
                int orderStatus = msg.what;
                // Listeners are read through mInstance at delivery time, so a listener replaced
                // after posting is the one that receives the message.
                if (mInstance == null) {
                    return;
                }
                if (orderStatus == 5) {
                    if (mInstance.mISafeRangleCallBack != null) {
                        ISafeRangleMsgBean netWorkMsgBean = (ISafeRangleMsgBean) msg.obj;
                        mInstance.mISafeRangleCallBack.safeRangleCallBack(netWorkMsgBean);
                    }
                } else if (orderStatus == 1001) {
                    if (mInstance.mIMsgCallBack != null) {
                        ImChatRoomMsgBean imMsgBean = (ImChatRoomMsgBean) msg.obj;
                        mInstance.mIMsgCallBack.msgCallBack(imMsgBean);
                    }
                    if (mInstance.mIMsgNotifation != null) {
                        ImChatRoomMsgBean imMsgBean = (ImChatRoomMsgBean) msg.obj;
                        mInstance.mIMsgNotifation.msgNotifation(imMsgBean);
                    }
                }
            } catch (Exception e) {

            }
        }
    }
    //------------------------------------------------------------------------
}
