/*
 * Runs a one-to-one online customer chat screen over a shared socket singleton. On creation it
 * reads the chat partner from the "CHAT_BEAN" intent extra, clears the chat unread count, sends a
 * read command and starts a refresh, whose loadData asks the socket for history. Replies come back
 * as EventBus events on the main thread: history batches are reversed and put ahead of the shown
 * rows, single messages from the partner are appended, and send-enable events update the input bar
 * from shared preferences. Outgoing text is shown as a local row first, then sent through the
 * socket.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.ImChatBean;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.presenter.SplashPresenter;
import com.ralretec.employer.ui.adapter.ChattingListAdapter;
import com.ralretec.employer.util.InviteinTerviewUtil;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.util.keyboard.XhsEmoticonsKeyBoard;
import com.ralretec.employer.util.keyboard.utils.EmoticonsKeyboardUtils;
import com.ralretec.employer.util.keyboard.widget.SoftKeyboardSizeWatchLayout;
import com.ralretec.employer.widget.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Describe:在线客服
 */
@Route(path = "/app/CharIm2")
public class CharIm2Activity extends BaseYsbListActivity<SplashPresenter, ImChatRoomMsgBean> implements SoftKeyboardSizeWatchLayout.OnResizeListener, InviteinTerviewUtil.IonDaySelectListener {

    /**
     * Emoticon input bar filled in by the view binding; its send and function buttons are wired in
     * initEmoticonsKeyBoardBar.
     */
    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    private ChattingListAdapter mChatAdapter;
    /**
     * Set in initView from the intent extra; almost every other method dereferences it, so it must
     * be non-null before anything else runs.
     */
    private ImBean bean;
    /**
     * Suffix for preference keys: user id 7 and partner uid 3 give keys such as "btn_3_7". It is
     * computed once, when the activity is constructed.
     */
    private String uid = "_" + UserUtil.getInstance().getUserId();
    private String tip = "";

