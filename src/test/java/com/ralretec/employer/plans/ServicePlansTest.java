/*
 * Robolectric tests that drive the app's service-plan screens against the in-process backend: the
 * plan list, an Alipay purchase, the purchase records and upgrading between plans. Before each
 * test the device is fresh, a certified boss is logged in, MainActivity is running and the test
 * instance is registered with EventBus, so every PAY_ event the app posts collects in payResults.
 * A purchase made through the app ends with PAY_FAIL and stays unpaid. A test that needs a paid
 * plan then calls ServicePlans.paymentArrived with that purchase's order_no and clears payResults
 * before waiting for the next answer.
 */
package com.ralretec.employer.plans;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.ServicePlans;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OpenServiceActivity;
import com.ralretec.employer.ui.activity.PositionManagerActivity;
import com.ralretec.employer.ui.activity.PositionReleaseActivity;
import com.ralretec.employer.ui.activity.ServerBuyRecordsListActivity;
import com.ralretec.employer.ui.activity.UpgradeServiceActivity;
import com.ralretec.employer.util.eventbus.EventBusParams;
import com.ralretec.employer.wallet.Boss;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServicePlansTest {
    /**
     * The boss logged in by setUp; every purchase lookup filters the store's rows by this user.
     */
    private Store.User boss;
    /** Pay results the app posts (PAY_SUCCEED / PAY_FAIL). */
    public final List<String> payResults = new CopyOnWriteArrayList<>();

    /**
     * Keeps only keys that start with PAY_ and ignores every other event; the copy-on-write list
     * lets a wait predicate read it while this subscriber adds to it.
     */
    @Subscribe
    public void onEvent(EventBusParams e) {
        if (e.key.startsWith("PAY_")) payResults.add(e.key);
    }

    /**
     * Order matters: the store is reset before the boss exists, and the boss is logged in before
     * MainActivity starts; registering comes last so only events from the test body are collected.
     */
    @Before
    public void setUp() {
        Device.fresh();
        boss = Boss.certified("13700000001");
        Device.launch(MainActivity.class);
        EventBus.getDefault().register(this);
    }

    /**
     * The default EventBus is process-wide, so without unregistering this instance would stay
     * subscribed into later tests.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /** Buys the cheapest plan through the backend as the app does; the payment service then reports it paid. */
    private void grantBasicPlan() {
        // tv_buy_2 is the plan the first test shows as 基础版 with 3 listings.
        OpenServiceActivity open = Device.launch(OpenServiceActivity.class);
        Boss.click(open, R.id.tv_buy_2);
        // The first dialog confirms the plan; the second picks the payment way and commits.
        Boss.click(Boss.top(Device.dialog()), R.id.tv_commit);
        Boss.click(Boss.top(Device.dialog()), R.id.btn_commit);
        // The app's own payment attempt ends in PAY_FAIL, so the purchase row exists but is
        // unpaid.
        Device.waitUntil("the Alipay answer", () -> payResults.contains("PAY_FAIL"));
        List<JSONObject> purchases = Boss.rows("purchases", boss);
        // The newest purchase row is the one just made; marking its order paid makes the plan
        // active.
        ServicePlans.paymentArrived(purchases.get(purchases.size() - 1).getString("order_no"));
        // Clearing means a later wait for PAY_FAIL cannot be met by this purchase's answer.
        payResults.clear();
    }

    @Test
    public void planListShowsPlansAndAlipayPurchaseEndsUnpaid() {
        MainActivity main = Device.launch(MainActivity.class);
        // Taps the tab labelled 我的 by its text, found anywhere in the window's view tree.
        Device.tap(main.getWindow().getDecorView(), "我的");
        Boss.click(main, R.id.tv_buy);
        OpenServiceActivity open = Device.follow(OpenServiceActivity.class);
        // 未开通 appears once the screen has loaded the boss's plan state, which has no plan yet.
        Device.waitUntil("the plan state", () -> Device.texts(open).contains("未开通"));
        assertTrue(Device.texts(open).contains("299.00"));
        assertTrue(Device.texts(open).contains("适合少量岗位的短期招聘"));
        Boss.click(open, R.id.tv_buy_2);
        Dialog confirm = Device.dialog();
        assertTrue(Device.texts(Boss.top(confirm)).contains("可上架数量 : 3/个"));
        Boss.click(Boss.top(confirm), R.id.tv_commit);
        Boss.click(Boss.top(Device.dialog()), R.id.btn_commit);

        // After PAY_FAIL exactly one row, for 基础版, exists, and its paid flag is still 0.
        Device.waitUntil("the Alipay answer", () -> payResults.contains("PAY_FAIL"));
        List<JSONObject> purchases = Boss.rows("purchases", boss);
        assertEquals(1, purchases.size());
        assertEquals("基础版", purchases.get(0).getString("name"));
        assertEquals(0, purchases.get(0).getIntValue("paid"));
        assertFalse(payResults.contains("PAY_SUCCEED"));

        // Although one purchase row exists, the records list shows its empty tip because that row
        // was never paid.
        ServerBuyRecordsListActivity records = Device.launch(ServerBuyRecordsListActivity.class);
        Device.waitUntil("the records", () -> Device.texts(records).contains("暂无数据"));
    }

    /**
     * Buys the recruitment package from the position-release screen, which shows a 30-day term,
     * and then gives it up.
     */
    @Test
    public void recruitmentPackageByWechatStaysUnpaidAndGivingUpAsksAReason() {
        PositionReleaseActivity release = Device.launch(PositionReleaseActivity.class);
        assertTrue(Device.texts(release).contains("30天"));
        Boss.click(release, R.id.tv_buy);
        // The first dialog offers to continue to payment; 继续支付 opens the payment-way dialog.
        Device.tap(Boss.top(Device.dialog()), "继续支付");
        Dialog way = Device.dialog();
        Boss.click(Boss.top(way), R.id.ll_wx_pay);
        Boss.click(Boss.top(way), R.id.btn_commit);
        // The Robolectric device has no WeChat client, so the app toasts 未安装微信客户端 and the order
        // stays unpaid.
        Device.waitUntil("the WeChat answer", () -> "未安装微信客户端".equals(Boss.toast()));
        assertEquals(0, Boss.rows("purchases", boss).get(0).getIntValue("paid"));

        // Tapping buy again and choosing 取消 opens the dialog that asks why the purchase is
        // dropped.
        Boss.click(release, R.id.tv_buy);
        Device.tap(Boss.top(Device.dialog()), "取消");
        Dialog reason = Device.dialog();
        // Confirming with an empty reason is refused with a toast, and the dialog stays open for
        // the text.
        Boss.click(Boss.top(reason), R.id.d_tv_sure);
        assertEquals("取消理由不能为空", Boss.toast());
        ((EditText) Boss.top(reason).findViewById(R.id.et_content)).setText("价格太高");
        Boss.click(Boss.top(reason), R.id.d_tv_sure);
        // The wait needs a dialog to exist before its texts are read, so the predicate checks for
        // null first.
        Device.waitUntil("the notice", () -> Device.dialog() != null && Device.texts(Boss.top(Device.dialog())).contains("您已放弃购买服务权利。"));
        // Giving up sets cancelled to 1 on the same purchase and stores the reason in a separate
        // table.
        assertEquals(1, Boss.rows("purchases", boss).get(0).getIntValue("cancelled"));
        assertEquals("价格太高", Boss.rows("purchase_give_ups", boss).get(0).getString("reason"));
    }

    /**
     * Checks the upgrade screen with no plan, then the records and upgrade price after the basic
     * plan is paid, then two upgrades up to the top plan.
     */
    @Test
    public void paidPlanShowsInRecordsAndUpgradeCreditsUnusedDays() {
        // With no active plan, opening the upgrade screen toasts this message; the activity is
        // finished so it does not linger.
        UpgradeServiceActivity none = Device.launch(UpgradeServiceActivity.class);
        assertEquals("您还没有生效中的服务套餐，请先购买", Boss.toast());
        none.finish();

        grantBasicPlan();
        MainActivity main = Device.launch(MainActivity.class);
        Device.tap(main.getWindow().getDecorView(), "我的");
        // Lets the 我的 tab finish loading the now-active plan before its buttons are clicked.
        Device.settle();
        Boss.click(main, R.id.img_position_management);
        // With a paid plan, position management starts PositionManagerActivity; only the intent is
        // checked.
        Intent next = Device.nextStarted();
        assertEquals(PositionManagerActivity.class.getName(), next.getComponent().getClassName());
        // On this tab img_position_release leads to the purchase-records list, where the paid plan
        // now shows as 生效中.
        Boss.click(main, R.id.img_position_release);
        ServerBuyRecordsListActivity records = Device.follow(ServerBuyRecordsListActivity.class);
        Device.waitUntil("the records", () -> Device.texts(records).contains("基础版"));
        assertTrue(Device.texts(records).contains("生效中"));

        UpgradeServiceActivity upgrade = Device.launch(UpgradeServiceActivity.class);
        List<String> shown = Device.texts(upgrade);
        // The unused 29 days of the basic plan are credited at 289.13; that credit plus the 509.87
        // asked adds up to 799.00.
        assertTrue(shown.toString(), shown.contains("剩余可折算天数：29天"));
        assertTrue(shown.contains("可折算价值：289.13元"));
        assertTrue(shown.contains("￥509.87"));
        Boss.click(upgrade, R.id.tv_buy);
        Boss.click(Boss.top(Device.dialog()), R.id.btn_commit);
        Device.waitUntil("the Alipay answer", () -> payResults.contains("PAY_FAIL"));
        // Index 1 is the upgrade order, after the basic plan at index 0; it is for 标准版 at the
        // reduced price and is unpaid.
        JSONObject order = Boss.rows("purchases", boss).get(1);
        assertEquals("标准版", order.getString("name"));
        assertEquals("509.87", order.getString("pay_salary"));
        assertEquals(0, order.getIntValue("paid"));

        // From the top plan there is nothing to upgrade to: the list's empty tip shows.
        ServicePlans.paymentArrived(order.getString("order_no"));
        // Paying the 标准版 order and clearing the events sets up the next upgrade from that plan.
        payResults.clear();
        Boss.click(Device.launch(UpgradeServiceActivity.class), R.id.tv_buy);
        Boss.click(Boss.top(Device.dialog()), R.id.btn_commit);
        Device.waitUntil("the Alipay answer", () -> payResults.contains("PAY_FAIL"));
        // The third row is the second upgrade; once it is paid the boss is on the highest plan.
        ServicePlans.paymentArrived(Boss.rows("purchases", boss).get(2).getString("order_no"));
        UpgradeServiceActivity top = Device.launch(UpgradeServiceActivity.class);
        Device.waitUntil("the empty tip", () -> Device.texts(top).contains("暂无数据"));
    }
}
