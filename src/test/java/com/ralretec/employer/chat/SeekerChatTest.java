/*
 * Robolectric tests that drive the employer's chat with job seekers from end to end. Each test
 * starts from a fresh device logged in as one employer and opens a CharImActivity, either through
 * the Discover tab or directly through IntentManager. It then acts through the chat's keyboard and
 * function panel and checks both the screen and the rows the Store keeps in im_messages and
 * interviews. Seeker replies are injected with SocketChat.seekerSays, and checks wait with
 * Device.waitUntil because sends and replies land after the triggering call returns.
 */
package com.ralretec.employer.chat;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Chat;
import com.ralretec.employer.backend.SocketChat;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.ui.activity.CharImActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.view.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SeekerChatTest {
    /**
     * The employer logged in by setUp; messages() filters on its id, so it must be set before any
     * helper here runs.
     */
    private Store.User me;

    @Before
    public void setUp() {
        Device.fresh();
        // Logging in before any screen opens means Main and every chat screen start out signed in.
        me = Device.login("13800000035");
    }


    /**
     * Messages between this employer and one seeker, in the order the Store keeps them; the tests
     * read index 0 as the earliest, so after the seeker's opener and the employer's answer, get(1)
     * is the answer.
     */
    private List<JSONObject> messages(int seeker) {
        // The query runs under the Store.class monitor, the same lock these tests take around
        // their other Store reads.
        synchronized (Store.class) {
            return Store.get().where("im_messages", m -> m.getIntValue("employer") == me.id() && m.getIntValue("peer") == seeker);
        }
    }

    /**
     * Opens a chat as the app's router does, with the seeker's id, display name and an empty third
     * field, then lays the screen out so its views have sizes before the Chats helpers search them
     * for text.
     */
    private CharImActivity openChat(int seeker, String name) {
        IntentManager.intentToCharImActivity(new ImBean(seeker, name, ""));
        CharImActivity chat = Device.follow(CharImActivity.class);
        Chats.layout(chat.getWindow().getDecorView());
        return chat;
    }

    /** From the Discover tab's job-seeker list, a message reaches the seeker and the seeker's answer shows in the chat. */
    @Test
    public void messageToJobSeekerGoesOutAndTheReplyShows() {
        // The opener is stored before Main starts, so the seeker list and the chat both have a
        // conversation to show.
        SocketChat.seekerSays(5001, me.id(), "老板您好，还招人吗");
        MainActivity main = Chats.main();
        Device.tap(main.getWindow().getDecorView(), "发现");
        Device.tap(main.getWindow().getDecorView(), "求职者");
        // The row is found by the label the list renders: name, gender and age together.
        Chats.tapRow(main.getWindow().getDecorView(), "张伟 男 34岁");
        CharImActivity chat = Device.follow(CharImActivity.class);
        Chats.layout(chat.getWindow().getDecorView());
        assertTrue(Chats.shows(chat, "老板您好，还招人吗"));

        Chats.send(chat, "还招，明天来面试吧");
        // Two messages: the seeker's opener and this one; the send completes asynchronously, hence
        // the wait.
        Device.waitUntil("the message to reach the seeker", () -> messages(5001).size() == 2);
        assertEquals("还招，明天来面试吧", messages(5001).get(1).getString("content"));
        assertEquals(me.id(), messages(5001).get(1).getIntValue("from"));

        SocketChat.seekerSays(5001, me.id(), "好的，明天上午到");
        // Layout is redone on each poll because the reply arrives after the chat was laid out and
        // its new row must be measured before Chats.shows can see it.
        Device.waitUntil("the reply to show", () -> {
            Chats.layout(chat.getWindow().getDecorView());
            return Chats.shows(chat, "好的，明天上午到");
        });
    }

    /** An interview invitation for a posted position's session is sent from the chat and shown as a card. */
    @Test
    public void interviewInvitationIsSentFromTheChat() {
        Calendar day = Calendar.getInstance();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        // A position dated today gives the invitation dialog a position to offer and the calendar
        // a day to pick.
        JSONObject position = Chat.addPosition(me.id(), "包装工", today);
        Chats.main();
        CharImActivity chat = openChat(5002, "李娜");

        Chats.function(chat, "面试邀请");
        Dialog dialog = Device.dialog();
        assertTrue(Device.texts(dialog.getWindow().getDecorView()).contains("包装工"));
        // Positions sit side by side, each row as wide as its title.
        RecyclerView positions = dialog.findViewById(R.id.recyclerview);
        Chats.layout(positions);
        // A first row narrower than its list shows rows take the width of their content rather
        // than the whole list.
        assertTrue(positions.getChildAt(0).getWidth() < positions.getWidth());
        tapDay(dialog, day);
        Device.tap(dialog.getWindow().getDecorView(), "确定");

        Device.waitUntil("the invitation to be stored", () -> {
            synchronized (Store.class) {
                return !Store.get().where("interviews", i -> i.getIntValue("uid") == 5002).isEmpty();
            }
        });
        // The first interview row is the one the wait above found for seeker 5002, since this test
        // stores no other.
        JSONObject interview = Store.get().table("interviews").get(0);
        assertEquals(position.getIntValue("id"), interview.getIntValue("recruitment_id"));
        assertEquals(today, interview.getString("meet_date"));
        // The invitation also goes out as the conversation's first message, typed "invite".
        assertEquals("invite", messages(5002).get(0).getString("msg_type"));
        Device.waitUntil("the invitation card", () -> {
            Chats.layout(chat.getWindow().getDecorView());
            // The salary range 5000~7000 is never typed here, so the card takes it from the
            // position Chat.addPosition stored.
            return Chats.shows(chat, "面试岗位:包装工(5000~7000)");
        });
        assertTrue(Chats.shows(chat, "面试时间:" + today + " 09:00-18:00"));
    }

    /** An empty message is not sent; before the seeker answers only the opening message goes out; no open position, no invitation. */
    @Test
    public void emptyMessagesAndMessagesBeforeTheSeekersAnswerAreNotSent() {
        Chats.main();
        CharImActivity chat = openChat(5003, "王强");
        // An empty send only shows a toast; nothing reaches the message table.
        Chats.send(chat, "");
        assertEquals("请输入发送的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(messages(5003).isEmpty());

        Chats.send(chat, "您好，看到您想找保安的工作");
        // After an opener to a seeker who has not answered, the send button turns disabled; the
        // wait polls because that check follows the send.
        Device.waitUntil("sending to stop until the seeker answers", () -> !Chats.keyboard(chat).getBtnSend().isEnabled());
        assertEquals(1, messages(5003).size());

        // A second screen for the same seeker starts locked as well, with the hint explaining why,
        // so the lock follows the stored conversation, not the first screen's state.
        CharImActivity again = openChat(5003, "王强");
        Device.waitUntil("the send check", () -> !Chats.keyboard(again).getBtnSend().isEnabled());
        assertEquals("对方回复后才能继续发送", Chats.keyboard(again).getEtChat().getHint().toString());

        // No position was added in this test, so the invitation is refused with a toast instead of
        // a dialog.
        Chats.function(again, "面试邀请");
        assertEquals("暂无可邀请面试的职位", ShadowToast.getTextOfLatestToast());

        SocketChat.seekerSays(5003, me.id(), "可以，什么时候面试");
        // The seeker's answer re-enables sending on the open screen; three messages then exist:
        // opener, answer and this one.
        Device.waitUntil("sending to open again", () -> Chats.keyboard(again).getBtnSend().isEnabled());
        Chats.send(again, "明天上午九点");
        Device.waitUntil("the message to go out", () -> messages(5003).size() == 3);
    }

    /**
     * Clicks the invitation calendar's cell for the given day. Calendar months count from 0 while
     * Day months count from 1, so March is Calendar.MONTH 2 and Day month 3, hence the +1; only
     * cells whose type is 0 can match.
     */
    private static void tapDay(Dialog dialog, Calendar day) {
        RecyclerView cells = dialog.findViewById(R.id.calendarview).findViewById(R.id.recycler);
        Chats.layout(dialog.getWindow().getDecorView());
        // The adapter's data is searched rather than the child views; the layout above must have
        // bound the matching position, or the holder lookup below finds nothing.
        List<?> days = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cells.getAdapter()).getData();
        for (int i = 0; i < days.size(); i++) {
            CalendarView.Day d = (CalendarView.Day) days.get(i);
            if (d.getType() == 0 && d.getYear() == day.get(Calendar.YEAR) && d.getMonth() == day.get(Calendar.MONTH) + 1
                    && d.getDay() == day.get(Calendar.DAY_OF_MONTH)) {
                View cell = cells.findViewHolderForAdapterPosition(i).itemView;
                cell.performClick();
                // Settling lets the click's effects run before the dialog's 确定 is tapped.
                Device.settle();
                return;
            }
        }
        // Reached when no cell of that type carries the date.
        throw new AssertionError("no cell for " + day.getTime());
    }
}
