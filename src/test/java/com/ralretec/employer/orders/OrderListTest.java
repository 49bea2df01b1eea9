/*
 * Checks the Order tab's status pages against two orders made in setUp: an unpaid one, and a paid
 * two-day one whose first day has been worked, settled and appealed. The test reads each page's
 * list, cancels the unpaid order from its row and then finds it on the cancelled page. pager and
 * list are static helpers that reach into the tab's fragments, and OrderDetailTest uses them too.
 */
package com.ralretec.employer.orders;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The online orders by status, in the Order tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class OrderListTest {
    private Store.User boss;
    /**
     * Two workers, one day at 20 元/h, never paid, so it stays at status 1 until it is cancelled.
     */
    private int unpaid;
    /**
     * One worker, two days at 25 元/h, paid, so it shows as 进行中.
     */
    private int paid;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        int site = Kit.site(boss);
        unpaid = Kit.postOrder(site, 2, 20, 1);
        paid = Kit.postOrder(site, 1, 25, 2);
        Kit.payOrder(boss, paid);
        // Its first day is worked and paid; the worker asks for more (a 补工资 request).
        int day = Kit.days(paid).get(0).getIntValue("id"), zhou = Orders.workerId("13700000001");
        Orders.workerJoins(day, zhou);
        Orders.workerPunchesIn(day, zhou);
        Orders.workerPunchesOut(day, zhou, 9);
        Kit.call("POST", "/employer/v1/settlement/full", JSONObject.parseObject("{\"oid\":" + day + ",\"end_type\":0}"));
        Orders.workerAppeals(day, zhou, 20, "多干了一小时", "李经理", "13922223333");
    }

    @Test
    public void eachStatusTabListsOnlyItsOrdersAndCancellingMovesOneToCancelled() {
        MainActivity main = Kit.start();
        Kit.click(main, R.id.tab_change_order);
        ViewPager pager = pager(main);

        // Page 0 lists every order, so both appear, each with its own status label.
        RecyclerView all = list(pager, 0);
        Kit.await("all orders", () -> Kit.rows(all) == 2);
        Kit.await("the 补工资 bar", () -> Kit.shows(Kit.root(main), "您有 1 条补工资申请，请点击处理"));
        // The badge counts the one open 补工资 appeal.
        assertEquals("1", Kit.text(main, R.id.tv_unReadNum0));
        assertTrue(Kit.shows(all, "待支付"));
        assertTrue(Kit.shows(all, "进行中"));

        pager.setCurrentItem(1);
        RecyclerView toPay = list(pager, 1);
        Kit.await("unpaid orders", () -> Kit.rows(toPay) == 1);
        assertTrue(Kit.shows(toPay, "待支付"));
        assertFalse(Kit.shows(toPay, "进行中"));

        pager.setCurrentItem(2);
        RecyclerView ongoing = list(pager, 2);
        Kit.await("ongoing orders", () -> Kit.rows(ongoing) == 1);
        assertTrue(Kit.shows(ongoing, "进行中"));

        // Cancelling the unpaid order from its row moves it to 已取消.
        pager.setCurrentItem(1);
        // The row is picked by its 待支付 label, so only the unpaid order's cancel button is tapped.
        Kit.tapInRow(toPay, "待支付", R.id.btn_cancel);
        assertTrue(Kit.shows(Device.dialogView(), "确定取消未支付订单吗?"));
        Device.tap(Device.dialogView(), "确定");
        Kit.await("cancelled", () -> Kit.row("orders", unpaid).getIntValue("status") == -1);
        Kit.await("unpaid tab emptied", () -> Kit.rows(toPay) == 0);

        pager.setCurrentItem(4);
        RecyclerView cancelled = list(pager, 4);
        Kit.await("cancelled orders", () -> Kit.rows(cancelled) == 1);
        assertTrue(Kit.shows(cancelled, "已取消"));
        // Cancelling one order leaves the paid one at status 2.
        assertEquals(2, Kit.row("orders", paid).getIntValue("status"));
    }

    public static ViewPager pager(MainActivity main) {
        OrderFragment order = null;
        // The Order tab must have been opened first so that its fragment exists.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof OrderFragment) order = (OrderFragment) f;
        return order.getView().findViewById(R.id.viewpager);
    }

    public static RecyclerView list(ViewPager pager, int page) {
        // Pending work is run first so that the page's fragment has a view to search.
        Kit.pass();
        Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        View v = f.getView();
        return v.findViewById(R.id.base_recycler_view);
    }
}
