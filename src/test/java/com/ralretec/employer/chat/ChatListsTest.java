package com.ralretec.employer.chat;

import com.ralretec.employer.Device;
import com.ralretec.employer.backend.SocketChat;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatListsTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /** The Discover tab lists the chats with job seekers and with agencies, each under its own tab. */
    @Test
    public void discoverTabListsChatsWithJobSeekersAndAgencies() {
        Store.User me = Device.login("13800000068");
        SocketChat.seekerSays(5001, me.id(), "老板您好，还招人吗");
        SocketChat.agencySays(7001, me.id(), "我们有二十人可以派遣");
        MainActivity main = Chats.main();
        // The 发现 badge counts both lists' unread chats; opening one drops their part.
        android.widget.TextView badge = main.findViewById(com.ralretec.employer.R.id.tv_unReadNum);
        Device.waitUntil("the badge", () -> badge.isShown() && "2".contentEquals(badge.getText()));
        assertTrue(badge.getParent() == main.findViewById(com.ralretec.employer.R.id.tab_change_discover).getParent());
        Device.click(badge);   // a tap on the number opens 发现 as a tap on the tab does
        assertTrue(((android.widget.RadioButton) main.findViewById(com.ralretec.employer.R.id.tab_change_discover)).isChecked());
        Device.tap(main.getWindow().getDecorView(), "求职者");
        Chats.layout(main.getWindow().getDecorView());
        assertTrue(Chats.shows(main, "老板您好，还招人吗"));
        assertFalse(Chats.shows(main, "我们有二十人可以派遣"));
        Device.tap(main.getWindow().getDecorView(), "中介");
        Chats.layout(main.getWindow().getDecorView());
        assertTrue(Chats.shows(main, "我们有二十人可以派遣"));
        Chats.tapRow(main.getWindow().getDecorView(), "我们有二十人可以派遣");
        Device.follow(com.ralretec.employer.ui.activity.CharIm2Activity.class);
        assertFalse(badge.isShown());
    }
}
