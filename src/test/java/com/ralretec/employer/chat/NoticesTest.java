/*
 * Tests the Discover tab's notices against the Store's user_messages table, where Chat.notify
 * writes each notice with a type/id extra. Each test logs in a fresh user and seeds notices before
 * MainActivity opens. The tests check the tab badge and list, opening a notice, and deleting one
 * notice or all of them from both the tab and MessageListActivity. notices() holds the Store.class
 * monitor and filters to this user's rows, so rows written for another uid show up only in the raw
 * table count.
 */
package com.ralretec.employer.chat;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Chat;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.MessageListActivity;
import com.ralretec.employer.ui.activity.UpgradeServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {
    private Store.User me;

    @Before
    public void setUp() {
        Device.fresh();
        me = Device.login("13800000067");
    }


    /**
     * The payload a notice carries; in the first test a type 107 notice opens
     * UpgradeServiceActivity when its row is tapped.
     */
    private static JSONObject extra(int type, int id) {
        JSONObject e = new JSONObject();
        e.put("type", type);
        e.put("id", id);
        return e;
    }

    private List<JSONObject> notices() {
        synchronized (Store.class) {
            return Store.get().where("user_messages", n -> n.getIntValue("uid") == me.id());
        }
    }

    private static View root(MainActivity main) {
        return main.getWindow().getDecorView();
    }

    /** The unread notices show on the Discover tab's badge and list; one opens its screen and is read; 清空 clears them; the badge follows. */
    @Test
    public void noticesListOpenTheirScreenAndClear() {
        // Both notices exist before the main screen starts, so the badge is expected to read 2 as
        // soon as it opens.
        Chat.notify(me.id(), "服务即将到期", "您的招聘服务还有3天到期", extra(107, 0));
        Chat.notify(me.id(), "职位审核通过", "您发布的职位已上架", extra(101, 9));
        MainActivity main = Chats.main();
        TextView badge = main.findViewById(R.id.tv_unReadNum);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        Device.tap(root(main), "发现");
        Chats.layout(root(main));
        assertTrue(Chats.shows(main, "服务即将到期"));
        assertTrue(Chats.shows(main, "职位审核通过"));
        Chats.tapRow(root(main), "服务即将到期");
        Device.follow(UpgradeServiceActivity.class);
        // Opening a notice changes its status from "1" to "2"; the other notice stays at "1".
        Device.waitUntil("the notice to be read", () -> "2".equals(notices().get(0).getString("status")));
        assertEquals("1", notices().get(1).getString("status"));
        // The badge goes from 2 to 1 as the opened notice counts as read.
        assertEquals("1", badge.getText().toString());

        // 清空 must remove every notice of this user and hide the badge, not just set it to 0.
        Device.tap(root(main), "清空");
        Device.waitUntil("the notices to be cleared", () -> notices().isEmpty());
        Chats.layout(root(main));
        assertFalse(Chats.shows(main, "职位审核通过"));
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** Only the user's own notices show; 删除 removes just that one; 编辑 opens the notice list, whose 全部删除 removes the rest. */
    @Test
    public void deletingOneNoticeOrAll() {
        Chat.notify(me.id(), "订单已完成", "订单已结算", extra(3, 1));
        Chat.notify(me.id(), "补发工资申请", "有新的补发申请", extra(4, 2));
        // Written for another uid: it must never be listed, and it is what keeps the raw table at
        // one row at the end.
        Chat.notify(me.id() + 1, "别人的通知", "不属于本账号", extra(1, 0));
        MainActivity main = Chats.main();
        Device.tap(root(main), "发现");
        Chats.layout(root(main));
        assertFalse(Chats.shows(main, "别人的通知"));

        // The delete button is looked up inside the laid-out row that shows this title, so only
        // that notice is hit.
        View delete = Chats.row(root(main), "补发工资申请").findViewById(R.id.btn_delete);
        delete.performClick();
        Device.waitUntil("the notice to be deleted", () -> notices().size() == 1);
        assertEquals("订单已完成", notices().get(0).getString("title"));

        Device.tap(root(main), "编辑");
        MessageListActivity list = Device.follow(MessageListActivity.class);
        Chats.layout(list.getWindow().getDecorView());
        assertTrue(Chats.shows(list, "订单已完成"));
        // 全部删除 in the list screen removes the remaining notice of this user.
        Device.tap(list.getWindow().getDecorView(), "全部删除");
        Device.waitUntil("all notices to be deleted", () -> notices().isEmpty());
        Chats.layout(list.getWindow().getDecorView());
        assertFalse(Chats.shows(list, "订单已完成"));
        // The raw table, unfiltered, still holds the other user's notice, so deleting all stays
        // within this account.
        synchronized (Store.class) {
            assertEquals(1, Store.get().table("user_messages").size());
        }
    }

    /** In the notice list, a row's 删除 removes only that row; the other notices stay listed. */
    @Test
    public void deletingOneRowOfTheNoticeListKeepsTheOthers() {
        Chat.notify(me.id(), "订单已完成", "订单已结算", extra(3, 1));
        Chat.notify(me.id(), "补发工资申请", "有新的补发申请", extra(4, 2));
        MainActivity main = Chats.main();
        Device.tap(root(main), "发现");
        Chats.layout(root(main));
        Device.tap(root(main), "编辑");
        MessageListActivity list = Device.follow(MessageListActivity.class);
        View listRoot = list.getWindow().getDecorView();
        Chats.row(listRoot, "补发工资申请").findViewById(R.id.btn_delete).performClick();
        // The list is laid out again on each poll, because the row disappears only once the
        // RecyclerView lays out anew.
        Device.waitUntil("the row to go", () -> {
            Chats.layout(listRoot);
            return !Chats.shows(list, "补发工资申请");
        });
        // The store keeps exactly the notice that was not deleted, matching what is still listed.
        assertEquals(1, notices().size());
        assertTrue(Chats.shows(list, "订单已完成"));
    }
}
