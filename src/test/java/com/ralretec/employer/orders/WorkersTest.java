package com.ralretec.employer.orders;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.CostDetailActivity;
import com.ralretec.employer.ui.activity.EmployeeTemporaryListActivity;
import com.ralretec.employer.ui.activity.JoinPsonListActivity;
import com.ralretec.employer.ui.activity.PaySalaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An order day's temporary workers, settling one with a deduction, adding them to the talent pool. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class WorkersTest {
    private Store.User boss;
    private int mid;
    private int oid;
    private int zhou, wu, zheng;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        // Three people for one day at 20 元/h, 08:00~17:00 (9 h): 540 元 of wages prepaid.
        mid = Kit.postOrder(Kit.site(boss), 3, 20, 1);
        Kit.payOrder(boss, mid);
        oid = Kit.days(mid).get(0).getIntValue("id");
        zhou = Orders.workerId("13700000001");
        wu = Orders.workerId("13700000002");
        zheng = Orders.workerId("13700000003");
        for (int w : new int[]{zhou, wu, zheng}) Orders.workerJoins(oid, w);
    }

    @Test
    public void firingRatingAndTheTalentPoolAndBlacklistShowOnReopening() {
        // 周杰 has not turned up yet; 吴芳 and 郑浩 worked their 9 hours.
        for (int w : new int[]{wu, zheng}) {
            Orders.workerPunchesIn(oid, w);
            Orders.workerPunchesOut(oid, w, 9);
        }
        Kit.start();
        EmployeeTemporaryListActivity list = open(4);
        RecyclerView rows = list.findViewById(R.id.base_recycler_view);
        Kit.await("the workers", () -> Kit.rows(rows) == 3 && Kit.shows(rows, "郑浩"));

        // Firing 周杰 goes through the salary screen in dismiss mode.
        Kit.tapInRow(rows, "周杰", R.id.iv_fire);
        Kit.dismissOnSalaryScreen("周杰", "未按时到岗");
        assertEquals(1, Kit.onDay(oid, zhou).getIntValue("has_dismiss"));
        // Searching 郑浩 (搜索), then clearing it, draws 周杰 on the row that showed 郑浩's pay: he has none to show.
        EditText search = list.findViewById(R.id.et_search);
        search.setText("郑浩");
        Kit.click(list, R.id.tv_search);
        Kit.await("the search", () -> Kit.rows(rows) == 1 && Kit.shows(rows, "郑浩"));
        search.setText("");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_NULL);
        Kit.await("the workers", () -> Kit.rows(rows) == 3 && Kit.shows(rows, "周杰"));
        assertFalse(rowHas(rows, "周杰", R.id.btn_pay));
        assertFalse(rowShows(rows, "周杰", "上班9.0工时，预计结算工资180.0元"));

        Kit.tapInRow(rows, "吴芳", R.id.btn_haoping);
        Kit.await("rated", () -> Kit.onDay(oid, wu).getIntValue("comment_status") == 1);
        Kit.tapInRow(rows, "吴芳", R.id.btn_joinPson);
        Device.tap(Device.dialogView(), "确定");
        Kit.tapInRow(rows, "郑浩", R.id.btn_joinBlack);
        ((EditText) Device.dialogView().findViewById(R.id.et_inputBlack)).setText("态度差");
        Device.tap(Device.dialogView(), "确定");
        Kit.pass();

        EmployeeTemporaryListActivity again = open(4);
        RecyclerView reopened = again.findViewById(R.id.base_recycler_view);
        Kit.await("the workers", () -> Kit.rows(reopened) == 3 && Kit.shows(reopened, "移除黑名单"));
        assertTrue(rowShows(reopened, "吴芳", "移出人才库"));
        assertTrue(rowShows(reopened, "郑浩", "移除黑名单"));
        assertFalse(rowHas(reopened, "周杰", R.id.iv_fire));
        assertFalse(rowHas(reopened, "吴芳", R.id.btn_chaping));   // rated good: the bad rating is gone
        assertTrue(rowHas(reopened, "吴芳", R.id.btn_haoping));
    }

    @Test
    public void settlingOneWorkerWithADeductionPaysTheRestAndSettlingAllAddsThemToThePool() {
        for (int w : new int[]{zhou, wu, zheng}) {
            Orders.workerPunchesIn(oid, w);
            Orders.workerPunchesOut(oid, w, 9);
        }
        Kit.start();
        EmployeeTemporaryListActivity list = open(5);
        RecyclerView rows = list.findViewById(R.id.base_recycler_view);
        Kit.await("the workers", () -> Kit.rows(rows) == 3 && Kit.shows(rows, "郑浩"));
        assertTrue(rowShows(rows, "周杰", "上班9.0工时，预计结算工资180.0元"));

        // 扣工资结算 of 周杰: 30 元 off his 180.
        Kit.tapInRow(rows, "周杰", R.id.btn_pay);
        Device.tap(Device.dialogView(), "扣工资结算");
        PaySalaryActivity pay = Kit.next(PaySalaryActivity.class);
        Kit.await("the settlement", () -> Kit.text(pay, R.id.tv_employee_name).equals("周杰"));
        Kit.closeGuide(pay);
        Kit.type(pay, R.id.et_money, "30");
        Kit.type(pay, R.id.et_reason, "迟到半小时");
        assertEquals("该员工实得工资：150.0元 ", Kit.text(pay, R.id.tv_actual_money));
        Kit.click(pay, R.id.btn_commit);
        Device.tap(Device.dialogView(), "确定");
        Kit.await("settled", () -> pay.isFinishing());
        JSONObject settled = Kit.onDay(oid, zhou);
        assertEquals(1, settled.getIntValue("status"));
        assertEquals(150, settled.getDoubleValue("salary"), 0.001);
        Kit.await("his row", () -> rowShows(rows, "周杰", "实际结算金额：150.0元"));

        // 全部结算 pays the other two in full; the day closes and what it did not use comes back.
        double before = Kit.balance(boss);
        Kit.click(list, R.id.btn_pay_all);
        Device.tap(Device.dialogView(), "确定结算");
        JoinPsonListActivity pool = Kit.next(JoinPsonListActivity.class);
        assertEquals(6, Kit.days(mid).get(0).getIntValue("status"));
        assertEquals(3, Kit.row("orders", mid).getIntValue("status"));
        // 540 prepaid, 510 paid out: 30 of wages comes back with its 6% + 0.6% on it.
        assertEquals(before + 31.98, Kit.balance(boss), 0.001);

        RecyclerView people = pool.findViewById(R.id.base_recycler_view);
        Kit.await("the workers", () -> Kit.rows(people) == 3 && Kit.shows(people, "郑浩"));
        for (String name : new String[]{"周杰", "吴芳"}) {
            Kit.spaceTaps();
            rowView(people, name).findViewById(R.id.iv_moveOut).performClick();
        }
        Kit.pass();
        assertEquals("加入人才库(2人)", Kit.text(pool, R.id.tv_sure));
        Kit.click(pool, R.id.tv_sure);
        Kit.await("added", () -> pool.isFinishing());
        assertTrue(Kit.isTalent(boss.id(), zhou) && Kit.isTalent(boss.id(), wu));
        assertFalse(Kit.isTalent(boss.id(), zheng));
    }

    @Test
    public void wagesBeyondWhatWasPrepaidNeedTheBalance() {
        // 吴芳 stayed 11 hours: 220 元, 40 more than her day's share; with an empty wallet that is refused.
        Orders.workerPunchesIn(oid, wu);
        Orders.workerPunchesOut(oid, wu, 11);
        Orders.workerPunchesIn(oid, zhou);
        Orders.workerPunchesOut(oid, zhou, 9);
        Orders.workerPunchesIn(oid, zheng);
        Orders.workerPunchesOut(oid, zheng, 9);
        JSONObject first = new JSONObject();
        first.put("oid", oid);
        first.put("worker_uids", new int[]{zhou, zheng});
        first.put("end_type", 0);
        JSONObject r = Kit.call("POST", "/employer/v1/settlement/full", first);
        assertEquals(r.toJSONString(), 200, r.getIntValue("status_code"));
        Kit.start();
        EmployeeTemporaryListActivity list = open(5);
        RecyclerView rows = list.findViewById(R.id.base_recycler_view);
        Kit.await("the workers", () -> rowShows(rows, "吴芳", "预计结算工资220.0元"));
        Kit.tapInRow(rows, "吴芳", R.id.btn_pay);
        Device.tap(Device.dialogView(), "全额结算");
        Device.tap(Device.dialogView(), "确定");
        Kit.await("the refusal", () -> "账户余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, Kit.onDay(oid, wu).getIntValue("status"));
        // Deducting 10 still needs 30 from the wallet: refused too, and she is left as she was.
        ShadowToast.reset();
        Kit.tapInRow(rows, "吴芳", R.id.btn_pay);
        Device.tap(Device.dialogView(), "扣工资结算");
        PaySalaryActivity pay = Kit.next(PaySalaryActivity.class);
        Kit.await("the settlement", () -> Kit.text(pay, R.id.tv_employee_name).equals("吴芳"));
        Kit.closeGuide(pay);
        Kit.type(pay, R.id.et_money, "10");
        Kit.type(pay, R.id.et_reason, "早退");
        Kit.click(pay, R.id.btn_commit);
        Device.tap(Device.dialogView(), "确定");
        Kit.await("the refusal", () -> "账户余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Kit.onDay(oid, wu).getDoubleValue("buckle"), 0.001);
        assertEquals(5, Kit.onDay(oid, wu).getIntValue("status"));
        pay.finish();

        Kit.credit(boss, 100);   // only test code puts money in the wallet
        Kit.tapInRow(rows, "吴芳", R.id.btn_pay);
        Device.tap(Device.dialogView(), "全额结算");
        Device.tap(Device.dialogView(), "确定");
        Kit.await("settled", () -> Kit.onDay(oid, wu).getIntValue("status") == 1);
        // The day closes having taken 613.62 and the 40 beyond, and used 656.26 (6.6% on the 40 too): 2.64 is charged.
        assertEquals(6, Kit.days(mid).get(0).getIntValue("status"));
        assertEquals(100 - 40 - 2.64, Kit.balance(boss), 0.001);
        RecyclerView fees = costs();
        assertTrue(Kit.shows(fees, "580.00(3人)"));
        fees.scrollToPosition(6);
        Kit.await("支付合计", () -> Kit.shows(fees, "653.62") && Kit.shows(fees, "656.26") && Kit.shows(fees, "-2.64"));
    }

    /** 吴芳 and 郑浩 are paid; 周杰 never came and is let go: the day closes and what it did not use comes back. */
    @Test
    public void lettingGoTheLastWorkerBeforeHeStartsClosesTheDay() {
        for (int w : new int[]{wu, zheng}) {
            Orders.workerPunchesIn(oid, w);
            Orders.workerPunchesOut(oid, w, 9);
        }
        Kit.call("POST", "/employer/v1/settlement/full", JSONObject.parseObject("{\"oid\":" + oid + ",\"end_type\":0}"));
        Kit.start();
        RecyclerView rows = open(4).findViewById(R.id.base_recycler_view);
        Kit.await("the workers", () -> Kit.rows(rows) == 3 && Kit.shows(rows, "周杰"));
        Kit.tapInRow(rows, "周杰", R.id.iv_fire);
        Kit.dismissOnSalaryScreen("周杰", "未按时到岗");
        assertEquals(6, Kit.days(mid).get(0).getIntValue("status"));
        // 613.62 paid; 360 of wages, and the fees of the two who came (20, 4, 6.6% of 380): 204.54 back.
        assertEquals(204.54, Kit.balance(boss), 0.001);
    }

    @Test
    public void refundingADayItsWorkersTookKeepsOnlyTheirServiceFees() {
        Kit.start();
        EmployeeTemporaryListActivity list = open(3);
        RecyclerView rows = list.findViewById(R.id.base_recycler_view);
        Kit.await("the workers", () -> Kit.rows(rows) == 3);
        assertFalse(rowHas(rows, "吴芳", R.id.btn_pay));   // no pay data while matching: no 去支付
        Device.tap(Kit.root(list), "申请退款");
        Kit.pass();
        assertTrue(Kit.shows(Device.dialogView(), "已有3人接单，退款将扣除已匹配人员的服务费"));
        Device.tap(Device.dialogView(), "确定");
        Kit.await("refunded", () -> Kit.days(mid).get(0).getIntValue("status") == -1);
        assertEquals(-1, Kit.row("orders", mid).getIntValue("status"));
        assertEquals(1, Kit.onDay(oid, wu).getIntValue("has_dismiss"));
        // 613.62 paid for three; the three matched cost 30 service, 6 insurance and 6.6% on the service.
        assertEquals(575.64, Kit.balance(boss), 0.001);
        // 费用明细 counts the service fee for the three it was kept for.
        RecyclerView fees = costs();
        assertFalse(Kit.shows(fees, "30.00(0人)"));
    }

    /** The day's 费用明细, as the order detail opens it. */
    private RecyclerView costs() {
        IntentManager.intentToCostDetailActivity(mid, oid);
        RecyclerView fees = Kit.next(CostDetailActivity.class).findViewById(R.id.recycler);
        Kit.await("the costs", () -> Kit.rows(fees) == 7);
        return fees;
    }

    private EmployeeTemporaryListActivity open(int status) {
        IntentManager.intentToEmployeeTemporaryListActivity(oid, status);
        EmployeeTemporaryListActivity list = Kit.next(EmployeeTemporaryListActivity.class);
        Kit.closeGuide(list);
        return list;
    }

    static android.view.View rowView(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Kit.shows(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    static boolean rowShows(RecyclerView list, String name, String text) {
        return Kit.shows(rowView(list, name), text);
    }

    static boolean rowHas(RecyclerView list, String name, int id) {
        android.view.View v = rowView(list, name).findViewById(id);
        return v != null && v.isShown();
    }
}
