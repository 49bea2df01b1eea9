/*
 * Tests the safety fence of one paid order day: how many workers are inside, outside and not at
 * work, the fence circle and markers, the detail tabs and firing from them, each worker row's
 * range band, the alert when a worker leaves the circle, and refusal for another employer. setUp
 * posts and pays a four-person order, joins four workers, clocks in three and reports their
 * places, so every test starts with two inside, one outside and one not at work. The helpers find
 * the order row in the order tab, a detail tab's fragment, the six count texts and a row's range
 * band by searching rendered texts.
 */
package com.ralretec.employer.places;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Places;
import com.ralretec.employer.backend.Sockets;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.orders.Kit;
import com.ralretec.employer.orders.OrderListTest;
import com.ralretec.employer.ui.activity.EmployeeTemporaryListActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.RangleDefailActivity;
import com.ralretec.employer.ui.activity.SafeRangleActivity;
import com.ralretec.employer.ui.fragment.RangleDefailFragment;
import com.ralretec.employer.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The safety fence of an order the employer posted and paid, whose workers clocked in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class SafeFenceTest {
    /**
     * The first order day's id, used both in intents and in store lookups.
     */
    private int oid;
    private int zhang, li, wang;

    @Before
    public void setUp() {
        Device.fresh();
        Store.User boss = Kit.certifiedBoss();
        // Four people for today at the employer's site (30.19, 120.20); the fence is 500 m around it.
        int mid = Kit.postOrder(Kit.site(boss), 4, 20, 1);
        Kit.payOrder(boss, mid);
        oid = Kit.days(mid).get(0).getIntValue("id");
        zhang = Orders.workerId("13800000001");
        li = Orders.workerId("13800000002");
        wang = Orders.workerId("13800000003");
        // 赵敏 joins but never clocks in, so only the not-at-work count needs her and no field keeps
        // her id.
        int zhao = Orders.workerId("13800000004");
        for (int w : new int[]{zhang, li, wang, zhao}) Orders.workerJoins(oid, w);
        // 张伟 and 李娜 are at work on the site, 王强 at work 2 km off; 赵敏 has not clocked in.
        for (int w : new int[]{zhang, li, wang}) Orders.workerPunchesIn(oid, w);
        // Relative to the site centre, 张伟 is +0.001 and 李娜 −0.001 in both coordinates, while 王强 is
        // +0.02 in latitude.
        Places.workerReportsPlace(zhang, 30.1910, 120.2010);
        Places.workerReportsPlace(li, 30.1890, 120.1990);
        Places.workerReportsPlace(wang, 30.2100, 120.2000);
    }

    /** The order's row in the Order tab (全部). */
    private static RecyclerView orderRows() {
        MainActivity main = Kit.start();
        Kit.click(main, R.id.tab_change_order);
        // Page 0 is the 全部 list; the wait for 进行中 shows the paid order has loaded there.
        RecyclerView all = OrderListTest.list(OrderListTest.pager(main), 0);
        Kit.await("the order", () -> Kit.shows(all, "进行中"));
        return all;
    }

    private static List<String> rows(RangleDefailActivity screen, int tab) {
        List<String> out = new ArrayList<>();
        RecyclerView list = fragment(screen, tab).mRecyclerList;
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = Device.texts(list.getChildAt(i));
            // Each row's worker name is read two texts after its 解雇 label; rows with one text or
            // fewer are skipped.
            if (texts.size() > 1) out.add(texts.get(texts.indexOf("解雇") + 2));
        }
        return out;
    }

    private static RangleDefailFragment fragment(RangleDefailActivity screen, int tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their index argument; the tests read tab 1, the inside list.
            if (f instanceof RangleDefailFragment && f.getArguments().getInt("index") == tab) return (RangleDefailFragment) f;
        }
        throw new AssertionError("no tab " + tab);
    }

    private static List<String> counts(SafeRangleActivity fence) {
        List<String> texts = Device.texts(fence);
        int at = texts.indexOf("工作区域内");
        // Six texts from 工作区域内 on are the three labels each followed by its count; without that
        // label the whole text list comes back, so a failing assertion shows what was on screen.
        return at < 0 ? texts : texts.subList(at, at + 6);
    }

    /** The range band a worker row shows, or null when it shows none. */
    private static String band(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (!Kit.shows(rows.getChildAt(i), name)) continue;
            // Matches both 在 and 不在 bands by their shared ending; a row with neither, like 赵敏's,
            // gives null.
            for (String t : Device.texts(rows.getChildAt(i))) if (t.endsWith("工作范围内")) return t;
            // Only the first row showing the name is examined.
            return null;
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void theOrderRowOpensItsFenceWithWhoIsInsideAndOutsideAndFiringRemovesAWorker() {
        RecyclerView orders = orderRows();
        Device.tap(orders, "安全围栏");
        SafeRangleActivity fence = Kit.next(SafeRangleActivity.class);
        // 2人 appearing is taken as the counts having loaded.
        Kit.await("fence counts", () -> Device.texts(fence).contains("2人"));
        assertEquals(Arrays.asList("工作区域内", "2人", "工作区域外", "1人", "未在岗", "1人"), counts(fence));
        AMap map = ((MapView) fence.findViewById(R.id.map)).getMap();
        Device.waitUntil("fence circle", () -> map.getCircles().size() == 1);
        Circle circle = map.getCircles().get(0);
        // The radius of 500 and the centre latitude of 30.19 match the site set up in setUp.
        assertEquals(500, circle.getRadius(), 0);
        assertEquals(30.19, circle.getCenter().latitude, 1e-9);
        List<String> marked = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) marked.add(m.getTitle());
        // Compared in order; 赵敏, not clocked in, is absent.
        assertEquals("the worker who has not clocked in has no marker", Arrays.asList("张伟", "李娜", "王强"), marked);

        fence.findViewById(R.id.vg_rangleDefail).performClick();
        RangleDefailActivity detail = Device.follow(RangleDefailActivity.class);
        Device.waitUntil("inside tab", () -> rows(detail, 1).size() == 2);
        assertEquals(Arrays.asList("张伟", "李娜"), rows(detail, 1));
        assertTrue(Device.texts(detail).contains("工作区域内(2)"));
        assertTrue(Device.texts(detail).contains("工作区域外(1)"));

        // Firing 李娜, at work, goes through the salary screen in dismiss mode.
        fragment(detail, 1).mRecyclerList.getChildAt(1).findViewById(R.id.vg_jiegu).performClick();
        Kit.dismissOnSalaryScreen("李娜", "多次脱岗");
        assertEquals(1, Kit.onDay(oid, li).getIntValue("has_dismiss"));
        assertEquals("多次脱岗", Kit.onDay(oid, li).getString("dismiss_reason"));
    }

    @Test
    public void workerRowsShowTheirRangeAndLeavingTheCircleBringsTheAlert() {
        RecyclerView orders = orderRows();
        Device.tap(orders, "查看员工");
        EmployeeTemporaryListActivity workers = Kit.next(EmployeeTemporaryListActivity.class);
        Kit.closeGuide(workers);
        RecyclerView rows = workers.findViewById(R.id.base_recycler_view);
        Kit.await("the workers", () -> Kit.shows(rows, "赵敏"));
        assertEquals("该员工在工作范围内", band(rows, "张伟"));
        assertEquals("该员工不在工作范围内", band(rows, "王强"));
        assertEquals(null, band(rows, "赵敏"));

        Kit.tapInRow(rows, "王强", R.id.vg_showIsSafeRangle);
        SafeRangleActivity fence = Kit.next(SafeRangleActivity.class);
        Kit.await("fence counts", () -> Device.texts(fence).contains("2人"));
        assertEquals(Arrays.asList("工作区域内", "2人", "工作区域外", "1人", "未在岗", "1人"), counts(fence));

        // 张伟 walks 1 km off: the service socket brings the alert, and 确认 is recorded.
        Kit.await("the service socket", () -> Sockets.cs.values().stream().anyMatch(q -> UserUtil.getInstance().getToken().equals(q.get("token"))));
        // 0.01 north of the centre in latitude, outside the 500 m circle.
        Places.workerReportsPlace(zhang, 30.2000, 120.2000);
        Kit.await("the alert", () -> Kit.showsDialog("雇员（张伟）已离开工作区域"));
        assertTrue(Kit.showsDialog("越界提醒"));
        Device.tap(Device.dialogView(), "确认");
        // Row 1 is the first fence log, the one this crossing created.
        Kit.await("confirmed", () -> Kit.row("enclosure_logs", 1).getIntValue("is_confirm") == 1);
        // The move shifts one worker: inside drops from 2 to 1 and outside rises from 1 to 2.
        Kit.await("the counts again", () -> counts(fence).equals(Arrays.asList("工作区域内", "1人", "工作区域外", "2人", "未在岗", "1人")));
    }

    @Test
    public void anotherEmployerCannotSeeTheFence() {
        Device.login("13700000049");
        // Opened directly with the order's id while a different employer is logged in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SafeRangleActivity.class)
                .putExtra("oid", oid).putExtra("childOrderStatus", 4);
        SafeRangleActivity fence = Device.launch(SafeRangleActivity.class, intent);
        // The refusal arrives as a toast; the checks below show no counts and no circle were
        // drawn.
        Device.waitUntil("refusal", () -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!Device.texts(fence).contains("2人"));
        assertTrue(((MapView) fence.findViewById(R.id.map)).getMap().getCircles().isEmpty());
    }
}
