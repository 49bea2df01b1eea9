/*
 * Runs a customer-service chat screen. It pages older history in from the presenter, shows
 * incoming messages from the chat socket and EventBus, and sends text or image messages through
 * the presenter's msg_send. Each outgoing message first appears in the list as a local placeholder
 * with sendStatus 1 (sending) and a local mid, and its bean is queued in in_flight. A success
 * reply replaces the placeholder with the server's bean at status 2, while a failure marks it 0
 * (failed) after a delay. When the network comes back, every failed message is collected into
 * send_list and resent one at a time, each reply triggering the next send through goOnSend, while
 * is_sendding keeps a second network notice from starting another replay.
 */
package com.ralretec.employer.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.jpush.NetworkStateReceiver;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.presenter.ImChatPresenter;
import com.ralretec.employer.ui.adapter.ChattingListAdapter;
import com.ralretec.employer.util.BitmapABase64;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.util.keyboard.XhsEmoticonsKeyBoard;
import com.ralretec.employer.util.keyboard.utils.EmoticonsKeyboardUtils;
import com.ralretec.employer.util.keyboard.widget.SoftKeyboardSizeWatchLayout;
import com.ralretec.employer.widget.TitleBar;
import com.ralretec.employer.widget.panel.TakePhotoPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Receives keyboard resize callbacks from the emoticon bar and per-message resend taps from the
 * adapter through the two implemented interfaces.
 */
@Route(path = "/app/im_chat")
public class ChatActivity extends BaseYsbListActivity<ImChatPresenter, ImChatRoomMsgBean> implements SoftKeyboardSizeWatchLayout.OnResizeListener, ChattingListAdapter.IonSendImageListener {
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;


    /**
     * History paging cursor: the _id of the first (oldest) loaded row, or 0 when the list is
     * empty.
     */
    private int prev_id = 0;
    private ChattingListAdapter mChatAdapter;
    private String msg_type = "";
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Kept so onActivityResult can ask the same panel for the camera file path it produced.
     */
    TakePhotoPanel mPannel;
    String checkPhonePicPath;
    /**
     * True while send_list is being replayed; goOnSend only advances the queue when it is set.
     */
    private boolean is_sendding;
    /**
     * The message sent or resent last; a replay moves past it when a msg_send reply comes.
     */
    private ImChatRoomMsgBean sending_bean = new ImChatRoomMsgBean();
    /**
     * Every message whose request is still unanswered, oldest first. Replies come back in the order
     * the messages were sent, so each reply belongs to the head of this queue.
     */
    private final LinkedList<ImChatRoomMsgBean> in_flight = new LinkedList<>();
    private boolean is_network_link;
    /**
     * Local id given to each new placeholder, counting up from 100; getMsgByMid uses it to find
     * the placeholder row again, independent of the server's _id.
     */
    private int mid = 100;
    /**
     * Messages waiting to be resent, in list order; the head is sent and is removed when its reply
     * arrives.
     */
    private List<ImChatRoomMsgBean> send_list = new ArrayList<>();
    String sendDefaultMsg;

