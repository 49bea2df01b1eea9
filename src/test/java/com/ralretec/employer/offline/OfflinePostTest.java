/*
 * Robolectric tests for posting offline orders through the screens. The list's post button or the
 * home card opens the form, which is filled by hand or from a template, and a confirm screen then
 * submits it. Results are checked in the Store's offline_orders and offline_tpls tables. setUp
 * reuses OfflineOrdersTest's certified boss and default site, and OfflineOrdersTest.post seeds a
 * template and tests the server's certification check; dialogs and the occupation picker's result
 * are driven through the Screen helpers and Robolectric shadows.
 */
package com.ralretec.employer.offline;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.bean.TagBean;
import com.ralretec.employer.orders.QuickOrderTest;
import com.ralretec.employer.positions.Boss;
import com.ralretec.employer.positions.Screen;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderFastBillingOffLineCommitActivity;
import com.ralretec.employer.ui.activity.OrderFastBillingOfflineActivity;
import com.ralretec.employer.ui.activity.OrderOfflineModelListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Posting a face-to-face-settled order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class OfflinePostTest {
    /**
     * Set by setUp; the site's id is what a posted order's address_id must equal.
     */
    private Store.User boss;
    private JSONObject site;

    @Before
    public void setUp() {
        Device.fresh();
        boss = OfflineOrdersTest.boss();
        site = OfflineOrdersTest.site(boss);
    }

    @Test
    public void postsAnOrderFromScratchAndKeepsItAsTemplate() {
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "订单");
        Screen.tap(Screen.root(main), "线下订单");
        // With no orders yet, the offline list offers a 发布订单 button.
        Device.waitUntil("the empty list offers posting", () -> Screen.shows(Screen.root(main), "发布订单"));
        Screen.tap(Screen.root(main), "发布订单");
        OrderFastBillingOfflineActivity form = Device.follow(OrderFastBillingOfflineActivity.class);
        // The form loads the boss's default site on its own.
        Device.waitUntil("the default work site", () -> Device.texts(form).contains("南山工业园"));

        fill(form, "包装工", "3");
        Screen.tap(Screen.root(form), R.id.btn_commit);
        OrderFastBillingOffLineCommitActivity confirm = Device.follow(OrderFastBillingOffLineCommitActivity.class);
        assertTrue(Device.texts(confirm).contains("招聘人数：3"));
        // Picking 天 in fill shows as 计薪方式：天 and is stored as salary_method 2, while post() sends
        // 1, which the detail shows as 元/小时.
        assertTrue(Device.texts(confirm).contains("计薪方式：天"));
        Screen.tap(Screen.root(confirm), R.id.btn_commit);
        Device.waitUntil("the publish tip", () -> Device.dialog() != null && Device.texts(Screen.dialog()).contains("发布成功"));
        // The form closes once the order is published, while the confirm screen stays until the
        // tip's choice is made.
        assertTrue(form.isFinishing());
        // Choosing 保存为模板 closes the confirm screen and stores a template with the order's mid.
        Screen.tap(Screen.dialog(), "保存为模板");
        Device.waitUntil("the template is kept", () -> confirm.isFinishing());

        List<JSONObject> orders = Store.get().table("offline_orders");
        assertEquals(1, orders.size());
        JSONObject order = orders.get(0);
        assertEquals("包装工", order.getString("title"));
        assertEquals(3, order.getIntValue("number"));
        assertEquals(2, order.getIntValue("salary_method"));
        assertEquals("普工", order.getString("skill_name"));
        // Confirming both date wheels at their defaults gives today as start and end.
        assertEquals(LocalDate.now() + "," + LocalDate.now(), order.getString("work_date"));
        assertEquals("08:00~18:00", order.getString("work_time"));
        assertEquals(site.getIntValue("id"), order.getIntValue("address_id"));
        assertEquals(order.getIntValue("mid"), Store.get().table("offline_tpls").get(0).getIntValue("mid"));
    }

    @Test
    public void postsFromATemplateAndRefusesNoHeadcountAndAnUncertifiedCompany() {
        // Publishing and then calling the tpl endpoint with action 1 on the mission id keeps a
        // template; it also leaves one order, hence the counts of 1 and the new order at index 1
        // below.
        JSONObject tpl = OfflineOrdersTest.post(site, "分拣员", 2, 3, 4);
        Boss.call("POST", "/employer/v1/offline/tpl", new JSONObject().fluentPut("id", tpl.getIntValue("mission_id")).fluentPut("action", 1));
        // Home's 长期工 card (shown with a valid plan) opens the offline form at the site chosen there.
        Boss.grantPlan(boss, 3, 5);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(main.findViewById(R.id.v_home_match), R.id.ll_tab_2);
        OrderFastBillingOfflineActivity form = QuickOrderTest.employFromHome(main, R.id.tv_employ_tip, "13800000001",
                OrderFastBillingOfflineActivity.class);
        Device.waitUntil("the work site", () -> Device.texts(form).contains("南山工业园"));

        Screen.tap(Screen.root(form), "发布模版");
        OrderOfflineModelListActivity templates = Device.follow(OrderOfflineModelListActivity.class);
        Device.waitUntil("the template", () -> Device.texts(templates).contains("分拣员"));
        // Using the template fills title, headcount and occupation on the form.
        Screen.tap(Screen.root(templates), R.id.btn_use);
        assertEquals("分拣员", text(form, R.id.et_job_title));
        assertEquals("4", text(form, R.id.et_number));
        assertEquals("普工", text(form, R.id.tv_zhiye));

        // An empty headcount is refused on the form itself: a toast, and no confirm screen starts.
        Screen.type(Screen.root(form), R.id.et_number, "");
        pickDatesAndTime(form);
        Screen.tap(Screen.root(form), R.id.btn_commit);
        assertEquals("请输入招聘人数", Screen.toast());
        assertNull(Device.nextStarted());

        // Zero passes the form but the server refuses it on submit, so only the seeded order
        // exists afterwards.
        Screen.type(Screen.root(form), R.id.et_number, "0");
        Screen.tap(Screen.root(form), R.id.btn_commit);
        OrderFastBillingOffLineCommitActivity confirm = Device.follow(OrderFastBillingOffLineCommitActivity.class);
        Screen.tap(Screen.root(confirm), R.id.btn_commit);
        Device.waitUntil("the refusal", () -> "招聘人数至少1人".equals(Screen.toast()));
        assertEquals(1, Store.get().table("offline_orders").size());

        // The confirm screen is closed by hand to return to the form and retry with a valid
        // headcount.
        confirm.finish();
        Screen.type(Screen.root(form), R.id.et_number, "4");
        Screen.tap(Screen.root(form), R.id.btn_commit);
        OrderFastBillingOffLineCommitActivity again = Device.follow(OrderFastBillingOffLineCommitActivity.class);
        Screen.tap(Screen.root(again), R.id.btn_commit);
        Device.waitUntil("the publish tip", () -> Device.dialog() != null && Device.texts(Screen.dialog()).contains("发布成功"));
        // Index 1 is the new order, after the one that seeded the template.
        JSONObject order = Store.get().table("offline_orders").get(1);
        assertEquals("分拣员", order.getString("title"));
        assertEquals(4, order.getIntValue("number"));
        assertEquals("普工", order.getString("skill_name"));
        assertEquals(LocalDate.now() + "," + LocalDate.now(), order.getString("work_date"));

        // Without company certification the stand-in takes no order.
        synchronized (Store.class) {
            // Clearing has_certification_c on the user makes the publish endpoint refuse, which
            // Boss.call surfaces as an IllegalStateException.
            boss.put("has_certification_c", 0);
        }
        try {
            OfflineOrdersTest.post(site, "分拣员", 0, 0, 1);
            fail("an uncertified company posted an order");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("请先完成企业认证"));
        }
    }

    /**
     * Text of the TextView with this id on the given screen.
     */
    static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Fills the form as a boss would, the occupation coming back from its picker. */
    private static void fill(OrderFastBillingOfflineActivity form, String title, String number) {
        View root = Screen.root(form);
        Screen.type(root, R.id.et_job_title, title);
        Screen.type(root, R.id.et_company_job_introduce, "包装电子产品，站立作业");
        Screen.type(root, R.id.et_industry_name, "电子");
        Screen.tap(root, R.id.tv_zhiye);
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        shadowOf(form).receiveResult(picker.intent, 1100, new Intent().putExtra("tagBean", new TagBean(3, "普工")));
        pickDatesAndTime(form);
        Screen.type(root, R.id.et_number, number);
        Screen.type(root, R.id.et_salary, "25");
        // 天 selects daily pay, stored as salary_method 2.
        Screen.tap(root, "天");
        Screen.type(root, R.id.et_jiesuan, "当天下班结算");
    }

    /** Today to today, 08:00~18:00, on the two wheels dialogs. */
    private static void pickDatesAndTime(OrderFastBillingOfflineActivity form) {
        // The date dialog is confirmed twice at its defaults, start then end, giving today to
        // today; on the time dialog only the end wheels change, to 18 and 0, and the start left at
        // its default yields the stored 08:00.
        Screen.tap(Screen.root(form), R.id.tv_date);
        Screen.tap(Screen.dialog(), R.id.btn_confirm);
        Screen.tap(Screen.dialog(), R.id.btn_confirm);
        Screen.tap(Screen.root(form), R.id.tv_time);
        View wheels = Screen.dialog();
        ((android.widget.NumberPicker) wheels.findViewById(R.id.pick_clock_max)).setValue(18);
        ((android.widget.NumberPicker) wheels.findViewById(R.id.pick_minute_max)).setValue(0);
        Screen.tap(wheels, R.id.btn_confirm);
    }
}
