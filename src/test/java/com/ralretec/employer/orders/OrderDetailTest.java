/*
 * Drives the order-detail screens through the app against backend state set up by Kit and Orders.
 * Each test posts and pays orders, puts a worker on a day, opens a screen, then checks its labels,
 * its dialogs and the stored rows. The first test goes from the Order tab's ongoing list into the
 * detail, then through sharing, the cost breakdown and the worker list. The second cancels from
 * the detail, and the third covers a long-term order. setUp gives each test a fresh device, a
 * certified boss and one work site.
 */
package com.ralretec.employer.orders;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.CostDetailActivity;
import com.ralretec.employer.ui.activity.EmployeeTemporaryListActivity;
import com.ralretec.employer.ui.activity.LongTimeOrderDetailActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** An order's detail, its costs and sharing; a long-term order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class OrderDetailTest {
    /**
     * The boss who posts, pays and is billed in every test; his id is also part of the shared
     * link.
     */
    private Store.User boss;
    /**
     * Id of the boss's work site, passed to each order posted.
     */
    private int site;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        site = Kit.site(boss);
    }

    @Test
    public void theDetailShowsItsWorkersCostsAndTheShareDialog() {
        // Two workers, 20 元/h, one day; the order id is checked against the order row.
        int mid = Kit.postOrder(site, 2, 20, 1);
        Kit.payOrder(boss, mid);
        // Workers join a day, not the order, so the first day's id is read from the order's days.
        int oid = Kit.days(mid).get(0).getIntValue("id");
        Orders.workerJoins(oid, Orders.workerId("13700000001"));

        MainActivity main = Kit.start();
        Kit.click(main, R.id.tab_change_order);
        ViewPager pager = OrderListTest.pager(main);
        // Page 2 is the 进行中 tab, where a paid order with an open day is listed.
        pager.setCurrentItem(2);
        RecyclerView ongoing = OrderListTest.list(pager, 2);
        Kit.await("the order", () -> Kit.rows(ongoing) == 1);
        Kit.spaceTaps();
        ongoing.getChildAt(0).performClick();
        OrderDetailActivity detail = Kit.next(OrderDetailActivity.class);
        // One of two places is filled, hence 1/2; waiting for it also lets the screen load before
        // its guide is closed.
        Kit.await("the detail", () -> Kit.shows(Kit.root(detail), "持续匹配中1/2"));
        Kit.closeGuide(detail);
        assertEquals("普工", Kit.text(detail, R.id.invite_tip4));
        assertEquals("20元/小时", Kit.text(detail, R.id.invite_tip5));
        assertEquals("2人", Kit.text(detail, R.id.invite_tip8));
        assertEquals(Kit.row("orders", mid).getString("mission_no"), Kit.text(detail, R.id.order_tip3));
        Kit.await("the push figures", () -> Kit.text(detail, R.id.tv_pushNum2).equals("1"));   // 已接单

        // Sharing: the link is copied with the order and the sharer.
        Kit.click(detail, R.id.right_image_button1);
        // ll_item4 copies the link; Kit.pass lets the copy run before the clipboard is read.
        Device.dialogView().findViewById(R.id.ll_item4).performClick();
        Kit.pass();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getText().toString().startsWith("http://127.0.0.1:18080/h5/order_share.html?oid=" + oid
                + "&share_uid=" + boss.id() + "&role=1&s="));
        // WeChat and Douyin are not on the device: the WeChat SDK's request finds no app, Douyin says so.
        Kit.click(detail, R.id.right_image_button1);
        Device.dialogView().findViewById(R.id.ll_item1).performClick();
        Kit.pass();
        // ll_item1 starts an activity in WeChat's package; resolveActivity returning null shows
        // that no installed app answers it.
        android.content.Intent toWx = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWx.getComponent().getPackageName());
        assertNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(toWx, 0));
        Kit.click(detail, R.id.right_image_button1);
        Device.dialogView().findViewById(R.id.ll_item3).performClick();
        Kit.pass();
        assertEquals("当前抖音版本不支持", ShadowToast.getTextOfLatestToast());

        // Costs: what was paid for the day and what it has used so far.
        Device.tap(Kit.root(detail), "费用明细");
        CostDetailActivity costs = Kit.next(CostDetailActivity.class);
        RecyclerView rows = costs.findViewById(R.id.recycler);
        // 360.00 is the wages, 2 workers × 9 h × 20 元, and 22.80 is 6% of the wages plus the 20 元
        // fee, as broken down in PayOrderTest.
        Kit.await("the costs", () -> Kit.shows(rows, "360.00(2人)"));
        assertTrue(Kit.shows(rows, "0.00(0人)"));
        assertTrue(Kit.shows(rows, "22.80(2人)"));

        // The workers who took the day.
        Kit.click(detail, R.id.tv_state5_content4);
        EmployeeTemporaryListActivity workers = Kit.next(EmployeeTemporaryListActivity.class);
        RecyclerView list = workers.findViewById(R.id.base_recycler_view);
        Kit.await("the worker", () -> Kit.shows(list, "周杰"));
    }

    @Test
    public void cancellingFromTheDetailRefundsThePaymentUnlessSomeoneTookTheOrder() {
        // Both orders have two workers; taken runs one day at 20 元/h, free two days at 20.5 元/h.
        int taken = Kit.postOrder(site, 2, 20, 1), free = Kit.postOrder(site, 2, 20.5, 2);
        Kit.payOrder(boss, taken);
        Kit.payOrder(boss, free);
        // Its second day is refunded first: the cancel refunds only the first, and the second stays refunded.
        Kit.call("POST", "/employer/v1/order/refund", JSONObject.parseObject("{\"oid\":" + Kit.days(free).get(1).getIntValue("id") + "}"));
        Orders.workerJoins(Kit.days(taken).get(0).getIntValue("id"), Orders.workerId("13700000001"));
        Kit.start();

        // The detail is opened by intent, not from the list; waiting for 普工 makes sure the order
        // has loaded before cancel is pressed.
        IntentManager.intentToOrderDetailActivity(taken, -1);
        OrderDetailActivity refused = Kit.next(OrderDetailActivity.class);
        Kit.await("the detail", () -> Kit.text(refused, R.id.invite_tip4).equals("普工"));
        Kit.closeGuide(refused);
        Kit.click(refused, R.id.tv_cle_order);
        // With a worker on its day, cancelling is refused and the order keeps status 2 (paid)
        // instead of -1 (cancelled).
        assertTrue(Kit.shows(Device.dialogView(), "已有员工接单，订单不能取消"));
        Device.tap(Device.dialogView(), "知道了");
        assertEquals(2, Kit.row("orders", taken).getIntValue("status"));

        IntentManager.intentToOrderDetailActivity(free, -1);
        OrderDetailActivity detail = Kit.next(OrderDetailActivity.class);
        Kit.await("the detail", () -> Kit.text(detail, R.id.invite_tip4).equals("普工"));
        Kit.click(detail, R.id.tv_cle_order);
        Device.tap(Device.dialogView(), "确定");
        Kit.await("cancelled", () -> detail.isFinishing());
        assertEquals(-1, Kit.row("orders", free).getIntValue("status"));
        // The second day, refunded earlier, also ends at -1.
        assertEquals(-1, Kit.days(free).get(1).getIntValue("status"));
        // Both days give back exactly what was paid (837.35: at 20.5 元/h one day's surcharge rounds to 2.33, two days' to 4.67).
        assertEquals(837.35, Kit.row("orders", free).getDoubleValue("paid_total"), 0.001);
        assertEquals(837.35, Kit.balance(boss), 0.001);
    }

    @Test
    public void aLongTermOrderShowsItsRecruitingState() {
        // The long-term order is committed through the API: five places at 6000 元 a month,
        // starting ten days from today, with 包吃 and 包住.
        JSONObject p = JSONObject.parseObject("{\"type\":2,\"address_id\":" + site + ",\"industry_name\":\"制造业\",\"skill_id\":"
                + Kit.jobType("普工").getIntValue("id") + ",\"gender\":0,\"age_s\":18,\"age_e\":45,\"number\":\"5\",\"price\":\"6000\","
                + "\"payment_type\":3,\"work_date\":[\"" + java.time.LocalDate.now().plusDays(10) + "\"],\"contents\":\"长期普工\","
                + "\"job_type\":0,\"benefit\":[\"包吃\",\"包住\"],\"need_interview\":0,\"rest_type\":2,\"rest_time\":[]}");
        int mid = Kit.call("POST", "/employer/v1/order/commit", p).getIntValue("data");
        Kit.payOrder(boss, mid);
        // The worker applies and the offer hires him, which gives the 1/5 checked below.
        Orders.workerApplies(mid, Orders.workerId("13700000001"));
        Kit.call("POST", "/employer/v1/employee/offer", JSONObject.parseObject("{\"oid\":" + mid + "}"));

        Kit.start();
        IntentManager.intentToLongTimeOrderDetailActivity(mid, -1);
        LongTimeOrderDetailActivity detail = Kit.next(LongTimeOrderDetailActivity.class);
        Kit.await("the detail", () -> Kit.text(detail, R.id.invite_tip3).equals("普工"));
        assertEquals("6000元/月", Kit.text(detail, R.id.invite_tip6));
        assertEquals("滨江仓库", Kit.text(detail, R.id.company_tip3));
        assertTrue(Kit.shows(Kit.root(detail), "1/5"));    // recruiting: one hired of five
        assertTrue(Kit.shows(Kit.root(detail), "包吃"));
        Kit.await("the push figures", () -> Kit.text(detail, R.id.tv_pushNum1).equals("1"));
    }
}