    @Override
    public int layoutId() {
        return R.layout.activity_charim;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected String initTitleContent() {
        return "在线客服";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        // Kept in a field because later steps call setFormUser, setNewData and addNextMyDate on
        // this adapter directly.
        mChatAdapter = new ChattingListAdapter();
        return mChatAdapter;
    }

    @Override
    public void initView(Bundle bundle, FrameLayout v) {
        super.initView(bundle, v);
        // If the extra is missing, bean is null and the next line throws.
        bean = (ImBean) this.getIntent().getSerializableExtra("CHAT_BEAN");
        mTitleBar.setTitle(bean.getName());
        mTitleBar.setRightButtonText("投诉");
        mTitleBar.setOnRightButtonClickListener(new TitleBar.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick() {
                IntentManager.intentToPositionCharImComplaintActivity(bean.getUid());
            }
        });

        //红点置为0
        LDateFireFeelNumsBean firefeelBean = FireFeelNumLiveDate.getInstance().getValue();
        // Writing the changed object back through setValue is what notifies observers of the reset
        // count.
        firefeelBean.setChatUnReadNum(0);
        FireFeelNumLiveDate.getInstance().setValue(firefeelBean);

        // A touch on the list moves focus off the input field and hides the soft keyboard;
        // returning false still lets the list scroll.
        mRecyclerList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                KeyboardUtils.hideSoftInput(activity);
                return false;
            }
        });

        initEmoticonsKeyBoardBar();
        enableRefresh(true);
        // Older history is fetched through loadData instead, which requests from the current row
        // count.
        enableLoadMore(false);//取消加载更多
        ekBar.setChatMenuType(2);

        //读消息
        readMsg();
        // The adapter needs the partner before any rows arrive.
        mChatAdapter.setFormUser(bean);

        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ChatImRoomSocket.getInstance().initSocket();
    }

    private void loadMsgList() {
        List<ImChatRoomMsgBean> list = getListData();
        // "start" is the number of rows already shown, so with 20 rows the next request starts at
        // 20. The partner uid goes in unquoted.
        String str = "{\"msg_source\":\"medium\",\"sign\":\"employer\",\"to\":" + bean.getUid() + ",\"to_sign\":\"medium\",\"msg_type\":\"chat_log\",\"content\":{\"start\":" + list.size() + "}}";
        ChatImRoomSocket.getInstance().loadData(str);
    }

    @Override
    public void loadData() {
        super.loadData();
        loadMsgList();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    /**
     *    im_chat_in_list_medium    //接收聊天记录
     *
     *
     *    im_chat_in_item_medium    //接收单条聊天消息
     */
    @Override
    public void onEventMainThread(EventBusParams message) {
        super.onEventMainThread(message);
        if (message.key == "im_chat_in_list_medium") {//聊天记录
            List<ImChatRoomMsgBean> list = getListData();
            List<ImChatBean> data = (List<ImChatBean>) message.object;
            // The batch order is flipped before containsList places the whole batch ahead of the
            // existing rows.
            Collections.reverse(data);
            containsList(list, data);

            onEnd("");
        } else if (message.key == "im_chat_in_item_medium") {//单条聊天内容
            ImChatBean bean_end = (ImChatBean) message.object;

            // Messages whose sender is not the current partner are ignored.
            if (bean_end.getFrom() == bean.getUid()) {
                List<ImChatRoomMsgBean> list = getListData();
                list.add(setItem(bean_end));
                mChatAdapter.setNewData(list);

                scrollToBottom(true);
            }
        } else if (message.key == "im_chat_enable_send") {
            String key = (String) message.object;

            // Only the key built from this partner and this user, such as "btn_3_7", triggers a
            // refresh.
            if (key.equals("btn_" + bean.getUid() + uid))
                refreshBtnEnable(key);
        }
    }

    /**
     * 接口返回的数据转化
     */
    private void containsList(List<ImChatRoomMsgBean> list, List<ImChatBean> data) {
        int num = data.size();
        // Captured before rows are added, so only the first batch jumps to the bottom.
        boolean isFirst = (list.size() == 0) ? true : false;
        List<ImChatRoomMsgBean> list_add = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            list_add.add(setItem(data.get(i)));
        }
        // Existing rows follow the new batch: 10 new over 20 shown gives 30 rows, with the old
        // first row at index 10.
        list_add.addAll(list);
        mChatAdapter.setNewData(list_add);

        if (data.size() > 0)
            linearLayoutManager.scrollToPositionWithOffset(num, list_add.size());
        if (isFirst) scrollToBottom(true);
    }

    /**
     * 检测按钮是否可以点击
     */
    private void refreshBtnEnable(String key) {
        String str = SharePreferenceUtil.getString(context, key, "0");
        String tip = SharePreferenceUtil.getString(context, "msg_" + bean.getUid() + uid, "");
        // The default "0" means sending is allowed when nothing is stored; any other stored value
        // disables the send button.
        boolean flag = str.equals("0") ? true : false;

        ekBar.canSend(flag);
        // The tip from the "msg_" preference is shown only when one is stored.
        if (!tip.equals(""))
            ekBar.showEditTip(tip);
    }

    /**
     * Converts a socket item to a list row marked as sent (status 2). Message type "invite_res"
     * maps to 4, "cert" to 5, and "text" or any other type to 1.
     */
    private ImChatRoomMsgBean setItem(ImChatBean item) {
        ImChatRoomMsgBean bean = new ImChatRoomMsgBean();
        bean.setId(item.get_id());
        bean.setContent(item.getContent());
        bean.setSign("employee");
        bean.setFrom_id(item.getFrom());
        String str = item.getMsg_type();
        int type = 1;
        if (!str.equals("text")) {
            if (str.equals("invite_res"))
                type = 4;
            else if (str.equals("cert"))
                type = 5;
        }
        bean.setMsg_type("" + type);
        bean.setCreated_at(item.getTime());
        bean.setSendStatus(2);
        return bean;
    }

    @Override
    public void onSelect(int year, int month, String symbol) {

    }

    private void initEmoticonsKeyBoardBar() {
        ekBar.addOnResizeListener(this);
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str = ekBar.getEtChat().getText().toString();
                // The current input text goes to sendMsg, which clears the field once the message
                // is sent.
                sendMsg(str);
            }
        });

        ekBar.getViewFuctionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the function panel, then lays out again and scrolls so the newest row
                // stays visible.
                ekBar.fuctionBtnClick();
                ekBar.requestLayout();
                scrollToBottom(true);
            }
        });
    }


    /**
     * 发送聊天消息
     */
    private void sendMsg(String str) {
        // Empty or null input shows a toast and sends nothing.
        if (TextUtils.isEmpty(str)) {
            ToastUtil.show("请输入发送的内容");
            return;
        }
        // The last send state for this partner and user; "fail" marks the new row as failed.
        String state = SharePreferenceUtil.getString(context, "msg_send_" + bean.getUid() + uid, "");

        ImChatRoomMsgBean msg = new ImChatRoomMsgBean();
        // The local id is the current row count, e.g. "20" with 20 rows.
        msg.setId("" + getListData().size());
        msg.setContent(str);
        msg.setSign("medium");
        msg.setFrom_id(UserUtil.getInstance().getUser().getId());
        msg.setMsg_type("1");
        // Seconds since the epoch.
        msg.setCreated_at("" + (TimeUtils.getNowMills() / 1000));
        // 0: 发送失败, 2: 发送成功
        int sendStatus = state.equals("fail") ? 0 : 2;
        // A disconnected socket forces status 0 no matter what the stored state says.
        msg.setSendStatus(!ChatImRoomSocket.getInstance().isConnected() ? 0 : sendStatus);
        mChatAdapter.addNextMyDate(msg);

        // The socket send runs after the row is shown, including when the row was marked failed.
        ChatImRoomSocket.getInstance().sendChatMsg(bean.getUid(), str, "text", "medium", bean.getOrder_id());
        ekBar.getEtChat().setText("");
        scrollToBottom(true);
    }

    /**
     * EditView获得焦点后点击返回键逻辑
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //全屏时按返回键优先隐藏表情菜单
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            // In full screen the bar may use the back key to close its panel; when it does not,
            // normal dispatch follows.
            boolean isConsume = ekBar.dispatchKeyEventInFullScreen(event);
            if (isConsume) {
                return isConsume;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    public void scrollToBottom(boolean f) {
        if (mRecyclerList != null && mChatAdapter != null)
            mRecyclerList.smoothScrollToPosition(mChatAdapter.getData().size());
    }

    @Override
    public void OnSoftPop(int height) {
        // The keyboard height lets the bar size its panel before the list scrolls.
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
    protected void onPause() {
        super.onPause();
        // Sending read again on pause also covers messages that arrived while the screen was open.
        readMsg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 发送已读指令
     */
    private void readMsg() {
        // Same envelope as the history request, but of type "read" and with no content.
        String str = "{\"msg_source\":\"medium\",\"sign\":\"employer\",\"to\":" + bean.getUid() + ",\"to_sign\":\"medium\",\"msg_type\":\"read\"}";
        ChatImRoomSocket.getInstance().loadData(str);
    }
}
