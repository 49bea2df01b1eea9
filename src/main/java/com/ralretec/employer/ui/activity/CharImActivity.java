/*
 * Runs a one-to-one chat screen between the employer and the contact passed in the "CHAT_BEAN"
 * extra. Message history comes from the presenter's recruit_msg_log call, one page at a time, and
 * each page is prepended to ChattingListAdapter. Live messages arrive as "im_chat_in_item"
 * EventBus events and are appended, while outgoing text goes through the ChatImRoomSocket
 * singleton and is also appended locally right away. For type 0 contacts the screen loads
 * invitable positions; picking one sends an invite over the socket and turns the fetched position
 * detail into a local invitation card. Whether sending is allowed comes from the send_check reply
 * and from SharedPreferences keys built from the contact uid and the uid suffix.
 */
package com.ralretec.employer.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ralretec.employer.R;
import com.ralretec.employer.base.BaseYsbListActivity;
import com.ralretec.employer.bean.ChatMsgContentBean;
import com.ralretec.employer.bean.CkeckBean;
import com.ralretec.employer.bean.FireFeelNumLiveDate;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.bean.InterviewBean;
import com.ralretec.employer.bean.LDateFireFeelNumsBean;
import com.ralretec.employer.bean.PositionDetailBean;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.network.framwork.NetWordResult;
import com.ralretec.employer.presenter.ImChatPresenter;
import com.ralretec.employer.ui.adapter.ChattingListAdapter;
import com.ralretec.employer.util.GsonUtil;
import com.ralretec.employer.util.InviteinTerviewUtil;
import com.ralretec.employer.util.SharePreferenceUtil;
import com.ralretec.employer.util.ToastUtil;
import com.ralretec.employer.util.UserUtil;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.util.keyboard.XhsEmoticonsKeyBoard;
import com.ralretec.employer.util.keyboard.utils.EmoticonsKeyboardUtils;
import com.ralretec.employer.util.keyboard.widget.SoftKeyboardSizeWatchLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Route(path = "/app/CharIm")
public class CharImActivity extends BaseYsbListActivity<ImChatPresenter, ImChatRoomMsgBean> implements SoftKeyboardSizeWatchLayout.OnResizeListener, InviteinTerviewUtil.IonDaySelectListener {
    /**
     * Created in getAdapter and holds every shown message; the id of its first item is the paging
     * cursor used by loadMsgList.
     */
    private ChattingListAdapter mChatAdapter;
    private String sendDefaultMsg;

    private ImBean bean;
    /**
     * Suffix that ties preference keys to the logged-in account, e.g. contact uid 12 and user id 7
     * give "btn_12_7" and "msg_12_7".
     */
    private String uid = "_" + UserUtil.getInstance().getUserId();

    @BindView(R.id.ek_bar)
    XhsEmoticonsKeyBoard ekBar;
    /**
     * Server message from the last invite_interviews reply, shown as a toast when the invite menu
     * is used but no positions came back.
     */
    private String tip = "";

    //面试邀请的岗位集合
    private List<InterviewBean> position_list = new ArrayList<>();

    /**
     * Cleared after the first history page arrives, so send_check is requested only once per
     * screen.
     */
    private boolean is_first_load = true;

    @Override
    protected boolean enableEventBus() {
        return true;
    }


    @Override
    public int layoutId() {
        return R.layout.activity_charim;
    }

    @Override
    protected String initTitleContent() {
        return "在线客服";
    }


