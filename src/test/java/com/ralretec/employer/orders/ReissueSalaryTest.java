/*
 * Sets up one settled day with two pay requests and then drives the employer's side of those
 * requests, from the badges on the main screen to the decision screens. setUp posts and pays a
 * two-worker order at 20 an hour, takes its first day, and has both workers join, punch in, punch
 * out after 8 hours and be fully settled through the backend. Each worker then files a request: 40
 * for 周杰, 60 for 吴芳. The tests reach the requests through list(), which must run first because it
 * sets main, and open(), which picks one row by worker name.
 */
package com.ralretec.employer.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.ReissueSalaryDetailActivity;
import com.ralretec.employer.ui.activity.ReissueSalaryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Workers' requests for more pay on a settled day, approved from the wallet or rejected with a reason. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class ReissueSalaryTest {
    private Store.User boss;
    private int oid;
    private int zhou;
    private int wu;
    private int zhouAsks;
    private int wuAsks;
    /**
     * Set by list() and read again at the end of the first test, so list() has to run before that
     * test taps the main screen.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        // The second argument is the headcount and the third the hourly wage, as TemplateTest's
        // form shows with 3 and 22.
        int mid = Kit.postOrder(Kit.site(boss), 2, 20, 1);
        Kit.payOrder(boss, mid);
        // Workers join, punch and appeal on a single day of the order, so the id used from here on
        // is that day's, not the posted order's mid.
        oid = Kit.days(mid).get(0).getIntValue("id");
        zhou = Orders.workerId("13700000001");
        wu = Orders.workerId("13700000002");
        // All three steps run for both workers in this order, so both are punched out before the
        // full settlement below.
        for (int w : new int[]{zhou, wu}) Orders.workerJoins(oid, w);
        for (int w : new int[]{zhou, wu}) Orders.workerPunchesIn(oid, w);
        for (int w : new int[]{zhou, wu}) Orders.workerPunchesOut(oid, w, 8);
        JSONObject p = new JSONObject();
        p.put("oid", oid);
        p.put("worker_uids", new int[]{zhou, wu});
        p.put("end_type", 0);
        JSONObject r = Kit.call("POST", "/employer/v1/settlement/full", p);
        // The response itself is the failure message, so a refused settlement shows the backend's
        // reason.
        assertEquals(r.toJSONString(), 200, r.getIntValue("status_code"));
        // Only 周杰's request names a contact person and phone; 吴芳's leaves both empty. The returned
        // ids find the rows in the appeals table later.
        zhouAsks = Orders.workerAppeals(oid, zhou, 40, "多干了两个小时", "李经理", "13922223333");
        wuAsks = Orders.workerAppeals(oid, wu, 60, "加班没算", "", "");
    }

    @Test
    public void oneRequestIsApprovedAndAnotherRejected() {
        Kit.credit(boss, 100);   // only test code puts money in the wallet
        // Read after the credit, so each later balance check compares against the funded wallet.
        double before = Kit.balance(boss);
        ReissueSalaryListActivity list = list();
        RecyclerView rows = list.findViewById(R.id.base_recycler_view);
        assertTrue(Kit.shows(rows, "申请补工资：40.00元"));

        ReissueSalaryDetailActivity detail = open(rows, "周杰");
        assertEquals("40.00元", Kit.text(detail, R.id.tv_money));
        assertEquals("多干了两个小时", Kit.text(detail, R.id.tv_reason));
        Kit.click(detail, R.id.btn_pass);
        Device.dialogView().findViewById(R.id.tv_sure).performClick();
        Kit.await("the approval", () -> Kit.text(detail, R.id.tv_status).equals("已通过"));
        // Status 2 marks an approved request; the rejection below gives -1, and a request still
        // waiting keeps 1. Approval moves 40 out of the wallet and onto the worker's day as
        // appeal_salary.
        assertEquals(2, Kit.row("appeals", zhouAsks).getIntValue("status"));
        assertEquals(before - 40, Kit.balance(boss), 0.001);
        assertEquals(40, Kit.onDay(oid, zhou).getDoubleValue("appeal_salary"), 0.001);

        ReissueSalaryDetailActivity other = open(rows, "吴芳");
        Kit.click(other, R.id.btn_reject);
        ((EditText) Device.dialogView().findViewById(R.id.et_name)).setText("加班未经同意");
        Device.dialogView().findViewById(R.id.tv_sure).performClick();
        Kit.await("the rejection", () -> Kit.text(other, R.id.tv_status).equals("已拒绝"));
        assertTrue(Kit.text(other, R.id.tv_fail_reason).contains("加班未经同意"));
        assertEquals(-1, Kit.row("appeals", wuAsks).getIntValue("status"));
        // Rejection moves no money: the balance is still before - 40.
        assertEquals(before - 40, Kit.balance(boss), 0.001);

        // The tabs list what was decided.
        Kit.click(list, R.id.ll_tab_4);
        // The same RecyclerView is reused, so each tab's await checks that exactly one row is left
        // and that it is the right worker.
        Kit.await("the approved tab", () -> Kit.rows(rows) == 1 && Kit.shows(rows, "周杰"));
        Kit.click(list, R.id.ll_tab_3);
        Kit.await("the rejected tab", () -> Kit.rows(rows) == 1 && Kit.shows(rows, "吴芳"));

        // Both decided: a tap on 订单's number opens that tab, which asks again, so the number goes.
        list.finish();
        Kit.click(main, R.id.tab_change_me);
        // The badge still reads 2 because it was last fetched in list(), before either decision;
        // only the tab's own request clears it.
        assertEquals("2", Kit.text(main, R.id.tv_unReadNum0));
        Device.click(main.findViewById(R.id.tv_unReadNum0));
        Kit.await("the number gone", () -> main.findViewById(R.id.tv_unReadNum0).getVisibility() == View.GONE);
        assertTrue(((RadioButton) main.findViewById(R.id.tab_change_order)).isChecked());
    }

    /** Approving takes the money from the wallet, so an empty one is refused; a request is decided once. */
    @Test
    public void approvingNeedsTheBalanceAndARequestIsDecidedOnce() {
        // No credit is made in this test, so the wallet holds only what came back from the settled
        // day, which is less than 吴芳's 60.
        double refund = Kit.balance(boss);   // what the settled day did not use came back: less than 60
        ReissueSalaryListActivity list = list();
        ReissueSalaryDetailActivity detail = open(list.findViewById(R.id.base_recycler_view), "吴芳");
        Kit.click(detail, R.id.btn_pass);
        Device.dialogView().findViewById(R.id.tv_sure).performClick();
        Kit.await("the refusal", () -> "账户余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // The refused approval leaves the request at status 1, still waiting.
        assertEquals(1, Kit.row("appeals", wuAsks).getIntValue("status"));
        assertEquals("待审核", Kit.text(detail, R.id.tv_status));

        JSONObject reject = new JSONObject();
        reject.put("appeal_id", wuAsks);
        reject.put("result", "fail");
        reject.put("reason", "");
        // The same deal endpoint is called directly: a rejection with an empty reason is refused
        // with a message and changes nothing.
        assertEquals("请输入拒绝理由", Kit.call("POST", "/employer/v1/reissue-salary/deal", reject).getString("message"));
        reject.put("reason", "加班未经同意");
        assertEquals(200, Kit.call("POST", "/employer/v1/reissue-salary/deal", reject).getIntValue("status_code"));
        Kit.credit(boss, 100);
        reject.put("result", "pass");
        // Once a request is rejected, a later pass is refused even with money in the wallet, and
        // the balance shows that no 60 was taken.
        assertEquals("该申请已处理", Kit.call("POST", "/employer/v1/reissue-salary/deal", reject).getString("message"));
        assertEquals(refund + 100, Kit.balance(boss), 0.001);
    }

    /** Me → 补工资申请, whose badge counts the requests waiting. */
    private ReissueSalaryListActivity list() {
        // Starts a fresh main screen each time and keeps it in the field.
        main = Kit.start();
        // The 订单 tab shows the waiting count first; only then does the test go to Me, where the
        // entry shows the same count of 2.
        Kit.click(main, R.id.tab_change_order);   // 订单 shows the count over its tab
        Kit.await("the number", () -> Kit.text(main, R.id.tv_unReadNum0).equals("2"));
        Kit.click(main, R.id.tab_change_me);
        Kit.await("the count", () -> Kit.text(main, R.id.tv_reissue_salary_count).equals("2"));
        Kit.click(main, R.id.rl_reissue_salary);
        ReissueSalaryListActivity list = Kit.next(ReissueSalaryListActivity.class);
        assertEquals("待审核(2)", Kit.text(list, R.id.tv_tab_2));
        RecyclerView rows = list.findViewById(R.id.base_recycler_view);
        Kit.await("the requests", () -> Kit.rows(rows) == 2);
        return list;
    }

    /**
     * Scans only the children the list has laid out; a worker not among them ends in the
     * AssertionError below.
     */
    private ReissueSalaryDetailActivity open(RecyclerView rows, String worker) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (Kit.shows(rows.getChildAt(i), worker)) {
                // Spaces this tap from the earlier ones, as WorkSiteTest does for a button that
                // takes only one tap every two seconds.
                Kit.spaceTaps();
                rows.getChildAt(i).performClick();
                ReissueSalaryDetailActivity detail = Kit.next(ReissueSalaryDetailActivity.class);
                // The detail screen loads its request after it opens, so the test waits for the
                // worker's name before reading anything.
                Kit.await("the request", () -> Kit.text(detail, R.id.tv_name).startsWith(worker));
                return detail;
            }
        }
        throw new AssertionError("no request of " + worker);
    }
}
