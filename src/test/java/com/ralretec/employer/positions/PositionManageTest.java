/*
 * Tests the position list under a service plan, and what opening a position does with and without
 * one, through the app's screens and the in-process store. The first test enters the management
 * list from the Me tab and opens a position. It then refreshes until the day's quota is spent and
 * closes the position, checking is_open and the refreshes table. The second test starts without a
 * plan, then grants one with a single slot and fills it. It walks the purchase, quota-full and
 * upgrade paths, and ages the plan by editing its stored end time. row and collect find a list row
 * by its text across every RecyclerView on screen.
 */
package com.ralretec.employer.positions;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OpenServiceActivity;
import com.ralretec.employer.ui.activity.PositionManagerActivity;
import com.ralretec.employer.ui.activity.PositionReleaseActivity;
import com.ralretec.employer.ui.activity.UpgradeServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Listing and managing my positions under the service plan. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class PositionManageTest {
    /**
     * Made fresh in setUp; each test decides whether and when it gets a plan.
     */
    private Store.User boss;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Boss.certifiedCompany("13800000001");
    }

    @Test
    public void withAPlanAPositionOpensRefreshesUsingTheQuotaAndCloses() {
        // One open slot and one refresh for today, as the dialogs below confirm.
        Boss.grantPlan(boss, 1, 1);
        int id = Boss.position(boss, "招聘普工10名", Boss.tag(1, "普工"), true);
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "我的");
        Screen.tap(Screen.root(main), R.id.img_position_management);
        PositionManagerActivity list = Device.follow(PositionManagerActivity.class);
        Device.waitUntil("the position", () -> Device.texts(list).containsAll(List.of("招聘普工10名", "已审核")));

        // The row is looked up again before each action, matching by text among the rows currently
        // shown, instead of reusing an earlier view.
        Screen.click(row(list, "招聘普工10名").findViewById(R.id.img_swich));
        Screen.tap(Screen.dialog(), "我要开启");
        Device.waitUntil("opened", () -> Device.texts(list).contains("报名中"));
        // is_open 1 in the store goes with the 报名中 label.
        assertEquals(1, Store.get().find("positions", id).getIntValue("is_open"));

        // The first refresh uses the single refresh for the day and the second is refused. The
        // refreshes table then holds one row, so a refused refresh stores nothing.
        Screen.tap(row(list, "招聘普工10名"), "刷新");
        assertTrue(Device.texts(Screen.dialog()).contains("刷新招聘信息可将你的招聘信息置顶，你当 前套餐今日剩余刷新次数：1次"));
        Screen.tap(Screen.dialog(), "确定刷新");
        Device.waitUntil("refreshed", () -> "刷新成功".equals(Screen.toast()));
        Screen.tap(row(list, "招聘普工10名"), "刷新");
        assertTrue(Device.texts(Screen.dialog()).contains("刷新失败"));
        Screen.tap(Screen.dialog(), "我知道了");
        assertEquals(1, Store.get().table("refreshes").size());

        // Closing an open position needs no confirm dialog, unlike opening.
        Screen.click(row(list, "招聘普工10名").findViewById(R.id.img_swich));
        Device.waitUntil("closed", () -> Device.texts(list).contains("待上架"));
        assertEquals(0, Store.get().find("positions", id).getIntValue("is_open"));
    }

    @Test
    public void withoutAPlanOrBeyondItsQuotaOpeningLeadsToPurchaseOrUpgrade() {
        // Without a plan, position management starts the purchase screen showing 未开通 instead of
        // the list.
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "我的");
        Screen.tap(Screen.root(main), R.id.img_position_management);
        OpenServiceActivity open = Device.follow(OpenServiceActivity.class);
        Device.waitUntil("a plan to buy", () -> Device.texts(open).containsAll(List.of("未开通", "立即购买")));

        // Kept so the plan's end time can be pushed into the past later in this test.
        JSONObject plan = Boss.grantPlan(boss, 1, 1);
        int first = Boss.position(boss, "招聘普工10名", Boss.tag(1, "普工"), true);
        Boss.position(boss, "招聘仓管2名", Boss.tag(1, "仓管"), true);
        // Opens one position through the backend, filling the only slot before the app tries the
        // second.
        Boss.call("POST", "/employer/v1/recruitment/open", new JSONObject().fluentPut("id", first));
        Screen.tap(Screen.root(main), "首页");
        Screen.tap(Screen.root(main), "长期工");
        Device.waitUntil("the list", () -> Device.texts(main).contains("招聘仓管2名"));
        // Opening the second position gives a quota-full toast and then starts
        // PositionReleaseActivity, which follow asserts.
        Screen.click(row(main, "招聘仓管2名").findViewById(R.id.img_swich));
        Screen.tap(Screen.dialog(), "我要开启");
        Device.waitUntil("the quota is full", () -> "可上架职位数已满".equals(Screen.toast()));
        Device.follow(PositionReleaseActivity.class);

        // Sets an end date in the past while holding the Store.class lock, as ScreensTest also
        // does before editing a stored row.
        synchronized (Store.class) {
            plan.put("end_time", "2000-01-01");
        }
        Screen.tap(Screen.root(main), "长期工");
        // The counter reads open positions over allowed slots: one is still open, and the expired
        // plan allows 0; after closing it reads 0/0.
        Device.waitUntil("the expired plan", () -> Device.texts(main).contains("1/0"));
        Screen.click(row(main, "招聘普工10名").findViewById(R.id.img_swich));
        Device.waitUntil("closed", () -> Device.texts(main).contains("0/0"));
        // With no slots left, opening shows the dialog suggesting closing others or upgrading, and
        // 升级 starts UpgradeServiceActivity.
        Screen.click(row(main, "招聘普工10名").findViewById(R.id.img_swich));
        assertTrue(Device.texts(Screen.dialog()).contains("你可上架职位数已满，建议关闭其他上架职 位或者升级套餐获取更多上架数"));
        Screen.tap(Screen.dialog(), "升级");
        Device.follow(UpgradeServiceActivity.class);
    }

    /** The list row showing this title. */
    static View row(Activity screen, String title) {
        // Gathers every RecyclerView under the window and returns the first shown child whose
        // texts include the title. Only attached children are searched, so a row scrolled out of a
        // list is not found.
        List<RecyclerView> lists = new ArrayList<>();
        collect(Screen.root(screen), lists);
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // isShown excludes rows under hidden views, so a list that is attached but not
                // visible cannot supply the match.
                if (row.isShown() && Device.texts(row).contains(title)) return row;
            }
        }
        throw new AssertionError("no row for " + title);
    }

    /**
     * Depth-first walk that adds each RecyclerView and still descends into it, so nested lists are
     * collected too.
     */
    private static void collect(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
