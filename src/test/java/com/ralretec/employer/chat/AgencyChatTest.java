/*
 * Drives the agency chat through the app's own screens on a Robolectric device, with agency
 * messages injected through SocketChat and the results read back from the Store's im_messages and
 * complaints tables. Each test starts from Device.fresh and a logged-in user. The first test goes
 * from the Discover tab to the agency chat and on to its complaint screen. The second test opens
 * the complaint screen directly to check the empty-text case.
 */
package com.ralretec.employer.chat;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.SocketChat;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.CharIm2Activity;
import com.ralretec.employer.ui.activity.CharImComplaintActivity;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AgencyChatTest {
    private Store.User me;

    @Before
    public void setUp() {
        Device.fresh();
        me = Device.login("13800000040");
    }


    /**
     * Reads a table while holding the Store.class monitor, so the read cannot interleave with
     * other code that synchronizes on it.
     */
    private List<JSONObject> table(String name) {
        synchronized (Store.class) {
            return Store.get().table(name);
        }
    }

    /** The chat with an agency shows its history, carries messages both ways, and takes a complaint. */
    @Test
    public void chatWithAgencyAndComplain() {
        // Seeded before the main screen opens, so the message is already waiting when the chat
        // loads its history.
        SocketChat.agencySays(7001, me.id(), "我们有二十人可以派遣");
        MainActivity main = Chats.main();
        Device.tap(main.getWindow().getDecorView(), "发现");
        Device.tap(main.getWindow().getDecorView(), "中介");
        Chats.tapRow(main.getWindow().getDecorView(), "赵敏 众联人力资源有限公司");
        CharIm2Activity chat = Device.follow(CharIm2Activity.class);
        // Layout is redone on every poll because rows that arrive later exist only after the
        // RecyclerView is laid out again.
        Device.waitUntil("the history", () -> {
            Chats.layout(chat.getWindow().getDecorView());
            return Chats.shows(chat, "我们有二十人可以派遣");
        });

        Chats.send(chat, "明天能到岗吗");
        // Two rows: the seeded agency message plus the one just sent, so index 1 is the user's
        // message addressed to peer 7001.
        Device.waitUntil("the message to reach the agency", () -> table("im_messages").size() == 2);
        assertEquals(7001, table("im_messages").get(1).getIntValue("peer"));
        assertEquals("明天能到岗吗", table("im_messages").get(1).getString("content"));
        // This reply comes while the chat is open, so it must show up live rather than from
        // history.
        SocketChat.agencySays(7001, me.id(), "明天八点到厂");
        Device.waitUntil("the agency's answer", () -> {
            Chats.layout(chat.getWindow().getDecorView());
            return Chats.shows(chat, "明天八点到厂");
        });

        Device.tap(chat.getWindow().getDecorView(), "投诉");
        CharImComplaintActivity complaint = Device.follow(CharImComplaintActivity.class);
        ((EditText) complaint.findViewById(R.id.et_applyContent)).setText("派来的人没有到岗");
        Device.tap(complaint.getWindow().getDecorView(), "提交");
        // The screen closing is the sign that submission went through; only then is the complaints
        // table checked.
        Device.waitUntil("the complaint to be filed", complaint::isFinishing);
        JSONObject filed = table("complaints").get(0);
        assertEquals(me.id(), filed.getIntValue("uid"));
        assertEquals(7001, filed.getIntValue("to_uid"));
        assertEquals("派来的人没有到岗", filed.getString("content"));
    }

    /** A complaint without text is not filed, and the screen stays open. */
    @Test
    public void emptyComplaintIsNotFiled() {
        // Opens the complaint screen through the router for peer 7001, skipping the chat entirely.
        IntentManager.intentToPositionCharImComplaintActivity(7001);
        CharImComplaintActivity complaint = Device.follow(CharImComplaintActivity.class);
        Device.tap(complaint.getWindow().getDecorView(), "提交");
        // The toast and the table are checked straight after the tap, without waiting.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(complaint.isFinishing());
        assertTrue(table("complaints").isEmpty());
    }
}
