/*
 * Covers two employer decisions on workers. The first test settles a reviewed time card: two
 * workers join one day of a paid order at 20 an hour, only 吴芳 punches out after 8 hours, and the
 * review list lets only her card be settled in full. The second posts a long-term order through
 * the commit endpoint, has two workers apply, refuses one on the candidate list and accepts the
 * rest with accept-all. Results are checked both on screen and in the Store's tables.
 */
package com.ralretec.employer.orders;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.CardReviewActivity;
import com.ralretec.employer.ui.activity.EmployeeLongtermListActivity;
import com.ralretec.employer.ui.activity.LongTimeOrderDetailActivity;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reviewing time cards waiting for settlement; accepting and refusing long-term candidates. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class ReviewAndCandidatesTest {
    private Store.User boss;
    private int site;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        site = Kit.site(boss);
    }

    @Test
    public void aReviewedTimeCardIsSettledFromTheReviewList() {
        int mid = Kit.postOrder(site, 2, 20, 1);
        Kit.payOrder(boss, mid);
        int oid = Kit.days(mid).get(0).getIntValue("id");
        int zhou = Orders.workerId("13700000001"), wu = Orders.workerId("13700000002");
        Orders.workerJoins(oid, zhou);
        Orders.workerJoins(oid, wu);
        Orders.workerPunchesIn(oid, zhou);
        Orders.workerPunchesIn(oid, wu);
        // 周杰 punches in but never out, which is why his card below offers no pay button.
        Orders.workerPunchesOut(oid, wu, 8);

        MainActivity main = Kit.start();
        Kit.click(main, R.id.tab_change_me);
        Kit.click(main, R.id.rl_audit);
        CardReviewActivity review = Kit.next(CardReviewActivity.class);
        RecyclerView cards = review.findViewById(R.id.base_recycler_view);
        Kit.await("the cards", () -> Kit.rows(cards) == 2 && Kit.shows(cards, "吴芳"));
        // The expected wage is 8 hours × 20 = 160.00.
        assertTrue(WorkersTest.rowShows(cards, "吴芳", "上班8工时，预计结算工资160.00元"));
        assertFalse(WorkersTest.rowHas(cards, "周杰", R.id.btn_pay));   // still at work

        Kit.tapInRow(cards, "吴芳", R.id.btn_pay);
        // The first dialog chooses full settlement and the second confirms it.
        Device.tap(Device.dialogView(), "全额结算");
        Device.tap(Device.dialogView(), "确定");
        // Day status 1 marks the worker as settled, with the full 160 as salary.
        Kit.await("settled", () -> Kit.onDay(oid, wu).getIntValue("status") == 1);
        assertEquals(160, Kit.onDay(oid, wu).getDoubleValue("salary"), 0.001);
        Kit.await("the card to leave the list", () -> Kit.rows(cards) == 1 && !Kit.shows(cards, "吴芳"));
    }

    @Test
    public void aLongTermCandidateIsAcceptedAndAnotherRefused() {
        // A long-term order (type 2) for 5 people at 6000 with monthly-style fields, starting ten
        // days from now; the skill id is looked up by job name because ids depend on the Store's
        // data. number and price are sent as strings.
        JSONObject p = JSONObject.parseObject("{\"type\":2,\"address_id\":" + site + ",\"industry_name\":\"制造业\",\"skill_id\":"
                + Kit.jobType("普工").getIntValue("id") + ",\"gender\":0,\"age_s\":18,\"age_e\":45,\"number\":\"5\",\"price\":\"6000\","
                + "\"payment_type\":3,\"work_date\":[\"" + LocalDate.now().plusDays(10) + "\"],\"contents\":\"长期普工\","
                + "\"job_type\":0,\"benefit\":[],\"need_interview\":0,\"rest_type\":2,\"rest_time\":[]}");
        // The commit endpoint returns the new order's mid in its data field.
        int mid = Kit.call("POST", "/employer/v1/order/commit", p).getIntValue("data");
        Kit.payOrder(boss, mid);
        int zhou = Orders.workerId("13700000001"), wu = Orders.workerId("13700000002");
        // Long-term candidates apply to the posted order itself, not to one of its days.
        Orders.workerApplies(mid, zhou);
        Orders.workerApplies(mid, wu);

        Kit.start();
        IntentManager.intentToLongTimeOrderDetailActivity(mid, -1);
        LongTimeOrderDetailActivity detail = Kit.next(LongTimeOrderDetailActivity.class);
        // "0/5" shows that none of the five places is filled yet.
        Kit.await("the detail", () -> Kit.shows(Kit.root(detail), "0/5"));
        Kit.click(detail, R.id.tv_long_state4_content5);
        EmployeeLongtermListActivity candidates = Kit.next(EmployeeLongtermListActivity.class);
        RecyclerView rows = candidates.findViewById(R.id.base_recycler_view);
        Kit.await("the candidates", () -> Kit.rows(rows) == 2 && Kit.shows(rows, "吴芳"));

        // 吴芳 is refused first, so the accept-all below covers only 周杰.
        Kit.tapInRow(rows, "吴芳", R.id.iv_reject);
        assertTrue(Kit.showsDialog("确定不录用吴芳"));
        Device.tap(Device.dialogView(), "确定");
        Kit.await("refused", () -> !WorkersTest.rowHas(rows, "吴芳", R.id.iv_reject));
        Kit.click(candidates, R.id.btn_accept_all);
        Device.tap(Device.dialogView(), "确定");
        // One of five places is now filled.
        Kit.await("accepted", () -> Kit.text(candidates, R.id.tv_match_num).equals("持续匹配中1/5"));
        assertFalse(WorkersTest.rowHas(rows, "周杰", R.id.iv_reject));
        // In the candidates table, 2 marks an accepted candidate and -2 a refused one.
        assertEquals(2, candidate(mid, zhou));
        assertEquals(-2, candidate(mid, wu));
    }

    /**
     * Reads the first candidates row for this order and worker under the Store lock; it fails with
     * an index error if the worker never applied.
     */
    private static int candidate(int mid, int worker) {
        synchronized (Store.class) {
            return Store.get().where("candidates", r -> r.getIntValue("mid") == mid && r.getIntValue("uid") == worker).get(0).getIntValue("status");
        }
    }
}
