/*
 * Robolectric tests of the agency demand flow. One test posts a demand, then follows it through
 * the list, detail, edit, review, the list switch and cancellation, checking the backend row at
 * each step. The others check the gates in front of posting: certification and a plan on the app,
 * a title on the form, a current plan on the server. Kit sets up the employer and work site, taps,
 * and reads toasts, while Device follows started screens and polls. The row taken once after
 * posting shows later server changes when it is read again. fill and pickPicture complete the form
 * for the post test and the refusal test.
 */
package com.ralretec.employer.agency;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Agency;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.BiddingAddActivity;
import com.ralretec.employer.ui.activity.BiddingDetailActivity;
import com.ralretec.employer.ui.activity.CompanyListActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.UpgradeServiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A "find an agency" demand posted from Home's 找中介 tab, shown, edited, closed, reopened and cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BiddingTest {
    /**
     * Shared by all tests; releaseNeedsCertificationAndAPlan calls Kit.employer with it twice,
     * changing only the flags.
     */
    private static final String PHONE = "13900000011";

    @Before
    public void setUp() {
        Device.fresh();
        // Storage permissions are granted before each test for the picture-picking steps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @Test
    public void demandIsPostedShownEditedClosedReopenedAndCancelled() throws Exception {
        // With both flags true, posting is allowed; the other tests show that (false, false) stops
        // at real-name certification and (true, false) at the upgrade screen.
        Store.User u = Kit.employer(PHONE, true, true);
        // A work site must exist for fill to choose one in CompanyListActivity.
        Kit.site(u);
        MainActivity main = Kit.main();
        View home = main.getWindow().getDecorView();
        Kit.tap(main.findViewById(R.id.ll_tab_4));
        Kit.tap(home, "发布");
        BiddingAddActivity add = Kit.open(BiddingAddActivity.class);
        fill(add, "电子厂普工20人");
        pickPicture(add, Device.photo("line.jpg"));
        Kit.tap(add.getWindow().getDecorView(), "提交");
        Device.waitUntil("the demand posted", () -> add.isFinishing());
        // Exactly one demand row must exist for this user. d is kept and read again after later
        // steps, which shows the server's changes to it.
        List<JSONObject> demands = Kit.rows("demands", u);
        assertEquals(1, demands.size());
        JSONObject d = demands.get(0);
        assertEquals("电子厂普工20人", d.getString("title"));
        // Typed values arrive as strings. end_date is tomorrow because the date picker opens at
        // tomorrow and is confirmed unchanged.
        assertEquals("26", d.getString("salary"));
        assertEquals(LocalDate.now().plusDays(1).toString(), d.getString("end_date"));
        // Province and receiver were never typed; they come from the chosen work site.
        assertEquals("浙江省", d.getString("province"));
        assertEquals("李经理", d.getString("receiver"));
        assertEquals(1, d.getJSONArray("images").size());
        // A new demand starts at status 0, which the list shows as 待审核.
        assertEquals(0, d.getIntValue("status"));

        // the list shows it under review; its detail shows what was posted
        Kit.tap(main.findViewById(R.id.ll_tab_4));
        Device.waitUntil("the demand listed", () -> Device.texts(main).contains("电子厂普工20人"));
        assertTrue(Device.texts(main).contains("待审核"));
        Kit.tap(home, "电子厂普工20人");
        BiddingDetailActivity detail = Kit.open(BiddingDetailActivity.class);
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("电子厂普工20人"));
        List<String> shown = Device.texts(detail);
        // Each string must equal a shown text exactly, including the run of spaces between
        // receiver and phone.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("待审核", "工价：26元/小时", "结算方式：月结", "普工", "12人",
                "18~50", "男", "李经理     13922223333", "浙江省杭州市滨江区物联网街仓库")));
        // One picture cell in the detail, matching the single image posted.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_photo)).getAdapter().getItemCount());

        // edited: the form comes filled in, the new title is saved and the demand goes back to review
        Kit.tap(detail.getWindow().getDecorView(), "编辑");
        BiddingAddActivity edit = Kit.open(BiddingAddActivity.class);
        // The edit form fills in asynchronously, so the title field is polled before it is
        // overwritten.
        Device.waitUntil("the form filled", () -> ((EditText) edit.findViewById(R.id.ed_title)).getText().toString().equals("电子厂普工20人"));
        ((EditText) edit.findViewById(R.id.ed_title)).setText("电子厂普工30人");
        Kit.tap(edit.getWindow().getDecorView(), "提交");
        Device.waitUntil("the demand saved", () -> edit.isFinishing());
        assertEquals("修改成功，等待审核", Kit.toast());
        assertEquals("电子厂普工30人", d.getString("title"));
        // Editing keeps the existing picture; the image count is still 1.
        assertEquals(1, d.getJSONArray("images").size());

        // the reviewer passes it: it publishes; the list's switch closes and reopens it
        Agency.review(d.getIntValue("id"), true, "");
        Kit.tap(main.findViewById(R.id.ll_tab_4));
        Device.waitUntil("the demand publishing", () -> Device.texts(main).contains("发布中"));
        // Closing asks for confirmation in a dialog; reopening below takes effect on a single tap.
        Kit.tap(main.findViewById(R.id.img_swich));
        Kit.tap(Device.dialogView(), "确认");
        assertEquals("关闭成功", Kit.toast());
        assertEquals(0, d.getIntValue("is_open"));
        Kit.tap(main.findViewById(R.id.ll_tab_4));
        // A reviewed demand that is closed lists as 已审核 instead of 发布中.
        Device.waitUntil("the demand closed", () -> Device.texts(main).contains("已审核"));
        Kit.tap(main.findViewById(R.id.img_swich));
        assertEquals("开启成功", Kit.toast());
        assertEquals(1, d.getIntValue("is_open"));

        // cancelled from its detail, with a reason
        Kit.tap(home, "电子厂普工30人");
        BiddingDetailActivity again = Kit.open(BiddingDetailActivity.class);
        Device.waitUntil("the detail", () -> Device.texts(again).contains("发布中"));
        Kit.tap(again.getWindow().getDecorView(), "取消需求");
        Kit.tap(Device.dialogView(), "确定");
        // 确定 with an empty reason is refused and the dialog stays open, so the reason can then be
        // typed into the same dialog.
        assertEquals("取消原因不能为空", Kit.toast());
        ((EditText) Device.dialogView().findViewById(R.id.et_content)).setText("已找到中介");
        Kit.tap(Device.dialogView(), "确定");
        Device.waitUntil("the demand cancelled", () -> Device.texts(again).contains("已取消"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_cancle).getVisibility());
        // Cancelling sets status -2 and stores the reason, and the cancel button is hidden
        // afterwards.
        assertEquals(-2, d.getIntValue("status"));
        assertEquals("已找到中介", d.getString("cancel_reason"));
    }

    /** Fills the whole form but the pictures: the work site, texts, and the choices on their pickers. */
    private static void fill(BiddingAddActivity add, String title) {
        // The address picker is a separate activity. Its intent is built by hand, a site is
        // tapped, and the activity is destroyed. The looper then settles before the form's address
        // is checked.
        View form = add.getWindow().getDecorView();
        Kit.tap(form, "选择地址");
        Intent started = Device.nextStarted();
        assertEquals(CompanyListActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<CompanyListActivity> sites = Robolectric.buildActivity(CompanyListActivity.class, started).setup();
        Device.waitUntil("the work sites", () -> Device.texts(sites.get()).contains("13922223333"));
        Kit.tap(sites.get().getWindow().getDecorView(), "13922223333");
        assertTrue(sites.get().isFinishing());
        sites.pause().stop().destroy();
        Device.settle();
        assertTrue(Device.texts(add).contains("浙江省杭州市滨江区物联网街仓库"));

        ((EditText) add.findViewById(R.id.ed_title)).setText(title);
        ((EditText) add.findViewById(R.id.ed_num)).setText("12");
        ((EditText) add.findViewById(R.id.ed_price)).setText("26");
        ((EditText) add.findViewById(R.id.ed_info)).setText("空调车间，包吃住");
        ((EditText) add.findViewById(R.id.et_demand)).setText("三天内到岗");
        ((EditText) add.findViewById(R.id.ed_desc)).setText("流水线组装");
        // Each choice row opens a dialog. Position needs 确定 after its choice, while sex and way
        // apply on the tap. Age is confirmed at its default, which the detail later shows as
        // 18~50.
        Kit.tap(add.findViewById(R.id.ll_positon));
        Kit.tap(Device.dialogView(), "普工");
        Kit.tap(Device.dialogView(), "确定");
        Kit.tap(add.findViewById(R.id.ll_sex));
        Kit.tap(Device.dialogView(), "男");
        Kit.tap(add.findViewById(R.id.ll_age));
        Kit.tap(Device.dialogView(), "确定");
        Kit.tap(add.findViewById(R.id.ll_way));
        Kit.tap(Device.dialogView(), "月结");
        // the end date picker starts at tomorrow
        Kit.tap(add.findViewById(R.id.ll_date));
        Kit.tap(Device.dialogView(), "确定");
    }

    /** Taps the add-picture cell, chooses the gallery and picks this file in the photo picker. */
    private static void pickPicture(BiddingAddActivity add, File file) {
        // The add-picture cell is the last child of the pictures list.
        RecyclerView pics = add.findViewById(R.id.recy_pics);
        Kit.tap(pics.getChildAt(pics.getChildCount() - 1).findViewById(R.id.iv_category));
        Kit.tap(Device.dialogView(), "从相册选择");
        // The test answers the picker itself with the selected-photos list extra, then settles the
        // looper so the form can take the picture.
        ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertNotNull("the photo picker was not started", picker);
        assertTrue(picker.intent.getComponent().getClassName().endsWith("BGAPhotoPickerActivity"));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getAbsolutePath());
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        Device.settle();
    }

    /** Posting needs personal and company certification, then a plan; without one the app offers the upgrade. */
    @Test
    public void releaseNeedsCertificationAndAPlan() {
        // With neither certification, posting stops at a toast and no form opens.
        Kit.employer(PHONE, false, false);
        MainActivity main = Kit.main();
        Kit.tap(main.findViewById(R.id.ll_tab_4));
        Kit.tap(main.getWindow().getDecorView(), "发布");
        assertEquals("尚未进行实名认证", Kit.toast());

        // Same number, now certified but without a plan: posting starts the upgrade screen instead
        // of the form.
        Kit.employer(PHONE, true, false);
        MainActivity again = Kit.main();
        Kit.drain();
        Kit.tap(again.findViewById(R.id.ll_tab_4));
        Kit.tap(again.getWindow().getDecorView(), "发布");
        assertEquals(UpgradeServiceActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
    }

    /** A demand with no title is refused on the form; one sent after the plan lapsed is refused by the server. */
    @Test
    public void demandWithoutTitleOrPlanIsRefused() throws Exception {
        Store.User u = Kit.employer(PHONE, true, true);
        Kit.site(u);
        Kit.main();
        Kit.drain();
        // Launched directly instead of through Home, since only the form's checks are under test
        // here.
        BiddingAddActivity add = Device.launch(BiddingAddActivity.class);
        // fill accepts an empty title, so the form's own check refuses it before anything is sent.
        fill(add, "");
        pickPicture(add, Device.photo("line.jpg"));
        Kit.tap(add.getWindow().getDecorView(), "提交");
        assertEquals("招聘标题不能为空", Kit.toast());
        assertFalse(add.isFinishing());

        // Backdating every purchase's end_time to yesterday lapses the plan on the server while
        // the form stays open, so only the server can refuse the second submit.
        synchronized (Store.class) {
            for (JSONObject p : Kit.rows("purchases", u)) p.put("end_time", LocalDate.now().minusDays(1).toString());
        }
        ((EditText) add.findViewById(R.id.ed_title)).setText("包装工");
        Kit.tap(add.getWindow().getDecorView(), "提交");
        // The server's refusal arrives asynchronously, so the toast is polled; afterwards the form
        // stays open and no demand row exists.
        Device.waitUntil("the server's answer", () -> "请先购买招聘服务".equals(Kit.toast()));
        assertFalse(add.isFinishing());
        assertTrue(Kit.rows("demands", u).isEmpty());
    }
}