    /**
     * Formats the local timestamp set on text messages echoed into the list by sendMsg.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public BaseQuickAdapter getAdapter() {
        mChatAdapter = new ChattingListAdapter();
        return mChatAdapter;
    }

    @Override
    public void initView(Bundle savedInstanceState, FrameLayout fl) {
        super.initView(savedInstanceState, fl);
        // The contact must arrive as a Serializable "CHAT_BEAN" extra, because the rest of
        // initView uses it without a null check.
        bean = (ImBean) getIntent().getSerializableExtra("CHAT_BEAN");
        mTitleBar.setTitle(bean.getName());

        // Opening a chat sets the shared unread chat count to zero and publishes it again, so
        // anything observing that value sees it cleared.
        LDateFireFeelNumsBean value = FireFeelNumLiveDate.getInstance().getValue();
        value.setChatUnReadNum(0);
        FireFeelNumLiveDate.getInstance().setValue(value);

        // Touching the list moves focus off the input and hides the keyboard; returning false lets
        // the list still handle the touch and scroll.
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
        //检测是否有消息需要直接发送
        if (!TextUtils.isEmpty(sendDefaultMsg)) {
            // Sends a pre-filled message 500 ms after setup, once the keyboard bar and list are
            // ready.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    sendMsg(sendDefaultMsg);
                }
            }.sendEmptyMessageDelayed(10, 500);
        }
        //初始化上拉刷新状态
        enableLoadMore(false);
        // Type 0 contacts get chat menu type 1 and also trigger a fetch of invitable positions;
        // all other types get menu type 2.
        ekBar.setChatMenuType(bean.getType() == 0 ? 1 : 2);
        if (bean.getType() == 0) {
            getPresenter().inviteInterviews(bean.getUid());
        }
        // Marks messages read, gives the adapter the contact before the first page is requested,
        // then restores the stored send state for this chat.
        readMsg();
        mChatAdapter.setFormUser(bean);
        loadMsgList();
        refreshBtnEnable("btn_" + bean.getUid() + uid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The socket is set up again each time the screen returns to the foreground.
        ChatImRoomSocket.getInstance().initSocket();
    }

    private void loadMsgList() {
        List<ImChatRoomMsgBean> mlists = mChatAdapter.getData();
        // Uses the first item's id as the cursor, or 0 when nothing is loaded; for example, a
        // first item with _id "105" requests recruit_msg_log(105, uid). The id string must be
        // numeric, or Integer.valueOf throws.
        prev_id = mlists.size() > 0 ? Integer.valueOf(mlists.get(0).get_id()) : 0;
        getPresenter().recruit_msg_log(prev_id, bean.getUid());

    }

    private void saveMsgList() {
        String cache = "{\"list\":" + JSON.toJSONString(mChatAdapter.getData()) + "}";
        SharePreferenceUtil.saveString(context, "employer_" + bean.getUid() + uid, cache);
    }

    private int prev_id;

    /**
     * Each base-class load request fetches one more page, using the current first item as the
     * cursor.
     */
    @Override
    public void loadData() {
        super.loadData();
        loadMsgList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    @Override
    public void onFailure(String action, final int code, String msg) {
        super.onFailure(action, code, msg);
        ToastUtil.show(msg);
    }

    @Override
    public void onSuccess(String action, Object t) {
        super.onSuccess(action, t);

        if ("recruitment_info".equals(action)) {
            // Arrives after onSelect calls load_detail, and is turned into a local invitation
            // card.
            PositionDetailBean bean = (PositionDetailBean) t;
            saveInviteMSg(bean);
        } else if ("invite_interviews".equals(action)) {
            // Keeps the reply message as tip and replaces the position list; an empty list makes
            // the invite menu show the tip instead of the dialog.
            NetWordResult<List<InterviewBean>> result = (NetWordResult) t;
            tip = result.getMessage();
            List<InterviewBean> bean = GsonUtil.toList(result.getData(), InterviewBean.class);
            position_list.clear();
            position_list.addAll(bean);
        } else if (action.equals("send_check")) {
            CkeckBean bean = (CkeckBean) t;
            // Status "send_forbid" disables sending, and any other status enables it; the server
            // message goes to the keyboard bar either way.
            ekBar.canSend(!bean.getStatus().equals("send_forbid"), bean.getMsg());
        } else if (action.equals("recruit_msg_log")) {
            // The size is taken before the prepend, so only the first page (list empty before)
            // jumps to the bottom; older pages leave the scroll position alone.
            int start_count = mChatAdapter.getData().size();
            List<ImChatRoomMsgBean> msg = (List<ImChatRoomMsgBean>) t;
            // The page is reversed before being prepended with addPreMyDate.
            Collections.reverse(msg);
            mChatAdapter.addPreMyDate(msg);
            onEnd("");
            mRecyclerList.requestLayout();
            if (start_count == 0) {
                scrollToBottom(true);
            }
            if (is_first_load) {
                is_first_load = false;
                // Runs once, with the cursor used for the first load; since the list starts empty,
                // that is send_check(0, uid).
                getPresenter().send_check(prev_id, bean.getUid());
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    private InviteinTerviewUtil invitDialog;

    @Override
    public void onEventMainThread(EventBusParams event) {
        super.onEventMainThread(event);
        if (event.key.equals("面试邀请")) {
            if (position_list.size() != 0) {
                showInviteInterviewDialog();
            } else {
                ToastUtil.show(tip);
            }
        } else if (event.key.equals("im_chat_in_item")) {
            // Incoming messages from anyone other than this chat's contact are ignored.
            ImChatRoomMsgBean chat = (ImChatRoomMsgBean) event.object;
            if (chat.getFrom() != bean.getUid()) {
                return;
            }
            mChatAdapter.addNextMyDate(chat);
            scrollToBottom(true);
        } else if (event.key.equals("im_chat_enable_send")) {
            // The event carries a "btn_" key; stored state is read again only when the key matches
            // this chat.
            String key = (String) event.object;
            if (key.equals("btn_" + bean.getUid() + uid)) {
                refreshBtnEnable(key);
            }
        }
    }

    //根据本地存储控制发消息的状态，有保存的提示语时显示提示语
    private void refreshBtnEnable(String key) {
        // A missing or "0" value enables sending and any other stored value disables it; a
        // non-empty "msg_" tip is also shown in the input. The local tip shadows the field of the
        // same name.
        String s = SharePreferenceUtil.getString(context, key, "0");
        String tip = SharePreferenceUtil.getString(context, "msg_" + bean.getUid() + uid, "");
        boolean enable = s.equals("0");
        ekBar.canSend(enable);
        if (!tip.equals("")) {
            ekBar.showEditTip(tip);
        }
    }

    /**
     * 显示面试邀请对话框
     */
    private void showInviteInterviewDialog() {
        // A new dialog is built on each request from the current position list, with this activity
        // receiving onSelect.
        invitDialog = new InviteinTerviewUtil(context, position_list, this);
        invitDialog.show();
    }

    private String invite_date;

    @Override
    public void onSelect(int position_id, int interviewId, String date_string) {
        invite_date = date_string;
        ekBar.fuctionBtnClick();
        sendInvite(interviewId);
        getPresenter().load_detail(position_id);
        getPresenter().inviteInterviews(bean.getUid());
    }

    /**
     * 初始化表情控件
     */
    private void initEmoticonsKeyBoardBar() {
        ekBar.addOnResizeListener(this);
        // The send button sends whatever the input currently holds.
        ekBar.getBtnSend().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ekBar.getEtChat().getText().toString();
                sendMsg(content);
            }
        });
        // Toggles the function panel, then lays out again and scrolls so the last message stays
        // visible.
        ekBar.getViewFuctionBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ekBar.fuctionBtnClick();
                ekBar.requestLayout();
                scrollToBottom(true);
            }
        });
    }

    /**
     * 发送消息
     */
    private void sendMsg(String content) {
        // Empty input only shows a toast; nothing is added or sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入发送的内容");
            return;
        }
        ImChatRoomMsgBean msg = new ImChatRoomMsgBean();
        msg.setContent(content);
        msg.setSign("employer");
        msg.setFrom_id(UserUtil.getInstance().getUser().getId());
        msg.setMsg_type("1");
        msg.setTime(TimeUtils.millis2String(TimeUtils.getNowMills(), df));
        // Status 2 when the socket reports connected, otherwise 0; the message is added locally
        // before the socket send in either case.
        msg.setSendStatus(ChatImRoomSocket.getInstance().isConnected() ? 2 : 0);
        mChatAdapter.addNextMyDate(msg);
        // Sent as type "text" to the "employee" role, addressed by the contact uid.
        ChatImRoomSocket.getInstance().sendChatMsg(bean.getUid(), content, "text", "employee", 0);
        ekBar.getEtChat().setText("");
        scrollToBottom(true);

    }

    /**
     * Builds a type "3" card in the list only; the invite itself goes out through sendInvite. The
     * address parts are joined without separators, and created_at is in seconds, e.g.
     * 1700000000123 ms gives "1700000000".
     */
    private void saveInviteMSg(PositionDetailBean bean) {
        ChatMsgContentBean content = new ChatMsgContentBean();
        content.setAddress_info(bean.getCity() + bean.getArea() + bean.getAddress() + bean.getAddress_info());
        content.setTitle(bean.getTitle());
        content.setMin_expect_salary(bean.getMin_expect_salary());
        content.setMax_expect_salary(bean.getMax_expect_salary());
        content.setMeet_date(invite_date);
        content.setStart_time(bean.getStart_time());
        content.setEnd_time(bean.getEnd_time());
        ImChatRoomMsgBean msg = new ImChatRoomMsgBean();
        msg.setContent(new Gson().toJson(content));
        msg.setSign("employer");
        msg.setFrom_id(UserUtil.getInstance().getUser().getId());
        msg.setMsg_type("3");
        msg.setCreated_at(TimeUtils.getNowMills() / 1000 + "");
        msg.setSendStatus(ChatImRoomSocket.getInstance().isConnected() ? 2 : 0);
        mChatAdapter.addNextMyDate(msg);
        ekBar.getEtChat().setText("");
        scrollToBottom(true);

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // In full-screen mode the keyboard widget handles the key event first, and the activity
        // handles it only if the widget does not.
        if (EmoticonsKeyboardUtils.isFullScreen(this)) {
            boolean isConsume = ekBar.dispatchKeyEventInFullScreen(event);
            return isConsume ? isConsume : super.dispatchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Scrolls to the last index of the adapter data when both the list and the adapter exist.
     */
    public void scrollToBottom(boolean smooth) {
        if (mRecyclerList != null && mChatAdapter != null) {
            mRecyclerList.scrollToPosition(mChatAdapter.getData().size() - 1);
        }
    }


    /**
     * Keyboard show and hide callbacks resize the emoticon bar and keep the newest message
     * visible.
     */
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
    protected void onPause() {
        super.onPause();
        // Marks messages read again when leaving, so messages that arrived while the screen was
        // open count as read.
        readMsg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void readMsg() {
        // Read receipt JSON with the contact uid written as a bare number, e.g. uid 12 gives
        // "to":12.
        String data = "{\"msg_source\":\"recruit\",\"sign\":\"employer\",\"to\":" + bean.getUid() + ",\"to_sign\":\"employee\",\"msg_type\":\"read\"}";
        ChatImRoomSocket.getInstance().loadData(data);
    }

    private void sendInvite(int interviewId) {
        // Invite JSON carries the interview id as a string inside content, e.g. 34 gives
        // "id":"34".
        String data = "{\"msg_source\":\"recruit\",\"sign\":\"employer\",\"to\":" + bean.getUid() + ",\"to_sign\":\"employee\",\"msg_type\":\"invite\",\"content\":{\"action\":\"invite\",\"id\":\"" + interviewId + "\"}}";
        ChatImRoomSocket.getInstance().loadData(data);
    }
}
