/*
 * Tests the customer-service chat on a Robolectric device against the Store's cs_messages table,
 * where agent replies are written by Chat.agentReplies. Each test logs in a fresh user. open()
 * brings up MainActivity first, so both sockets are connected, and then routes to ChatActivity.
 * The tests check unread counts, delivery order, clearing and the in-app banner by polling the
 * store and re-laying out the list.
 */
package com.ralretec.employer.chat;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Chat;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ImChatRoomMsgBean;
import com.ralretec.employer.ui.activity.ChatActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.adapter.ChattingListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {
    private Store.User me;

    @Before
    public void setUp() {
        Device.fresh();
        me = Device.login("13800000062");
    }


    /**
     * Only this user's rows, in table order, so get(1) is the second message stored for them.
     */
    private List<JSONObject> messages() {
        synchronized (Store.class) {
            return Store.get().where("cs_messages", m -> m.getIntValue("uid") == me.id());
        }
    }

    /**
     * Counts rows with is_read 0; one unanswered agent reply gives 1.
     */
    private long unread() {
        return messages().stream().filter(m -> m.getIntValue("is_read") == 0).count();
    }

    /**
     * Chats.main must come first: it waits for both sockets to connect before the chat screen is
     * started.
     */
    private ChatActivity open() {
        Chats.main();
        IntentManager.intentToChatActivity();
        return Device.follow(ChatActivity.class);
    }

    /** The service desk's answer waits unread, shows when the chat opens, and the user's message gets a live reply. */
    @Test
    public void customerServiceAnswersAndReadingClearsTheUnread() {
        Chat.agentReplies(me.id(), "您好，请问有什么可以帮您");
        assertEquals(1, unread());
        ChatActivity chat = open();
        Device.waitUntil("the history", () -> {
            Chats.layout(chat.getWindow().getDecorView());
            return Chats.shows(chat, "您好，请问有什么可以帮您");
        });
        // Opening the chat must mark the waiting reply as read in the store, not only on screen.
        Device.waitUntil("reading to clear the unread", () -> unread() == 0);

        Chats.send(chat, "怎么注销账号");
        // Two rows are expected: the earlier agent reply and this message. Its sign "employer"
        // marks which side sent it.
        Device.waitUntil("the message to reach the desk", () -> messages().size() == 2);
        assertEquals("employer", messages().get(1).getString("sign"));
        assertEquals("怎么注销账号", messages().get(1).getString("content"));

        Chat.agentReplies(me.id(), "请在设置里申请注销");
        Device.waitUntil("the live answer", () -> {
            Chats.layout(chat.getWindow().getDecorView());
            return Chats.shows(chat, "请在设置里申请注销");
        });
        // A reply that arrives while the chat is open must also end up read, leaving unread at 0.
        Device.waitUntil("the open chat to read it", () -> unread() == 0);
        assertTrue(Chats.shows(chat, "怎么注销账号"));
    }

    /** Two messages sent before the first is answered each end delivered in their own row. */
    @Test
    public void twoMessagesSentBeforeTheFirstReplyAreBothDelivered() {
        ChatActivity chat = open();
        // No settle between the two sends, so the second goes out before anything answers the
        // first.
        for (String text : new String[]{"第一条", "第二条"}) {
            Chats.keyboard(chat).getEtChat().setText(text);
            Chats.keyboard(chat).getBtnSend().performClick();
        }
        Device.waitUntil("both to reach the desk", () -> messages().size() == 2);
        // Both rows must reach send status 2, in the order sent; a lost, duplicated or reordered
        // row fails the comparison.
        Device.waitUntil("both rows delivered", () -> {
            List<String> rows = new java.util.ArrayList<>();
            for (ImChatRoomMsgBean m : ((ChattingListAdapter) chat.mRecyclerList.getAdapter()).getData()) {
                rows.add(m.getContent() + ":" + m.getSendStatus());
            }
            return rows.equals(java.util.Arrays.asList("第一条:2", "第二条:2"));
        });
    }

    /** An empty message is not sent; 清空消息 deletes the conversation on the server and on the screen. */
    @Test
    public void emptyMessageIsNotSentAndClearingEmptiesTheChat() {
        Chat.agentReplies(me.id(), "您好，请问有什么可以帮您");
        ChatActivity chat = open();
        // An empty send must leave the store with just the one agent reply.
        Chats.send(chat, "");
        assertEquals("请输入发送的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(1, messages().size());

        Device.tap(chat.getWindow().getDecorView(), "清空消息");
        // Both the emptied store and the success toast are required, so a toast alone does not
        // pass.
        Device.waitUntil("the chat to be cleared", () -> messages().isEmpty() && "清空消息成功".equals(ShadowToast.getTextOfLatestToast()));
        Chats.layout(chat.getWindow().getDecorView());
        assertTrue(!Chats.shows(chat, "您好，请问有什么可以帮您"));
    }

    /** A desk message arriving while another screen is open shows the banner, which opens the chat. */
    @Test
    public void aDeskMessageOnAnotherScreenShowsTheBanner() {
        MainActivity main = Chats.main();
        View banner = main.findViewById(R.id.vg_msgNotication);
        // The banner starts hidden, so any visibility afterwards comes from the incoming desk
        // message.
        assertEquals(View.GONE, banner.getVisibility());
        Chat.agentReplies(me.id(), "您的问题已处理");
        Device.waitUntil("the banner", () -> banner.getVisibility() == View.VISIBLE);
        banner.performClick();
        Device.follow(ChatActivity.class);
    }
}