    @Override
    public BaseQuickAdapter getAdapter() {
        mChatAdapter = new ChattingListAdapter();
        return mChatAdapter;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout view_parent) {
        super.initView(savedInstanceState, view_parent);
        //隐藏聊天未读数
        LDateFireFeelNumsBean fireFeelNumsBean = FireFeelNumLiveDate.getInstance().getValue();
        // The shared bean is changed and posted back so observers of the unread count see zero
        // once the screen opens.
        fireFeelNumsBean.setChatUnReadNum(0);
        FireFeelNumLiveDate.getInstance().setValue(fireFeelNumsBean);
        mTitleBar.setRightButtonText("清空消息");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                //清除所有聊天消息
                getPresenter().msg_clear();
            }
        });
        //隐藏软键盘
        mRecyclerList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                KeyboardUtils.hideSoftInput(ChatActivity.this);
                // Returning false leaves the touch unconsumed, so the list still scrolls after the
                // keyboard is hidden.
                return false;
            }
        });
        initEmoticonsKeyBoardBar();
        sendDefaultMsg = getIntent().getStringExtra("sendDefaultMsg");
        if (!TextUtils.isEmpty(sendDefaultMsg)) {
            // A default message passed in the intent is sent as a new text message 500 ms after
            // setup; the Handler posts to the looper of the thread running initView.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    msg_type = "text";
                    sendMsg(sendDefaultMsg, 0, true);
                }
            }.sendEmptyMessageDelayed(10, 500);
        }
        enableLoadMore(false);
        autoRefresh();
        initReceiver();
        getPresenter().msg_read();
        mChatAdapter.setSendImageListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initSocket is called on every resume, not just once per screen.
        ChatRoomSocket.getInstance().initSocket();
    }

    /**
     * 网络状态监听注册
     */
    private void initReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkStateReceiver = new NetworkStateReceiver();
        //注册广播接收器
        registerReceiver(networkStateReceiver, filter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Example: if the first row has _id 350, msg_log(350) is requested; with no rows the
        // cursor is 0.
        List<ImChatRoomMsgBean> date = mChatAdapter.getData();
        if (date.size() > 0) {
            prev_id = date.get(0).get_id();
        } else {
            prev_id = 0;
        }
        getPresenter().msg_log(prev_id);
    }

    @Override
    public void onSuccess(String tag, Object date) {
        super.onSuccess(tag, date);
        if ("chathistory".equals(tag)) {
            // 历史记录在此不做处理
        } else if ("chatreadall".equals(tag)) {
            //把未读消息置为零
            LDateFireFeelNumsBean fireFeelNumsBean = FireFeelNumLiveDate.getInstance().getValue();
            fireFeelNumsBean.setChatUnReadNum(0);
            FireFeelNumLiveDate.getInstance().setValue(fireFeelNumsBean);
        } else if (tag.equals("msg_clear")) {
            mChatAdapter.clearAllDate();
            send_list.clear();
            is_sendding = false;
            ToastUtil.show("清空消息成功");
        } else if (tag.equals("msg_send")) {
            // The reply bean, at status 2, takes the row of the oldest in_flight placeholder,
            // found by its mid; if that row was cleared meanwhile, i is -1 and nothing is
            // replaced.
            ImChatRoomMsgBean bean = (ImChatRoomMsgBean) date;
            bean.setSendStatus(2);
            int i = getMsgByMid(in_flight.poll().getMid());
            if (i >= 0) {
                mChatAdapter.setData(i, bean);
            }
            ekBar.getEtChat().setText("");
            // Lets a running replay move on to the next queued message.
            goOnSend();
        } else if (tag.equals("msg_log")) {
            // History rows are prepended; only the first page (list empty beforehand) forces a
            // jump to the bottom, later pages do not.
            int before_size = mChatAdapter.getData().size();
            List<ImChatRoomMsgBean> list = (List<ImChatRoomMsgBean>) date;
            mChatAdapter.addPreMyDate(list);
            onEnd("");
            mRecyclerList.requestLayout();
            if (before_size == 0)
                scrollToBottom(true);
        }
    }


    private ChatRoomSocket.IMsgCallBack msgCallBack;

    @Override
    protected void onStart() {
        super.onStart();
        // Socket messages are appended at the end; those from another user are answered through
        // sendFanKuiMsg with their chat id and sender id, and the list follows only if the reader
        // is already near the bottom.
        ChatRoomSocket.getInstance().setIMsgCallBack(msgCallBack = new ChatRoomSocket.IMsgCallBack() {
            @Override
            public void msgCallBack(ImChatRoomMsgBean response) {
                // Drops messages that arrive before getAdapter has created the adapter.
                if (mChatAdapter == null) {
                    return;
                }
                mChatAdapter.addNextMyDate(response);
                if (response.getFrom_id() != UserUtil.getInstance().getUserId()) {
                    ChatRoomSocket.getInstance().sendFanKuiMsg(response.getChat_inc_id(), response.getFrom_id());
                }
                scrollToBottom(false);
            }
        });
    }

    /**
     * 全局Eventbus
     */
    @Override
    public void onEventMainThread(EventBusParams date) {
        super.onEventMainThread(date);
        if (date.key.equals("图片")) {
            mPannel = new TakePhotoPanel(ChatActivity.this, false, 1);
            mPannel.takeOnlyPic();
        } else if (date.key.equals("拍摄")) {
            mPannel = new TakePhotoPanel(ChatActivity.this, false, 1);
            mPannel.takeOnlyPhoto();
        } else if (date.key.equals("network_link_notify2")) {
            // setMsgSendFail runs first so messages still marked sending become failed and are
            // picked up by reSend.
            if (!is_sendding) {
                is_sendding = true;
                setMsgSendFail();
                reSend();
            }
        } else if (date.key.equals("resend_msg_data")) {
            // A resend of one message: it is queued once, sent now, then the flag is set so its
            // reply carries on with the rest of send_list.
            is_sendding = false;
            ImChatRoomMsgBean bean = (ImChatRoomMsgBean) date.object;
            if (!send_list.contains(bean)) {
                send_list.add(bean);
            }
            reSendMsg(bean);
            is_sendding = true;
        } else if (date.key.equals("im_chat_receive_msg")) {
            ImChatRoomMsgBean bean = (ImChatRoomMsgBean) date.object;
            // Marked read locally before the server is told through msg_read.
            bean.setIs_read(1);
            mChatAdapter.addNextMyDate(bean);
            scrollToBottom(true);
            getPresenter().msg_read();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**从相机中获取拍照图片*/
        if (requestCode == TakePhotoPanel.PHOTO_CAMERA && resultCode == RESULT_OK) {
            try {
                checkPhonePicPath = mPannel.getPhotoHelper().getCameraFilePath();
                if (!TextUtils.isEmpty(checkPhonePicPath)) {
                    msg_type = "image_send";
                    sendMsg(checkPhonePicPath, 1, true);
                    ekBar.OnSoftClose();
                    KeyboardUtils.hideSoftInput(ChatActivity.this);
                    ekBar.getEtChat().setText("");
                    scrollToBottom(true);
                } else {
                    ToastUtil.show("获取图片失败");
                }
            } catch (Exception e) {
                ToastUtil.show("获取图片失败");
            }

        } else if (requestCode == TakePhotoPanel.REQUEST_CODE_GALLERY && resultCode == RESULT_OK) {
            try {
                checkPhonePicPath = getPresenter().getGalleryPhotoPath(data);
                if (!TextUtils.isEmpty(checkPhonePicPath)) {
                    msg_type = "image_send";
                    sendMsg(checkPhonePicPath, 1, true);
                    ekBar.OnSoftClose();
                    KeyboardUtils.hideSoftInput(ChatActivity.this);
                    ekBar.getEtChat().setText("");
                    scrollToBottom(true);
                } else {
                    ToastUtil.show("获取图片失败");
                }
            } catch (Exception e) {
                ToastUtil.show("获取图片失败");
            }

        }
    }

    /**
     * 初始化表情布局
     */
    private void initEmoticonsKeyBoardBar() {
        ekBar.addOnResizeListener(this);
        // Empty text stops inside sendMsg with a toast, so the button needs no check of its own.
        ekBar.getBtnSend().setOnClickListener(view -> {
            //点击发送按钮
            String content_edt = ekBar.getEtChat().getText().toString();
            msg_type = "text";
            sendMsg(content_edt, 0, true);
        });
        ekBar.getViewFuctionBtn().setOnClickListener(view -> {
            //点击切换布局按钮
            ekBar.fuctionBtnClick();
            ekBar.requestLayout();
            scrollToBottom(true);
        });
    }

    /**
     * 状态为发送中的消息置为发送失败
     */
    private void setMsgSendFail() {
        // Status values in this class: 1 sending, 0 failed, 2 sent.
        List<ImChatRoomMsgBean> list = mChatAdapter.getData();
        ImChatRoomMsgBean bean;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSendStatus() == 1) {
                bean = mChatAdapter.getData().get(i);
                bean.setSendStatus(0);
                mChatAdapter.setData(i, bean);
            }
        }
    }

    /**
     * 重新发送刚才发送失败的消息
     */
    private void reSend() {
        // Rebuilds send_list from scratch with every failed row in list order and sends only the
        // first; the rest follow from goOnSend as replies arrive.
        send_list.clear();
        List<ImChatRoomMsgBean> list = mChatAdapter.getData();
        ImChatRoomMsgBean bean;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSendStatus() == 0) {
                bean = mChatAdapter.getData().get(i);
                send_list.add(bean);
            }
        }
        if (send_list.size() > 0) {
            reSendMsg(send_list.get(0));
        } else {
            // Nothing to replay, so the flag is dropped and a later network notice can start a new
            // replay.
            is_sendding = false;
        }
    }

    /**
     * 重新发送一条消息
     */
    private void reSendMsg(ImChatRoomMsgBean sending_bean) {
        // sending_bean is set first because sendMsg with is_new false finds the row by this bean's
        // mid and queues this same bean in in_flight; a type other than "text" or "image_send"
        // matches no case and nothing is sent.
        this.sending_bean = sending_bean;
        String type = sending_bean.getType();
        switch (type) {
            case "text":
                sendMsg(sending_bean.getContent(), 0, false);
                break;
            case "image_send":
                msg_type = "image_send";
                sendMsg(sending_bean.getContent(), 1, false);
                break;
        }
    }

    /**
     * 继续发送下一条
     */
    private void goOnSend() {
        // Outside a replay this does nothing. Example: send_list [A, B], reply for A removes A and
        // sends B; reply for B empties the list and clears the flag.
        if (is_sendding) {
            send_list.remove(sending_bean);
            if (send_list.size() > 0) {
                reSendMsg(send_list.get(0));
            } else {
                is_sendding = false;
            }
        }
    }

    /**
     * A new text gets a placeholder from addMsg; a resend instead finds its existing row by
     * sending_bean's mid and marks it sending again, which expects that row to still be in the
     * list.
     */
    private void addLoadingMsg(String type, String text, boolean is_new) {
        if (is_new) {
            addMsg(type, text);
        } else {
            updateMsg(getMsgByMid(sending_bean.getMid()));
        }
        ekBar.getEtChat().setText("");
        scrollToBottom(true);
    }

    private void addMsg(String type, String text) {
        ImChatRoomMsgBean bean = new ImChatRoomMsgBean();
        // msg_type is first set to "image_send" and then overwritten with the caller's type
        // ("send_loadding" from sendMsg); type stays "text" so reSendMsg resends it as text, and
        // _id -1 marks a row not yet confirmed by the server.
        bean.setType("text");
        bean.setMsg_source("customer");
        bean.setSign("employer");
        bean.setMsg_type("image_send");
        bean.setMid(mid++);
        bean.setMsg_type(type);
        bean.setContent(text);
        bean.setSendStatus(1);
        bean.set_id(-1);
        mChatAdapter.addNextMyDate(bean);
        // Points sending_bean at the new row so sendMsg queues it in in_flight.
        sending_bean = bean;
    }

    @Override
    public void onSend(ImChatRoomMsgBean chatRoomSend) {
        // Same pattern as the "resend_msg_data" event: the bean is queued once and sent, then the
        // flag is set so its reply continues through send_list.
        is_sendding = false;
        if (!send_list.contains(chatRoomSend)) {
            send_list.add(chatRoomSend);
        }
        reSendMsg(chatRoomSend);
        is_sendding = true;
    }

    /**
     * 发送内容
     *
     * @param s        聊天内容或图片路径
     * @param send_img 1：图片，其他：文本
     * @param is_new   是否为新消息
     */
    private void sendMsg(String s, int send_img, boolean is_new) {
        // Empty input returns before any placeholder or in_flight entry exists, so no reply is
        // awaited.
        if (TextUtils.isEmpty(s)) {
            ToastUtil.show("请输入发送的内容");
            return;
        }
        Map<String, Object> map_content = new HashMap<>();
        if (send_img == 1) {
            // The placeholder is shown before the file is decoded and compressed; the request
            // carries a nested map with type "jpg" and the Base64 data, and its msg_type is
            // "image" while the local row uses "image_send".
            addImageSendding(s, is_new);
            Bitmap compressBitmap = BitmapABase64.compressBitmap(BitmapFactory.decodeFile(s), 1024);
            String base64String = BitmapABase64.bitmapToBase64(compressBitmap);
            Map<String, Object> map_date = new HashMap<>();
            map_date.put("type", "jpg");
            map_date.put("content", base64String);
            map_content.put("content", map_date);
            map_content.put("msg_type", "image");
        } else {
            addLoadingMsg("send_loadding", s, is_new);
            map_content.put("content", s);
            map_content.put("msg_type", "text");
        }
        map_content.put("msg_source", "customer");
        map_content.put("to_sign", "customer");
        // sending_bean was just set by the placeholder step (new message) or by reSendMsg
        // (resend), so the queued bean is the row this request belongs to.
        in_flight.add(sending_bean);
        getPresenter().msg_send(map_content);
    }

    /**
     * 添加图片发送中标志
     */
    private void addImageSendding(String s, boolean is_new) {
        // Image version of addLoadingMsg; new image rows get _id -3 and type "image_send" so
        // reSendMsg later resends them as images.
        if (is_new) {
            ImChatRoomMsgBean bean = new ImChatRoomMsgBean();
            bean.setType("image_send");
            bean.setMsg_source("customer");
            bean.setSign("employer");
            bean.setMsg_type("image_send");
            bean.setContent(s);
            bean.set_id(-3);
            bean.setMid(mid++);
            bean.setSendStatus(1);
            mChatAdapter.addNextMyDate(bean);
            sending_bean = bean;
        } else {
            updateMsg(getMsgByMid(sending_bean.getMid()));
        }
        ekBar.getEtChat().setText("");
        scrollToBottom(true);
    }

    /**
     * 通过mid得到列表中position
     */
    private int getMsgByMid(int mid) {
        // Linear scan returning the first row with this mid, or -1 if none matches.
        List<ImChatRoomMsgBean> list = mChatAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getMid() == mid) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 将该位置的消息重新置为发送中
     */
    private void updateMsg(int p) {
        // Expects p to be a valid row; callers pass the result of getMsgByMid.
        ImChatRoomMsgBean message = mChatAdapter.getData().get(p);
        message.setSendStatus(1);
        mChatAdapter.setData(p, message);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //全屏页面特殊处理
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            boolean isConsume = ekBar.dispatchKeyEventInFullScreen(event);
            return isConsume ? isConsume : super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 滑动到底部
     */
    public void scrollToBottom(final boolean isMust) {
        if (mRecyclerList == null)
            return;
        mRecyclerList.requestLayout();
        // Posted so the scroll runs after the requested layout includes newly added rows; the
        // adapter and list are checked again because the screen may be gone by then.
        mRecyclerList.post(new Runnable() {
            @Override
            public void run() {
                if (mRecyclerList == null || mChatAdapter == null)
                    return;
                if (isMust) {
                    mRecyclerList.scrollToPosition(mChatAdapter.getData().size() - 1);
                } else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerList.getLayoutManager();
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Without isMust the list follows only if the reader was at the end. Example:
                    // 20 rows with row 19 last visible, a message arrives making 21; 19 + 2 = 21,
                    // so it scrolls to row 20.
                    if (lastVisibleItemPosition + 1 == mChatAdapter.getItemCount() ||
                            lastVisibleItemPosition + 2 == mChatAdapter.getItemCount()) {
                        mRecyclerList.scrollToPosition(mChatAdapter.getData().size() - 1);
                    }
                }
            }
        });
    }

    @Override
    public void OnSoftPop(int height) {
        ekBar.OnSoftPop(height);
        ekBar.requestLayout();
        scrollToBottom(true);
    }

    @Override
    public void OnSoftClose() {
        ekBar.OnSoftClose();
        scrollToBottom(true);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_im1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initReceiver.
        unregisterReceiver(networkStateReceiver);
        // Another chat screen started since then keeps its own callback.
        if (ChatRoomSocket.getInstance().mIMsgCallBack == msgCallBack) {
            ChatRoomSocket.getInstance().setIMsgCallBack(null);
        }
    }

    @Override
    public void onFailure(String tag, int errorCode, String message) {
        super.onFailure(tag, errorCode, message);
        if (tag.equals("msg_send")) {
            ToastUtil.show(message);
            // After 10 s, the failed message is marked failed if still sending, and the replay
            // flag is cleared if no other message has been sent since.
            final ImChatRoomMsgBean failed_bean = in_flight.poll();
            new Handler().postDelayed(() -> runOnUiThread(() -> {
                int i = getMsgByMid(failed_bean.getMid());
                if (i >= 0 && failed_bean.getSendStatus() == 1) {
                    failed_bean.setSendStatus(0);
                    mChatAdapter.setData(i, failed_bean);
                }
                if (sending_bean == failed_bean) {
                    is_sendding = false;
                }
            }), 10000);
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected String initTitleContent() {
        return "在线客服";
    }

}
