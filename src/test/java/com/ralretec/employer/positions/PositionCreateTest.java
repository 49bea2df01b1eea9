/*
 * Robolectric tests of the two-step position form, from tag and interview days on the first screen
 * to the details on PositionPerfectActivity. With a plan, the first test fills both steps, checks
 * the stored position row, then starts a new position with the same tag and expects the app to
 * offer the existing one instead. Without a plan, the first step leads to UpgradeServiceActivity;
 * a plan with a past end_time is then granted, and submitting a position made over REST leaves it
 * at status -3. The static helpers perfect, firstStep, pickPhoto and pickPlace are package-visible
 * and fill the form through Screen taps.
 */
package com.ralretec.employer.positions;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.bean.LocationBean;
import com.ralretec.employer.ui.activity.LocationSearchActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.PositionAddActivity;
import com.ralretec.employer.ui.activity.PositionPerfectActivity;
import com.ralretec.employer.ui.activity.UpgradeServiceActivity;
import com.ralretec.employer.util.eventbus.EventBusManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a position in two steps. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class PositionCreateTest {
    private Store.User boss;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Boss.certifiedCompany("13800000001");
    }

    @Test
    public void createsAPositionThroughBothStepsAndFlagsTheSameOneAgain() throws IOException {
        // Two open positions and two refreshes a day leave room for the position made here.
        Boss.grantPlan(boss, 2, 2);
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "长期工");
        // The empty choosers say what they are for.
        assertEquals("职位类型", hint(main, R.id.tv_pisition));
        assertEquals("面试开始时间", hint(main, R.id.tv_start));
        assertEquals("面试结束时间", hint(main, R.id.tv_end));
        // Steps through the first screen from MainActivity's 长期工 tab, which hosts that form.
        firstStep(Screen.root(main), "普工");
        PositionPerfectActivity perfect = Device.follow(PositionPerfectActivity.class);
        perfect(perfect);

        // The stored row holds welfare as an array of tag ids, Monday as meet_date 1, the one
        // photo, and status 0 after submission.
        JSONObject p = Store.get().table("positions").get(0);
        assertEquals("招聘普工10名", p.getString("title"));
        assertEquals(Boss.tag(1, "普工"), p.getIntValue("tag_id"));
        assertEquals(Arrays.asList(Boss.tag(2, "包吃"), Boss.tag(2, "包住")), p.getJSONArray("welfare").toJavaList(Integer.class));
        assertEquals("1", p.getString("meet_date"));
        assertEquals("科技园", p.getString("address"));
        assertEquals("科技园路1号A栋", p.getString("address_info"));
        assertEquals("4000-6000", p.getString("expect_salary"));
        assertEquals(1, p.getJSONArray("file").size());
        assertEquals(0, p.getIntValue("status"));

        // position_id -1 opens the add screen for a new position rather than an existing one.
        Intent again = new Intent(main, PositionAddActivity.class).putExtra("position_id", -1);
        PositionAddActivity add = Device.launch(PositionAddActivity.class, again);
        Screen.tap(Screen.root(add), R.id.tv_pisition);
        Screen.tap(Screen.dialog(), "普工");
        Screen.tap(Screen.dialog(), "确定");
        // Choosing 普工 again makes the app offer to edit the position that already has that tag.
        Device.waitUntil("the same position flagged", () -> Screen.shows(Screen.dialog(), "修改原职位"));
        assertTrue(Device.texts(Screen.dialog()).contains("系统已存在【普工】职位，建议你开启该 职位，避免重复输入"));
    }

    @Test
    public void withoutAPlanTheFirstStepLeadsToPurchaseAndTheServerKeepsThePositionUnsubmitted() {
        // With no plan, 下一步 on the first step opens UpgradeServiceActivity instead of the second
        // step.
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "长期工");
        firstStep(Screen.root(main), "保安");
        Device.follow(UpgradeServiceActivity.class);

        // The returned purchase gets an end_time long past before the position is made.
        Boss.grantPlan(boss, 1, 1).put("end_time", "2000-01-01");
        int id = positionWithoutSubmit();
        // The submit call itself succeeds with status 0, while the stored position ends at status
        // -3.
        JSONObject submit = (JSONObject) Boss.call("POST", "/employer/v1/recruitment/submit", new JSONObject().fluentPut("id", id));
        assertEquals(0, submit.getIntValue("status"));
        assertEquals(-3, Store.get().find("positions", id).getIntValue("status"));
    }

    /**
     * Creates a position over REST without the submit call and checks that create answered with
     * status 0.
     */
    private int positionWithoutSubmit() {
        JSONObject img = Store.get().insert("uploads", new JSONObject().fluentPut("uid", boss.id()).fluentPut("url", "http://127.0.0.1:18080/uploads/p.jpg"));
        JSONObject body = new JSONObject().fluentPut("title", "门岗保安").fluentPut("tag_id", Boss.tag(1, "保安")).fluentPut("info", "夜班")
                .fluentPut("expect_salary", "4000-5000").fluentPut("base_salary", "3000").fluentPut("welfare", String.valueOf(Boss.tag(2, "包住")))
                .fluentPut("file", String.valueOf(img.getIntValue("id"))).fluentPut("address", "科技园").fluentPut("address_info", "南门")
                .fluentPut("receiver", "陈老板").fluentPut("receiver_phone", "13800000001").fluentPut("meet_date_type", 0)
                .fluentPut("meet_date", "2").fluentPut("meet_time", "09:00~10:00");
        JSONObject created = (JSONObject) Boss.call("POST", "/employer/v1/recruitment/create", body);
        assertEquals(0, created.getIntValue("status"));
        return created.getIntValue("recruitment_id");
    }

    /** Step two (完善): fills every field with one photo and a place, then 提交审核. */
    static void perfect(PositionPerfectActivity perfect) throws IOException {
        View form = Screen.root(perfect);
        Screen.type(form, R.id.ed_title, "招聘普工10名");
        Screen.type(form, R.id.ed_desc, "流水线作业，长白班");
        Screen.type(form, R.id.ed_min_money, "4000");
        Screen.type(form, R.id.ed_max_money, "6000");
        Screen.type(form, R.id.ed_base_salary, "2500");
        Screen.tap(form, R.id.ll_fuli);
        Screen.tap(Screen.dialog(), "包吃");
        Screen.tap(Screen.dialog(), "包住");
        Screen.tap(Screen.dialog(), "确定");
        Screen.tap(form, R.id.tv_education);
        Screen.tap(Screen.dialog(), "大专");
        Screen.tap(form, R.id.tv_sex);
        Screen.tap(Screen.dialog(), "不限");
        Screen.tap(form, R.id.tv_age);
        // Confirms the age picker without changing it, so its preset range is kept.
        Screen.tap(Screen.dialog(), R.id.btn_confirm);
        Screen.type(form, R.id.ed_other, "身份证");
        pickPhoto(perfect);
        pickPlace(perfect);
        Screen.type(form, R.id.ed_addr, "科技园路1号A栋");
        Screen.type(form, R.id.ed_name, "陈老板");
        Screen.type(form, R.id.ed_phone, "13800000001");
        Screen.tap(form, R.id.tv_commit);
        Device.waitUntil("the offer to submit", () -> Screen.shows(Screen.dialog(), "提交审核"));
        Screen.tap(Screen.dialog(), "提交审核");
        Device.waitUntil("submitted", () -> "提交成功".equals(Screen.toast()));
    }

    /** Step one: the position tag, Mondays, the first interview slot, then 下一步 (shown and tapped). */
    static void firstStep(View screen, String tag) {
        Screen.tap(screen, R.id.tv_pisition);
        Screen.tap(Screen.dialog(), tag);
        Screen.tap(Screen.dialog(), "确定");
        Screen.tap(screen, "周一");
        Screen.tap(screen, R.id.tv_start);
        Screen.tap(Screen.dialog(), R.id.btn_confirm);
        Screen.tap(screen, "下一步");
    }

    private static String hint(Activity a, int id) {
        // String.valueOf turns a missing hint into the text null, so the comparison fails instead
        // of throwing.
        return String.valueOf(((TextView) a.findViewById(id)).getHint());
    }

    /** The photo picker returns a picture from the device's storage. */
    static void pickPhoto(Activity form) throws IOException {
        File pic = new File(form.getFilesDir(), "site.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        RecyclerView pics = form.findViewById(R.id.recy_pics);
        // The first cell of the picture grid opens the choice between camera and album.
        Screen.click(pics.getChildAt(0).findViewById(R.id.iv_category));
        Screen.tap(Screen.dialog(), "从相册选择");
        // Takes the intent the album choice started for a result and answers it with the file
        // under EXTRA_SELECTED_PHOTOS.
        ShadowActivity.IntentForResult picker = shadowOf(form).getNextStartedActivityForResult();
        ArrayList<String> chosen = new ArrayList<>(List.of(pic.getAbsolutePath()));
        shadowOf(form).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
        // Lets the form process the result and show the photo before later steps.
        Device.settle();
    }

    /** The map picker (LocationSearchActivity) hands back the place chosen on it. */
    static void pickPlace(Activity form) {
        Screen.tap(Screen.root(form), R.id.tv_area);
        LocationSearchActivity picker = Device.follow(LocationSearchActivity.class);
        LocationBean place = new LocationBean();
        place.setProvince("广东省");
        place.setCity("深圳市");
        place.setArea("南山区");
        place.setLocation("科技园");
        place.setLat(22.54);
        place.setLon(113.95);
        EventBusManager.post("EVENT_KEY_LOCATION_SEARCH", place);
        picker.finish();
        Device.settle();
    }
}
