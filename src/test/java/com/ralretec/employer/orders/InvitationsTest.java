/*
 * Covers inviting talent-pool workers to an order day and reading their answers. setUp posts and
 * pays a one-day order for 3 workers and adds three workers to the employer's talent pool. The
 * first test picks two of them on the picker screen, one from the list and one through search. It
 * then sets a group name and a saved phrase, sends, and checks the group and its invite_logs in
 * the Store. The second test sends through the backend and checks the feedback screens. The third
 * checks the daily invitation limit and the refusal to invite a worker twice. send, sendCall and
 * detail are the shared helpers behind these steps.
 */
package com.ralretec.employer.orders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Orders;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.CanYaoQingPsonActivity;
import com.ralretec.employer.ui.activity.ChangYongYuActivity;
import com.ralretec.employer.ui.activity.FanKuiDefailDefailActivity;
import com.ralretec.employer.ui.activity.OrderDetailActivity;
import com.ralretec.employer.ui.activity.WaitYaoQingPsonActivity;
import com.ralretec.employer.ui.activity.YaoQingFanKuiListActivity;
import com.ralretec.employer.ui.fragment.SearchCanPsonFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Talent-pool workers invited to an order day with a set phrase, and their answers listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class InvitationsTest {
    private Store.User boss;
    /**
     * The order id; oid below is the id of its single day.
     */
    private int mid;
    private int oid;
    /**
     * Worker ids looked up by phone; setUp adds all three of them to the talent pool.
     */
    private int zhou;
    private int wu;
    private int zheng;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        mid = Kit.postOrder(Kit.site(boss), 3, 20, 1);
        Kit.payOrder(boss, mid);
        oid = Kit.days(mid).get(0).getIntValue("id");
        zhou = Orders.workerId("13700000001");
        wu = Orders.workerId("13700000002");
        zheng = Orders.workerId("13700000003");
        // The body holds only user_id; Kit.call sends the employer's bearer token with each
        // request.
        for (int w : new int[]{zhou, wu, zheng}) {
            JSONObject p = new JSONObject();
            p.put("user_id", w);
            Kit.call("POST", "/v1/talent/add", p);
        }
    }

    @Test
    public void talentPoolWorkersAreInvitedWithASetPhrase() {
        OrderDetailActivity detail = detail();
        Kit.click(detail, R.id.vg_yqjd);
        CanYaoQingPsonActivity pick = Kit.next(CanYaoQingPsonActivity.class);
        // The picker states a limit of three invitations a day, and the third test runs into that
        // limit.
        assertEquals("每日可发送 3 次邀请，邀请人数不限", Kit.text(pick, R.id.tv_canSendNum));
        RecyclerView pool = pick.currentFragment.getView().findViewById(R.id.base_recycler_view);
        Kit.await("the talent pool", () -> Kit.rows(pool) == 3);
        Kit.tapInRow(pool, "周杰", R.id.tv_moveOut);
        // 吴芳 is found by name.
        Kit.click(pick, R.id.tv_search);
        // The search fragment is looked up by its simple class name used as the tag.
        View search = pick.getSupportFragmentManager().findFragmentByTag(SearchCanPsonFragment.class.getSimpleName()).getView();
        EditText name = search.findViewById(R.id.et_search);
        name.setText("吴");
        // The editor action starts the search, as pressing enter on the keyboard would.
        name.onEditorAction(EditorInfo.IME_ACTION_UNSPECIFIED);
        RecyclerView found = search.findViewById(R.id.base_recycler_view);
        Kit.await("the search", () -> Kit.rows(found) == 1 && Kit.shows(found, "吴芳"));
        Kit.tapInRow(found, "吴芳", R.id.tv_moveOut);
        // Leaving search keeps the worker picked there, so the total reads two.
        Kit.click(pick, R.id.tv_cancle);
        assertEquals("当前已选：2人", Kit.text(pick, R.id.tv_totalCheck));
        Kit.click(pick, R.id.tv_sure);

        WaitYaoQingPsonActivity send = Kit.next(WaitYaoQingPsonActivity.class);
        // Both picks count under the talent pool, with none from the other source.
        assertEquals("当前已选：2人（人才库：2人，设你为老板：0人)", Kit.text(send, R.id.tv_showhaveCheck));
        // The text typed into tv_search becomes the group name, which is asserted below as
        // group_name.
        Kit.type(send, R.id.tv_search, "老员工");
        Kit.click(send, R.id.tv_changyongyu);
        // The phrase screen is started for a result; the test launches it with that same intent
        // and later hands its result back.
        ShadowActivity.IntentForResult asked = shadowOf(send).getNextStartedActivityForResult();
        ChangYongYuActivity phrases = Device.launch(ChangYongYuActivity.class, asked.intent);
        RecyclerView rows = phrases.findViewById(R.id.base_recycler_view);
        Kit.await("the phrases", () -> Kit.rows(rows) == 3);
        Kit.spaceTaps();
        // The second of the three phrases is chosen; its text is expected in et_changyongyu.
        rows.getChildAt(1).performClick();
        Device.tap(Kit.root(phrases), "确定");
        assertTrue(phrases.isFinishing());
        ShadowActivity sp = shadowOf(phrases);
        // receiveResult delivers the phrase screen's result code and intent to send, as the system
        // would on return.
        shadowOf(send).receiveResult(asked.intent, sp.getResultCode(), sp.getResultIntent());
        assertEquals("上次合作很愉快，这次的活也很适合你，来吗？", Kit.text(send, R.id.et_changyongyu));
        Kit.click(send, R.id.tv_sure);
        // The screen closes once sending succeeds, and a toast confirms it.
        Kit.await("the invitation to be sent", () -> send.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        List<JSONObject> groups = Orders.inviteGroups(oid);
        assertEquals(1, groups.size());
        assertEquals("老员工", groups.get(0).getString("group_name"));
        assertEquals("上次合作很愉快，这次的活也很适合你，来吗？", groups.get(0).getString("content"));
        // invite_logs holds one row per invited worker, so two picks give two rows.
        assertEquals(2, invited(groups.get(0).getIntValue("id")));
    }

    @Test
    public void theFeedbackListsEachGroupAndTheWorkersAnswers() {
        // All three workers go into one group; one accepts, one declines and the third never
        // answers.
        int group = send("老员工", zhou + "," + wu + "," + zheng);
        Orders.workerAnswersInvite(group, zhou, true, "明天准时到");
        Orders.workerAnswersInvite(group, wu, false, "明天有事");

        OrderDetailActivity detail = detail();
        Kit.click(detail, R.id.tv_lookYaoQingFanKui);
        YaoQingFanKuiListActivity list = Kit.next(YaoQingFanKuiListActivity.class);
        RecyclerView groups = list.findViewById(R.id.base_recycler_view);
        Kit.await("the groups", () -> Kit.rows(groups) == 1);
        assertEquals("老员工", Kit.text(list, R.id.tv_grouName));
        // 3 workers are invited; the two counts of 1 come from the single accept and the single
        // decline.
        assertEquals("3", Kit.text(list, R.id.tv_Num1));
        assertEquals("1", Kit.text(list, R.id.tv_Num2));
        assertEquals("1", Kit.text(list, R.id.tv_Num3));
        Kit.spaceTaps();
        groups.getChildAt(0).performClick();

        FanKuiDefailDefailActivity answers = Kit.next(FanKuiDefailDefailActivity.class);
        RecyclerView rows = answers.findViewById(R.id.base_recycler_view);
        // Every invited worker has a row, including the one who did not answer.
        Kit.await("the answers", () -> Kit.rows(rows) == 3);
        assertTrue(Kit.shows(rows, "明天准时到"));
        assertTrue(Kit.shows(rows, "明天有事"));
        assertTrue(Kit.shows(rows, "郑浩"));
        // Who accepted took the day.
        assertEquals(3, Kit.onDay(oid, zhou).getIntValue("status"));
    }

    /** The invitations of a day run out, and a worker already invited cannot be invited again. */
    @Test
    public void invitationsRunOutAndAWorkerIsInvitedOnce() {
        send("第一组", String.valueOf(zhou));
        // A worker already invited to this day is refused with 422 and a message naming the
        // worker.
        JSONObject again = sendCall("第二组", String.valueOf(zhou));
        assertEquals(422, again.getIntValue("status_code"));
        assertEquals("周杰不可邀请", again.getString("message"));
        send("第二组", String.valueOf(wu));
        send("第三组", String.valueOf(zheng));
        // Three sends succeeded, because send asserts 200, so the 422 refusal did not use one; the
        // fourth attempt is refused because the day's invitations are used up.
        assertEquals("今天的邀请次数用完了", sendCall("第四组", String.valueOf(zheng)).getString("message"));

        OrderDetailActivity detail = detail();
        Kit.click(detail, R.id.vg_yqjd);
        // With no invitations left, the detail button shows a toast and opens nothing.
        assertEquals("今天的邀请次数用完了", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Device.nextStarted());
    }

    private int send(String name, String workers) {
        JSONObject r = sendCall(name, workers);
        // The whole reply is the failure message, so a failing send shows what the backend said.
        assertEquals(r.toJSONString(), 200, r.getIntValue("status_code"));
        List<JSONObject> groups = Orders.inviteGroups(oid);
        // The newest group is the last one in inviteGroups, and its id is returned.
        return groups.get(groups.size() - 1).getIntValue("id");
    }

    private JSONObject sendCall(String name, String workers) {
        JSONObject p = new JSONObject();
        p.put("oid", oid);
        p.put("group_name", name);
        // Workers go as a comma-separated list of ids, for example "12,13,14" for three of them.
        p.put("personnel", workers);
        p.put("boss", "");
        p.put("content", "老板发新单啦，工资日结，欢迎来接单！");
        return Kit.call("POST", "/employer/v1/invite/send", p);
    }

    private int invited(int groupId) {
        synchronized (Store.class) {
            return Store.get().where("invite_logs", l -> l.getIntValue("group_id") == groupId).size();
        }
    }

    private OrderDetailActivity detail() {
        // The main screen is started first so that the app configuration is loaded before the
        // detail opens.
        Kit.start();
        IntentManager.intentToOrderDetailActivity(mid, oid);
        OrderDetailActivity detail = Kit.next(OrderDetailActivity.class);
        // Waits for the job type to appear, then closes the first-visit guide so it does not cover
        // later taps.
        Kit.await("the detail", () -> Kit.shows(Kit.root(detail), "普工"));
        Kit.closeGuide(detail);
        return detail;
    }
}
