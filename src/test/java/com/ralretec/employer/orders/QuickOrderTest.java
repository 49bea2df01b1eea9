package com.ralretec.employer.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.positions.Screen;
import com.ralretec.employer.ui.activity.CompanyListActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.OrderFastActivity;
import com.ralretec.employer.ui.activity.OrderInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quick-post a temporary-worker order, which opens its payment screen with the stand-in's fees. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Kit.SCREEN)
public class QuickOrderTest {
    private Store.User boss;
    private int site;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Kit.certifiedBoss();
        site = Kit.site(boss);
    }

    @Test
    public void aQuickOrderIsPostedAndItsPaymentScreenShowsTheFees() {
        // A second site, and an order there whose id is the first site's id.
        int other = Kit.site(boss);
        synchronized (Store.class) {
            Kit.row("work_sites", other).fluentPut("location_address", "科技园仓库").put("mobile", "13933334444");
        }
        assertEquals(site, Kit.postOrder(other, 1, 30, 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Kit.start();
        // The card offers employing on its first tab, not buying.
        assertTrue(Kit.shows(main.findViewById(R.id.v_home_match), "立即招工"));
        assertFalse(Kit.shows(main.findViewById(R.id.v_home_match), "立即购买"));
        // Home's 立即招工 opens the form at the site chosen on its card, one site and then the other.
        OrderFastActivity first = employFromHome(main, R.id.tv_employ_tip, "13933334444", OrderFastActivity.class);
        Kit.await("the second work site", () -> Kit.text(first, R.id.tv_address).contains("科技园仓库"));
        first.finish();
        OrderFastActivity form = employFromHome(main, R.id.layout_company_info, "13922223333", OrderFastActivity.class);
        Kit.await("the work site", () -> Kit.text(form, R.id.tv_address).contains("物联网街仓库"));

        fillOccupation(form, "普工");
        pickToday(form);
        pickShift(form, 17);
        Kit.type(form, R.id.et_num, "2");
        // With the wage still empty the order cannot be sent.
        assertFalse(form.findViewById(R.id.btn_save_use).isEnabled());
        Kit.type(form, R.id.et_money, "25");
        assertTrue(form.findViewById(R.id.btn_save_use).isEnabled());

        // Below the earlier order's 30 元/h a tip asks first: 调整价格 leaves the form, 继续发布 posts at 25.
        Kit.click(form, R.id.btn_save_use);
        PopupWindow tip = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Device.tap(tip.getContentView(), "调整价格");
        Device.settle();
        assertFalse(tip.isShowing());
        assertEquals(1, orders().size());
        Kit.click(form, R.id.btn_save_use);
        assertTrue(tip.isShowing());
        Device.tap(tip.getContentView(), "继续发布");
        OrderInfoActivity pay = followOrderInfo();
        List<JSONObject> orders = orders();
        assertEquals(2, orders.size());
        JSONObject order = orders.get(1);
        assertEquals(site, order.getIntValue("address_id"));
        assertEquals("普工", order.getString("title"));
        assertEquals(1, order.getIntValue("status"));
        assertEquals(2, order.getIntValue("number"));
        assertEquals(9.0, order.getDoubleValue("duration"), 0.001);
        assertEquals(LocalDate.now().toString(), order.getJSONArray("work_date").getString(0));

        // Wages 25 元 × 9 h × 2 people, service fee 10 × 2, cover 2 × 2, VAT 6% and surcharge 0.6% of wages + fee.
        Kit.await("the fees", () -> Kit.text(pay, R.id.tv_price).contains("505.02"));
        Kit.click(pay, R.id.tv_detail);
        android.view.View sheet = Device.dialogView();
        assertTrue(Kit.shows(sheet, "450.0元"));
        assertTrue(Kit.shows(sheet, "20.0元"));
        assertTrue(Kit.shows(sheet, "4.0元"));
        assertTrue(Kit.shows(sheet, "28.20元"));
        assertTrue(Kit.shows(sheet, "2.82元"));
    }

    /** Chooses a work site (by its phone number) through Home's card and its site list, then taps 立即招工. */
    public static <T extends Activity> T employFromHome(MainActivity main, int card, String phone, Class<T> form) {
        Kit.click(main, card);
        ActivityController<CompanyListActivity> sites = Robolectric.buildActivity(CompanyListActivity.class, Device.nextStarted()).setup();
        Kit.await("the work sites", () -> Device.texts(sites.get()).contains(phone));
        Screen.tap(Kit.root(sites.get()), phone);
        sites.pause().stop().destroy();
        Kit.click(main, R.id.btn_employ);
        return Kit.next(form);
    }

    static void fillOccupation(Activity form, String job) {
        // 企业性质 and 企业类型 come from the stand-in's lists; the picker's first entries are 制造业 / 电子厂.
        Kit.click(form, R.id.tv_xingzhi);
        Device.tap(Device.dialogView(), "确定");
        Kit.pass();
        Kit.click(form, R.id.tv_leixing);
        Device.tap(Device.dialogView(), "确定");
        Kit.pass();
        // 工种 opens the occupation picker, which answers with the chosen job type.
        Kit.click(form, R.id.tv_gongzhong);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertTrue("the occupation picker was not opened", asked != null);
        Intent result = new Intent();
        result.putExtra("jt_ids", String.valueOf(jobTypeId(job)));
        result.putExtra("jt_names", job);
        shadowOf(form).receiveResult(asked.intent, 1100, result);
        Kit.pass();
    }

    static void pickToday(Activity form) {
        Kit.click(form, R.id.tv_date);
        Device.tap(Device.dialogView(), "下一步");
        Device.tap(Device.dialogView(), "完成");
    }

    /** Picks 08:00 until the given hour. */
    static void pickShift(Activity form, int endHour) {
        Kit.click(form, R.id.tv_time);
        NumberPicker end = Device.dialogView().findViewById(R.id.pick_clock_max);
        end.setValue(endHour);
        ((NumberPicker) Device.dialogView().findViewById(R.id.pick_minute_max)).setValue(0);
        Device.dialogView().findViewById(R.id.btn_confirm).performClick();
        Kit.pass();
    }

    static OrderInfoActivity followOrderInfo() {
        OrderInfoActivity pay = Kit.next(OrderInfoActivity.class);
        // The payment screen asks for the order a second after it opens.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return pay;
    }

    static List<JSONObject> orders() {
        synchronized (Store.class) {
            return Store.get().table("orders");
        }
    }

    static int jobTypeId(String name) {
        synchronized (Store.class) {
            for (JSONObject r : Store.get().table("job_types")) if (name.equals(r.getString("name"))) return r.getIntValue("id");
        }
        throw new AssertionError("no job type " + name);
    }
}
