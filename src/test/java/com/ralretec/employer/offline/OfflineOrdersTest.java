/*
 * Robolectric tests for the employer's offline orders: the Main list with its status tabs and
 * calendar, the history screen, and the detail screen with sharing, route, worker actions, pausing
 * and cancelling, plus the server rules behind them. Orders are created through Boss.call on the
 * publish endpoint rather than the screens, then found in the Store's offline_orders table by
 * mission id; one test also edits a Store row directly to move an order into the past. Screens are
 * driven by tapping labelled views, and list contents are read from fragment adapters and
 * RecyclerView children through small view-tree helpers. setUp seeds a certified boss and one
 * default work site that every posted order uses.
 */
package com.ralretec.employer.offline;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.OfflineOrders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.positions.Boss;
import com.ralretec.employer.positions.Screen;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderOffLineDetailActivity;
import com.ralretec.employer.ui.activity.OrderOffLineHistoryActivity;
import com.ralretec.employer.ui.activity.OrderTrajectoryActivity;
import com.ralretec.employer.ui.adapter.ViewPagerAdapter;
import com.ralretec.employer.ui.fragment.OrderOfflinListFragment;
import com.ralretec.employer.bean.OffLineOrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Browsing, inspecting and managing offline orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class OfflineOrdersTest {
    /**
     * Filled by setUp; site is the work_sites row the Store insert returned, and its "id" becomes
     * each posted order's address_id.
     */
    private Store.User boss;
    private JSONObject site;

    @Before
    public void setUp() {
        Device.fresh();
        // The boss comes first because the site row needs the user's id.
        boss = boss();
        site = site(boss);
    }

    /** A boss whose person and company certification passed, logged in. */
    static Store.User boss() {
        // Adds a companies row marked certified (certification_c_status 1) for the user;
        // JSONObject(true) keeps keys in insertion order.
        Store.User u = Boss.certified("13800000001");
        JSONObject company = new JSONObject(true);
        company.put("uid", u.id());
        company.put("name", "深圳市测试实业有限公司");
        company.put("certification_c_status", 1);
        company.put("has_notice", 1);
        // Store writes here take the Store.class lock, as the other Store changes in these tests
        // do.
        synchronized (Store.class) {
            Store.get().insert("companies", company);
        }
        return u;
    }

    /** The boss's default work site, as the site screen saves it. */
    static JSONObject site(Store.User u) {
        // One default, undeleted site with one picture, so screens that load the boss's default
        // site find this one.
        JSONObject s = com.alibaba.fastjson.JSON.parseObject("{\"name\":\"南山工业园\",\"linkman\":\"陈老板\",\"mobile\":\"13800000001\","
                + "\"location_address\":\"科技园\",\"address\":\"1号楼\",\"province\":\"广东省\",\"city\":\"深圳市\",\"area\":\"南山区\","
                + "\"lat\":\"22.54\",\"lon\":\"113.95\",\"is_default\":1,\"is_deleted\":0,"
                + "\"imgs\":[{\"id\":1,\"url\":\"http://127.0.0.1:18080/files/site.jpg\",\"order\":1}]}");
        s.put("uid", u.id());
        synchronized (Store.class) {
            // Returns what the insert returns, which callers read an "id" from.
            return Store.get().insert("work_sites", s);
        }
    }

    /** An order the boss posted earlier (through the publish screens), from today+from to today+to. */
    static JSONObject post(JSONObject site, String title, int from, int to, int number) {
        // Sends the fields the publish screens would and returns the endpoint's response, whose
        // mission_id oid() uses to find the stored order. Offsets count from today: from 0 and to
        // 0 give a one-day order for today.
        JSONObject body = new JSONObject();
        body.put("address_id", site.getIntValue("id"));
        body.put("title", title);
        body.put("gender", 0);
        body.put("age_s", 18);
        body.put("age_e", 45);
        // The headcount goes as text while the other numeric fields are ints.
        body.put("number", String.valueOf(number));
        body.put("price", "25");
        body.put("salary_method", 1);
        // LocalDate prints as yyyy-MM-dd, so work_date is "start,end", e.g. offsets 2 and 3 give
        // the dates two and three days ahead joined by a comma.
        body.put("work_date", LocalDate.now().plusDays(from) + "," + LocalDate.now().plusDays(to));
        body.put("work_time", "08:00~18:00");
        body.put("rest_time", "12:00~13:00");
        body.put("industry_name", "电子");
        body.put("contents", "包装电子产品");
        body.put("salary_other_demand", "当天结算");
        body.put("skill_id", 3);
        body.put("skill_name", "普工");
        body.put("is_use_punch", 0);
        return (JSONObject) Boss.call("POST", "/employer/v1/offline/publish", body);
    }

    /**
     * Scans offline_orders for the row whose mid equals the response's mission_id and returns its
     * id; throws when no row matches.
     */
    static int oid(JSONObject published) {
        for (JSONObject o : Store.get().table("offline_orders")) {
            if (o.getIntValue("mid") == published.getIntValue("mission_id")) return o.getIntValue("id");
        }
        throw new AssertionError("no order for " + published);
    }

    @Test
    public void calendarMarksOrderDaysEachTabListsItsOrdersAndHistoryListsPastOrders() {
        // Four orders, one per status tab: 包装工 two to three days ahead with one worker, 搬运工 today,
        // 保洁员 cancelled, and 装卸工, whose dates are moved a week back below.
        OfflineOrders.seekerJoins(oid(post(site, "包装工", 2, 3, 1)), 5001);
        post(site, "搬运工", 0, 0, 2);
        // Cancelling an order five days ahead succeeds, unlike the started order in the last test.
        Boss.call("POST", "/employer/v1/offline/cancel", new JSONObject().fluentPut("oid", oid(post(site, "保洁员", 5, 5, 1))).fluentPut("reason", "不需要了"));
        // An order of last week: its days are past.
        LocalDate past = LocalDate.now().minusDays(7);
        int done = oid(post(site, "装卸工", 0, 0, 1));
        synchronized (Store.class) {
            // Rewrites the stored dates to last week, putting the order among past ones without
            // going through publish.
            Store.get().find("offline_orders", done).put("work_date", past + "," + past);
        }

        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "订单");
        Screen.tap(Screen.root(main), "线下订单");
        ViewPager pager = offlinePager(main);
        // The first page shown must list all four orders before the calendar and tabs are checked.
        Device.waitUntil("all orders", () -> page(pager).containsAll(List.of("包装工", "搬运工", "保洁员", "装卸工")));

        List<String> expected = new ArrayList<>();
        // Marked days are the start and end days of every order, the cancelled one included:
        // offsets -7, 0, 2, 3 and 5. Only days in the current month are kept, since markedDays
        // reads only this month's cells; on the 3rd, for example, the -7 day falls in the previous
        // month and is dropped. The offsets ascend, matching the grid's order.
        for (int d : new int[]{-7, 0, 2, 3, 5}) {
            LocalDate day = LocalDate.now().plusDays(d);
            if (day.getMonth() == LocalDate.now().getMonth()) expected.add(String.valueOf(day.getDayOfMonth()));
        }
        assertEquals(expected, markedDays(main));

        // Each status tab should list exactly one order, its label paired with the title expected
        // there.
        String[][] tabs = {{"待开工", "包装工"}, {"工作中", "搬运工"}, {"已完成", "装卸工"}, {"已取消", "保洁员"}};
        for (String[] tab : tabs) {
            Screen.tap(Screen.root(main), tab[0]);
            Device.waitUntil(tab[0] + " orders", () -> page(pager).equals(List.of(tab[1])));
        }

        // The day filter is only checked when two days ahead is still this month, because tapDay
        // only looks at this month's cells.
        LocalDate later = LocalDate.now().plusDays(2);
        if (later.getMonth() == LocalDate.now().getMonth()) {
            Screen.tap(Screen.root(main), "全部");
            // On 全部, tapping a day narrows the list to orders working that day; only 包装工 covers
            // day +2.
            tapDay(main, later.getDayOfMonth());
            Device.waitUntil("the day's orders", () -> page(pager).equals(List.of("包装工")));
        }

        // History is reached through 我的; its pager lists all four orders before 已完成 filters to the
        // past one.
        Screen.tap(Screen.root(main), "我的");
        Screen.tap(Screen.root(main), R.id.tv_offline);
        Screen.tap(Screen.root(main), R.id.img_offline_management);
        OrderOffLineHistoryActivity history = Device.follow(OrderOffLineHistoryActivity.class);
        ViewPager pages = history.findViewById(R.id.viewpager);
        Device.waitUntil("history", () -> page(pages).size() == 4);
        Screen.tap(Screen.root(history), "已完成");
        Device.waitUntil("past orders", () -> page(pages).equals(List.of("装卸工")));
    }

    @Test
    public void detailShowsOrderWorkersAndRouteAndChangesShowOnReopening() {
        // Three heads with two joined gives the progress count of 2 checked below; starting two
        // days ahead keeps the order matching and cancellable.
        int oid = oid(post(site, "包装工", 2, 3, 3));
        OfflineOrders.seekerJoins(oid, 5001);
        OfflineOrders.seekerJoins(oid, 5002);
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "订单");
        Screen.tap(Screen.root(main), "线下订单");
        Device.waitUntil("the order", () -> Screen.shows(Screen.root(main), "包装工"));
        Screen.tap(Screen.root(main), "包装工");
        OrderOffLineDetailActivity detail = Device.follow(OrderOffLineDetailActivity.class);
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("匹配中"));
        assertTrue(Device.texts(detail).containsAll(List.of("南山工业园", "25元/小时", "3人", "前进度: 2", "关闭匹配", "取消订单")));
        // A matching order is shared: 链接 copies its link.
        Screen.tap(Screen.root(detail), R.id.right_image_button);
        Screen.tap(Screen.dialog(), R.id.ll_item3);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The share sheet's third item copies the share page's link with the order id as its
        // query.
        assertEquals("http://127.0.0.1:18080/h5/order_share.html?oid=" + oid, clip.getPrimaryClip().getItemAt(0).getUri().toString());

        Screen.tap(Screen.root(detail), "订单轨迹");
        OrderTrajectoryActivity route = Device.follow(OrderTrajectoryActivity.class);
        // The route lists the publish step and each worker's acceptance under the worker's name.
        Device.waitUntil("the route", () -> Device.texts(route).containsAll(List.of("发布订单", "张伟 接单", "李娜 接单")));

        // Taps go to the detail screen object, which the route screen was opened on top of.
        Screen.tap(Screen.root(detail), "关闭匹配");
        Screen.type(Screen.dialog(), R.id.et_content, "人手已够");
        Screen.tap(Screen.dialog(), R.id.d_tv_sure);
        Device.waitUntil("matching paused", () -> Device.texts(detail).contains("开启匹配"));

        // rl_item_2 switches the detail to its worker list.
        Screen.tap(Screen.root(detail), R.id.rl_item_2);
        Device.waitUntil("the workers", () -> Device.texts(detail).containsAll(List.of("张伟", "李娜")));
        // Confirming the first row action marks the worker followed, after which the row offers
        // 移出人才库.
        tapInRow(detail, "张伟", R.id.tv_action_2);
        Screen.tap(Screen.dialog(), "确定");
        Device.waitUntil("followed", () -> Device.texts(detail).contains("移出人才库"));
        // Dismissing a worker requires a reason; the row then shows its dismiss marker.
        tapInRow(detail, "李娜", R.id.img_tip_2);
        Screen.type(Screen.dialog(), R.id.et_content, "无故缺勤");
        Screen.tap(Screen.dialog(), R.id.d_tv_sure);
        Device.waitUntil("dismissed", () -> row(detail, "李娜").findViewById(R.id.img_dismiss).getVisibility() == View.VISIBLE);

        // A new detail screen from the same intent must show the paused state, the follow, the
        // dismissal and its reason, all reloaded from the server.
        OrderOffLineDetailActivity again = Device.launch(OrderOffLineDetailActivity.class, detail.getIntent());
        Device.waitUntil("reopened", () -> Device.texts(again).contains("开启匹配"));
        Screen.tap(Screen.root(again), R.id.rl_item_2);
        Device.waitUntil("the workers again", () -> Device.texts(again).contains("移出人才库"));
        assertEquals(View.VISIBLE, row(again, "李娜").findViewById(R.id.img_dismiss).getVisibility());
        assertTrue(Device.texts(row(again, "李娜")).contains("无故缺勤"));

        // rl_item_1 switches back to the order tab, where 取消订单 sits.
        Screen.tap(Screen.root(again), R.id.rl_item_1);
        Screen.tap(Screen.root(again), "取消订单");
        Screen.type(Screen.dialog(), R.id.et_content, "项目取消");
        Screen.tap(Screen.dialog(), R.id.d_tv_sure);
        Device.waitUntil("cancelled", () -> Device.texts(again).contains("已取消"));
        OrderOffLineDetailActivity third = Device.launch(OrderOffLineDetailActivity.class, detail.getIntent());
        Device.waitUntil("reopened cancelled", () -> Device.texts(third).contains("已取消"));
        assertFalse(Screen.shows(Screen.root(third), "取消订单"));
        // The typed reason is stored on the order as cancel_reason.
        assertEquals("项目取消", Store.get().find("offline_orders", oid).getString("cancel_reason"));
    }

    @Test
    public void reasonsAreRequiredAPausedOrderTakesNoWorkerAndAStartedOrderCannotBeCancelled() {
        // future starts in two days; started covers today and tomorrow, so the server treats it as
        // begun.
        int future = oid(post(site, "包装工", 2, 3, 3));
        int started = oid(post(site, "搬运工", 0, 1, 2));
        OrderOffLineDetailActivity detail = Device.launch(OrderOffLineDetailActivity.class, detailIntent(future));
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("关闭匹配"));
        Screen.tap(Screen.root(detail), "关闭匹配");
        // Confirming without a reason only shows a toast, leaving matching at 1.
        Screen.tap(Screen.dialog(), R.id.d_tv_sure);
        assertEquals("请输入原因", Screen.toast());
        assertEquals(1, Store.get().find("offline_orders", future).getIntValue("matching"));
        Screen.type(Screen.dialog(), R.id.et_content, "暂停一下");
        Screen.tap(Screen.dialog(), R.id.d_tv_sure);
        // The pause is stored as matching 0.
        Device.waitUntil("paused", () -> Store.get().find("offline_orders", future).getIntValue("matching") == 0);
        try {
            // A paused order refuses new workers: the backend throws Backend.Fail with the reason
            // shown.
            OfflineOrders.seekerJoins(future, 5001);
            fail("a paused order took a worker");
        } catch (Backend.Fail expected) {
            assertEquals("订单已暂停匹配", expected.getMessage());
        }

        OrderOffLineDetailActivity working = Device.launch(OrderOffLineDetailActivity.class, detailIntent(started));
        Device.waitUntil("the started order", () -> Device.texts(working).contains("工作中"));
        // A started order offers neither cancelling nor pausing.
        assertFalse(Screen.shows(Screen.root(working), "取消订单"));
        assertFalse(Screen.shows(Screen.root(working), "关闭匹配"));
        try {
            // Boss.call surfaces the server's refusal as an IllegalStateException whose message
            // contains its text.
            Boss.call("POST", "/employer/v1/offline/cancel", new JSONObject().fluentPut("oid", started).fluentPut("reason", "不做了"));
            fail("a started order was cancelled");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("订单已开工，无法取消"));
        }
    }

    /**
     * Builds the intent the detail screen is opened with, carrying the order's mid as "MID" and
     * its id as "order_offline_detail_id", so a test can open the detail without going through the
     * list.
     */
    private static android.content.Intent detailIntent(int oid) {
        JSONObject o = Store.get().find("offline_orders", oid);
        return new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderOffLineDetailActivity.class)
                .putExtra("MID", o.getIntValue("mid")).putExtra("order_offline_detail_id", oid);
    }

    /**
     * Collects every ViewPager under Main and returns the first whose parent shows the 待开工 tab
     * label; throws if none does.
     */
    private static ViewPager offlinePager(MainActivity main) {
        List<ViewPager> found = new ArrayList<>();
        collect(Screen.root(main), ViewPager.class, found);
        for (ViewPager p : found) {
            if (Device.texts((View) p.getParent()).contains("待开工")) return p;
        }
        throw new AssertionError("no offline order pager");
    }

    /** Titles of the orders the list on the shown page holds. */
    private static List<String> page(ViewPager pager) {
        // The adapter's item for the current page is taken as the list fragment; its mAdapter is
        // null until the list is built, which yields an empty list so waits keep polling.
        OrderOfflinListFragment f = (OrderOfflinListFragment) ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        List<String> titles = new ArrayList<>();
        if (f.mAdapter != null) for (Object o : f.mAdapter.getData()) titles.add(((OffLineOrderBean) o).getTitle());
        return titles;
    }

    private static RecyclerView calendar(MainActivity main) {
        List<RecyclerView> found = new ArrayList<>();
        // collect visits parents before children, so the first RecyclerView under calendar_view is
        // taken as the day grid.
        collect(main.findViewById(R.id.calendar_view), RecyclerView.class, found);
        return found.get(0);
    }

    /** Day numbers of this month whose order marker shows. */
    private static List<String> markedDays(MainActivity main) {
        List<String> out = new ArrayList<>();
        RecyclerView days = calendar(main);
        boolean thisMonth = false;
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            String day = ((TextView) cell.findViewById(R.id.tv_day)).getText().toString();
            if (day.equals("1")) thisMonth = !thisMonth;
            if (thisMonth && cell.findViewById(R.id.view_tip).getVisibility() == View.VISIBLE) out.add(day);
        }
        return out;
    }

    /**
     * Uses the same "1" toggle as markedDays and clicks the first cell of this month with that
     * number; throws when none is found.
     */
    private static void tapDay(MainActivity main, int dayOfMonth) {
        RecyclerView days = calendar(main);
        boolean thisMonth = false;
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            String day = ((TextView) cell.findViewById(R.id.tv_day)).getText().toString();
            if (day.equals("1")) thisMonth = !thisMonth;
            if (thisMonth && day.equals(String.valueOf(dayOfMonth))) {
                Screen.click(cell);
                return;
            }
        }
        throw new AssertionError("no day " + dayOfMonth);
    }

    /** The list row showing this worker. */
    private static View row(OrderOffLineDetailActivity detail, String name) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(Screen.root(detail), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (Device.texts(row).contains(name)) return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /**
     * Clicks the view with this id inside the worker's row, not the first such view on the screen.
     */
    private static void tapInRow(OrderOffLineDetailActivity detail, String name, int id) {
        Screen.click(row(detail, name).findViewById(id));
    }

    /**
     * Adds matches depth-first, each view before its children.
     */
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
