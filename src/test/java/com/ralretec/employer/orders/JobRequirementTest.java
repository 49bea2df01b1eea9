/*
 * Posts a long-term job requirement through the four-step form, one fragment per step. The form is
 * opened with an order configuration fetched from the backend for the site made in setUp. That
 * configuration goes to IntentManager with 2, the type the saved order is expected to have. Each
 * step is filled through its own fragment's views and moved on with btn_next_step. Pickers are
 * answered through their dialogs, and the occupation picker's result is handed back to the form
 * directly. The first test checks the saved order row and the fee on the pay screen. The second
 * test checks the industry check on step two and the wage floor at commit.
 */
package com.ralretec.employer.orders;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.bean.OrderConfigBean;
import com.ralretec.employer.ui.activity.MyJobRequirementActivity;
import com.ralretec.employer.ui.activity.OrderInfoActivity;
import com.ralretec.employer.ui.fragment.MyJobRequirementFirstFragment;
import com.ralretec.employer.ui.fragment.MyJobRequirementFourthFragment;
import com.ralretec.employer.ui.fragment.MyJobRequirementSecondFragment;
import com.ralretec.employer.ui.fragment.MyJobRequirementThirdFragment;
import com.ralretec.employer.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A long-term job requirement posted through the four-step form. The form opens on an order configuration
 * (the ORDER_CONFIG reply), which no screen of the app requests; the test asks the stand-in for it as those screens
 * would and opens the form with the intent IntentManager builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class JobRequirementTest {
    /**
     * The work site made in setUp, used as address_id when fetching the form's configuration.
     */
    private int site;

    @Before
    public void setUp() {
        Device.fresh();
        Store.User boss = Kit.certifiedBoss();
        site = Kit.site(boss);
    }

    @Test
    public void theFourStepFormPostsALongTermRequirement() {
        // Loads the app configuration and user info before the form opens.
        Kit.start();
        MyJobRequirementActivity form = open();
        Fragment first = fragment(form, MyJobRequirementFirstFragment.class);
        // The first step shows the site's contact person that Kit.site stores.
        assertTrue(Kit.shows(first.getView(), "李经理"));
        next(first);

        Fragment second = fragment(form, MyJobRequirementSecondFragment.class);
        // The industry and company dialogs are confirmed with their default selection.
        tap(second, R.id.tv_hangye);
        Device.tap(Device.dialogView(), "确定");
        Kit.pass();
        tap(second, R.id.tv_qiye);
        Device.tap(Device.dialogView(), "确定");
        Kit.pass();
        tap(second, R.id.tv_zhiye);
        // The occupation picker is not run; its request is answered with result code 1100 and the
        // job type's id and name as extras.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        Intent picked = new Intent().putExtra("jt_ids", String.valueOf(Kit.jobType("普工").getIntValue("id"))).putExtra("jt_names", "普工");
        shadowOf(form).receiveResult(asked.intent, 1100, picked);
        Kit.pass();
        ((android.widget.EditText) second.getView().findViewById(R.id.et_company_job_introduce)).setText("电子厂流水线普工，长期稳定");
        next(second);

        Fragment third = fragment(form, MyJobRequirementThirdFragment.class);
        tap(third, R.id.tv_company_job_gender);
        Device.tap(Device.dialogView(), "男女不限");
        tap(third, R.id.tv_company_job_age);
        Device.tap(Device.dialogView(), "确定");
        // Benefit chips act on touch rather than click, so a touch is sent.
        touch(third.getView(), "包吃");
        next(third);

        Fragment fourth = fragment(form, MyJobRequirementFourthFragment.class);
        tap(fourth, R.id.tv_company_job_date);
        // The date picker is confirmed as it stands, and work_date is expected to begin today.
        Device.tap(Device.dialogView(), "完成");
        ((android.widget.EditText) fourth.getView().findViewById(R.id.et_company_job_num)).setText("5");
        ((android.widget.EditText) fourth.getView().findViewById(R.id.et_company_job_pay)).setText("6000");
        Kit.pass();
        tap(fourth, R.id.btn_commit);

        OrderInfoActivity pay = Kit.next(OrderInfoActivity.class);
        JSONObject order = Kit.row("orders", 1);
        // Type 2 matches the value passed to IntentManager in open.
        assertEquals(2, order.getIntValue("type"));
        assertEquals("普工", order.getString("title"));
        assertEquals(5, order.getIntValue("number"));
        assertEquals(6000, order.getDoubleValue("price"), 0.001);
        assertEquals(3, order.getIntValue("payment_type"));   // 元/月, the first pay unit offered
        assertEquals("制造业", order.getString("industry_name"));
        assertEquals(LocalDate.now().toString(), order.getJSONArray("work_date").getString(0));
        assertTrue(order.getJSONArray("benefit").contains("包吃"));
        // A long-term order pays the recruiting fee: 50 元 × 5 people, VAT 6% and surcharge 0.6% on it.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // 50 × 5 = 250, VAT 250 × 6% = 15 and surcharge 250 × 0.6% = 1.5, so the total is 266.5.
        Kit.await("the fee", () -> Kit.text(pay, R.id.tv_price).contains("266.5"));
    }

    @Test
    public void aWageUnderSixIsRefusedInPlace() {
        Kit.start();
        MyJobRequirementActivity form = open();
        next(fragment(form, MyJobRequirementFirstFragment.class));
        Fragment second = fragment(form, MyJobRequirementSecondFragment.class);
        // The step needs its industry and occupation first.
        tap(second, R.id.btn_next_step);
        // With no industry chosen, next is refused with a toast and the second step stays visible.
        assertEquals("请输入行业名称", ShadowToast.getTextOfLatestToast());
        assertTrue(second.isVisible());
        tap(second, R.id.tv_hangye);
        Device.tap(Device.dialogView(), "确定");
        Kit.pass();
        tap(second, R.id.tv_qiye);
        Device.tap(Device.dialogView(), "确定");
        Kit.pass();
        tap(second, R.id.tv_zhiye);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(asked.intent, 1100, new Intent()
                .putExtra("jt_ids", String.valueOf(Kit.jobType("普工").getIntValue("id"))).putExtra("jt_names", "普工"));
        ((android.widget.EditText) second.getView().findViewById(R.id.et_company_job_introduce)).setText("普工");
        next(second);
        Fragment third = fragment(form, MyJobRequirementThirdFragment.class);
        tap(third, R.id.tv_company_job_gender);
        Device.tap(Device.dialogView(), "只限男");
        tap(third, R.id.tv_company_job_age);
        Device.tap(Device.dialogView(), "确定");
        next(third);
        Fragment fourth = fragment(form, MyJobRequirementFourthFragment.class);
        tap(fourth, R.id.tv_company_job_date);
        Device.tap(Device.dialogView(), "完成");
        ((android.widget.EditText) fourth.getView().findViewById(R.id.et_company_job_num)).setText("5");
        ((android.widget.EditText) fourth.getView().findViewById(R.id.et_company_job_pay)).setText("5");
        Kit.pass();
        tap(fourth, R.id.btn_commit);
        assertEquals("薪资不能少于6元/小时", ShadowToast.getTextOfLatestToast());
        // QuickOrderTest.orders() being empty shows that no order was saved.
        assertTrue(QuickOrderTest.orders().isEmpty());
    }

    private MyJobRequirementActivity open() {
        JSONObject reply = Kit.call("GET", "/employer/v1/order/config?mid=0&address_id=" + site, null);
        // Only the data field of the reply is turned into OrderConfigBean through GsonUtil.
        OrderConfigBean config = GsonUtil.toObject(reply.get("data"), OrderConfigBean.class);
        IntentManager.intentToMyJobRequirementActivity(config, 2);
        return Kit.next(MyJobRequirementActivity.class);
    }

    private static <T extends Fragment> T fragment(MyJobRequirementActivity form, Class<T> type) {
        List<Fragment> all = form.getSupportFragmentManager().getFragments();
        // The first fragment of the requested type wins; if none exists the test fails.
        for (Fragment f : all) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void tap(Fragment f, int id) {
        View v = f.getView().findViewById(id);
        // A disabled view fails the test, and taps are spaced so a debounced button does not drop
        // the click.
        assertTrue("disabled", v.isEnabled());
        Kit.spaceTaps();
        v.performClick();
        Kit.pass();
    }

    private static void next(Fragment f) {
        tap(f, R.id.btn_next_step);
    }

    /** A finger put on the chip showing this text (the chips act on touch). */
    private static void touch(View root, String text) {
        View chip = null;
        // The loop keeps overwriting chip, so the last visible TextView with exactly this text
        // wins.
        for (View v : Kit.all(root)) if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) chip = v;
        assertTrue("no chip " + text, chip != null);
        long now = SystemClock.uptimeMillis();
        // One ACTION_DOWN at (1, 1) in the chip's coordinates with no ACTION_UP; the final 0 is
        // the meta state.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0);
        chip.dispatchTouchEvent(down);
        Kit.pass();
    }
}
