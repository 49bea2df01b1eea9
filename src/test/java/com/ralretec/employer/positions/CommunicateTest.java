/*
 * Robolectric tests of the screen listing who viewed a position, its group message and the boss's
 * quick phrases, run against the in-process backend. setUp opens two positions and records seekers
 * 5002 and 5004 viewing the first and 5003 the second, so the first position's list must not show
 * the other position's viewer. The viewers helper reaches the list from the position's detail, the
 * phrases screen opens from that list, and each change is checked both on screen and in the
 * store's common_terms or im_messages table.
 */
package com.ralretec.employer.positions;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Positions;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.CommonWordsListActivity;
import com.ralretec.employer.ui.activity.CommunicateListActivity;
import com.ralretec.employer.ui.activity.PositionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Who viewed a position, and the boss's quick phrases. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class CommunicateTest {
    @Before
    public void setUp() {
        Device.fresh();
        Store.User boss = Boss.certifiedCompany("13800000001");
        // Two positions are opened below, so the plan allows two at once.
        Boss.grantPlan(boss, 2, 1);
        int id = Boss.position(boss, "招聘普工10名", Boss.tag(1, "普工"), true);
        int other = Boss.position(boss, "招聘仓管2名", Boss.tag(1, "仓管"), true);
        Boss.call("POST", "/employer/v1/recruitment/open", new JSONObject().fluentPut("id", id));
        Boss.call("POST", "/employer/v1/recruitment/open", new JSONObject().fluentPut("id", other));
        // Views of the first position come from 5002 and 5004; 5003 views only the other one.
        Positions.seekerViews(id, 5002);
        Positions.seekerViews(id, 5004);
        Positions.seekerViews(other, 5003);
    }

    @Test
    public void listsWhoViewedThePositionAndKeepsQuickPhrases() {
        // 王强 viewed only the other position, so his absence shows the list is limited to this one.
        CommunicateListActivity viewers = viewers("李娜", "赵敏", "(5002|女)", "浏览岗位：招聘普工10名");
        assertFalse(Device.texts(viewers).contains("王强"));

        // On the viewers list tv_manage opens the quick-phrase screen.
        Screen.tap(Screen.root(viewers), R.id.tv_manage);
        CommonWordsListActivity phrases = Device.follow(CommonWordsListActivity.class);
        // The root is taken once and reused for the add, edit and delete taps on the same screen.
        View screen = Screen.root(phrases);
        Screen.tap(screen, "添加常用语");
        Screen.type(Screen.dialog(), R.id.et_content, "您好，这个岗位还在招人，欢迎来面试");
        Screen.tap(Screen.dialog(), R.id.d_tv_sure);
        Device.waitUntil("added", () -> Device.texts(phrases).contains("您好，这个岗位还在招人，欢迎来面试"));

        Screen.tap(screen, "编辑");
        Screen.type(Screen.dialog(), R.id.et_content, "您好，周一和周三可来面试");
        Screen.tap(Screen.dialog(), R.id.d_tv_sure);
        Device.waitUntil("edited", () -> Device.texts(phrases).contains("您好，周一和周三可来面试"));
        // Editing replaces the content of the single stored phrase rather than adding a second
        // one.
        assertEquals("您好，周一和周三可来面试", Store.get().table("common_terms").get(0).getString("content"));

        Screen.tap(screen, "删除");
        // The delete button opens a confirm dialog whose button is also labelled 删除.
        Screen.tap(Screen.dialog(), "删除");
        Device.waitUntil("deleted", () -> !Device.texts(phrases).contains("您好，周一和周三可来面试"));
        assertTrue(Store.get().table("common_terms").isEmpty());
    }

    @Test
    public void aGroupMessageGoesToEveryTickedViewer() {
        // 批量群发 turns on group mode, where each row shows a check box.
        CommunicateListActivity viewers = viewers("李娜", "赵敏");
        Screen.tap(Screen.root(viewers), "批量群发");
        RecyclerView rows = viewers.findViewById(R.id.base_recycler_view);
        // Ticks every row that is laid out, here the two viewers.
        for (int i = 0; i < rows.getChildCount(); i++) Screen.tap(rows.getChildAt(i), R.id.img_check);
        // In group mode tv_manage opens the message dialog instead of the phrase screen.
        Screen.tap(Screen.root(viewers), R.id.tv_manage);
        Screen.type(Screen.dialog(), R.id.et_content, "您好，欢迎来面试");
        Screen.tap(Screen.dialog(), R.id.tv_ok);
        assertEquals("发送成功", Screen.toast());
        // Reads the messages under the same Store.class lock the set-up code takes for its writes,
        // and waits for exactly one message per ticked viewer.
        Device.waitUntil("both messages", () -> {
            synchronized (Store.class) {
                return Store.get().where("im_messages", m -> "您好，欢迎来面试".equals(m.getString("content"))).size() == 2;
            }
        });
    }

    /**
     * A phrase of spaces is refused by the app's dialog, and the server refuses a blank phrase
     * with the same message.
     */
    @Test
    public void anEmptyPhraseIsRefused() {
        PositionDetailActivity detail = PositionDetailTest.open("招聘普工10名");
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("报名中"));
        Screen.tap(Screen.root(detail), R.id.tv_communicate);
        CommunicateListActivity viewers = Device.follow(CommunicateListActivity.class);
        Screen.tap(Screen.root(viewers), R.id.tv_manage);
        CommonWordsListActivity phrases = Device.follow(CommonWordsListActivity.class);
        Screen.tap(Screen.root(phrases), "添加常用语");
        Screen.type(Screen.dialog(), R.id.et_content, "   ");
        Screen.tap(Screen.dialog(), R.id.d_tv_sure);
        assertEquals("内容不能为空", Screen.toast());
        try {
            Boss.call("POST", "/employer/v1/common-terms/add", new JSONObject().fluentPut("words", " "));
            throw new AssertionError("the server took an empty phrase");
        } catch (IllegalStateException expected) {
            assertEquals("/employer/v1/common-terms/add: 内容不能为空", expected.getMessage());
        }
        // Neither the app nor the direct call stored a row.
        assertTrue(Store.get().table("common_terms").isEmpty());
    }

    /** Opens the position's viewers list from its detail and waits until it shows these texts. */
    private static CommunicateListActivity viewers(String... shown) {
        PositionDetailActivity detail = PositionDetailTest.open("招聘普工10名");
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("报名中"));
        Screen.tap(Screen.root(detail), R.id.tv_communicate);
        CommunicateListActivity viewers = Device.follow(CommunicateListActivity.class);
        Device.waitUntil("the viewers", () -> Device.texts(viewers).containsAll(List.of(shown)));
        return viewers;
    }
}
