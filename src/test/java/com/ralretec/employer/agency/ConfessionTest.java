/*
 * Robolectric tests drive the agency-post screens against the in-process Store backend, playing
 * the user by tapping views found by their text. Each test logs in an employer through
 * Kit.employer, choosing certification and plan, and waits with Device.waitUntil for asynchronous
 * loads before asserting on the texts shown. The first test walks from list to filter dialog to
 * detail to chat. The second edits the Store user between taps to check each gate the detail's
 * contact button applies.
 */
package com.ralretec.employer.agency;

import android.content.Intent;

import com.ralretec.employer.Constants;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.bean.ImBean;
import com.ralretec.employer.ui.activity.CharIm2Activity;
import com.ralretec.employer.ui.activity.ConfessionDetailActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.UpgradeServiceActivity;
import com.ralretec.employer.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Agencies' labour-supply posts, filtered by city, each opening its detail and the chat with its agency.
 * A tall screen, so that every row of a list page is laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ConfessionTest {
    @Before
    public void setUp() {
        // Runs before each test, so no test depends on users, screens or started intents left by
        // an earlier one.
        Device.fresh();
    }

    /** Home → 供人信息: all posts, then only 苏州's through the filter; a post opens its detail, whose button opens the chat. */
    @Test
    public void postsFilterByCityAndOpenDetailAndChat() {
        // Certified and with a plan, so the contact button further on is expected to open the
        // chat, not a toast or the upgrade screen as in the next test.
        Kit.employer("13900000001", true, true);
        MainActivity main = Kit.main();
        // ll_tab_3 switches the home screen to the post list. Its rows load asynchronously, so the
        // wait on one known title comes before any assertion.
        Kit.tap(main.findViewById(R.id.ll_tab_3));
        Device.waitUntil("the posts", () -> Device.texts(main).contains("东莞包装工急供"));
        List<String> shown = Device.texts(main);
        assertTrue(shown.containsAll(java.util.Arrays.asList("苏州电子厂普工长期供人", "苏州仓库分拣员供人", "宁波服装厂缝纫工")));

        // The filter is set in one dialog, in order: city, sort, then confirm. Each step looks its
        // text up again in Device.dialogView().
        Kit.tap(main.getWindow().getDecorView(), "筛选");
        Kit.tap(Device.dialogView(), "江苏省-苏州市");
        Kit.tap(Device.dialogView(), "工价最高");
        Kit.tap(Device.dialogView(), "确定");
        // The other city's post disappearing shows that the filtered list has replaced the old
        // one. Reading the texts at once could still see the unfiltered rows.
        Device.waitUntil("the filtered posts", () -> !Device.texts(main).contains("东莞包装工急供"));
        shown = Device.texts(main);
        assertFalse(shown.contains("宁波服装厂缝纫工"));
        // highest wage first: 25 before 22
        assertTrue(shown.indexOf("苏州仓库分拣员供人") < shown.indexOf("苏州电子厂普工长期供人"));
        // Each filtered row carries its region line, so the region the dialog chose must show in
        // the list.
        assertTrue(shown.contains("出人地区：江苏省-苏州市"));

        Kit.tap(main.getWindow().getDecorView(), "苏州电子厂普工长期供人");
        // Device.follow takes the detail screen the tap started, so the assertions run on the
        // screen the app itself opened.
        ConfessionDetailActivity detail = Device.follow(ConfessionDetailActivity.class);
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("众联人力资源有限公司"));
        shown = Device.texts(detail);
        assertTrue(shown.containsAll(java.util.Arrays.asList("苏州电子厂普工长期供人", "可供人地区：江苏省-苏州市", "30人",
                "22元/小时", "6个月", "赵敏", "18-45岁", "营业执照", "人力资源服务许可证")));
        // The detail lists only the licences this post's agency holds, so the third kind must be
        // absent.
        assertFalse(shown.contains("劳务派遣许可证"));

        Kit.tap(detail.getWindow().getDecorView(), "联系中介");
        CharIm2Activity chat = Device.follow(CharIm2Activity.class);
        // The chat gets the agency as a serialized ImBean under "CHAT_BEAN". Its uid must be 7001,
        // and the contact's name must also show in the chat.
        ImBean agency = (ImBean) chat.getIntent().getSerializableExtra("CHAT_BEAN");
        assertEquals(7001, agency.getUid());
        assertTrue(Device.texts(chat).contains("赵敏"));
    }

    /** The chat with an agency needs personal and company certification, and a plan. */
    @Test
    public void chatWithAnAgencyNeedsCertificationAndAPlan() {
        // Neither certification nor a plan, so every gate of the contact button is still closed.
        Kit.employer("13900000002", false, false);
        // Opens the detail of post 1 directly, skipping the list.
        ConfessionDetailActivity detail = open(1);
        Kit.tap(detail.getWindow().getDecorView(), "联系中介");
        // Personal certification is checked first, so with both missing only its toast appears.
        assertEquals("尚未进行实名认证", Kit.toast());

        // Store is edited under the Store.class lock, as every Store access in these tests is.
        synchronized (Store.class) {
            Store.get().byPhone("13900000002").put("has_certification_p", 1);
        }
        // Logging in again after the change, so the next tap sees the user with personal
        // certification set.
        Device.login("13900000002");
        Kit.tap(detail.getWindow().getDecorView(), "联系中介");
        assertEquals("尚未进行企业实名认证", Kit.toast());
        // Neither refusal may start a screen. Each one only shows its toast.
        assertNull(Device.nextStarted());

        // certified, without a plan: the home screen caches the plan state (status 0), which sends the user to upgrade
        Kit.employer("13900000002", true, false);
        Kit.main();
        Device.waitUntil("the cached plan state", () -> !SharePreferenceUtil.getString(detail, Constants.PURCHASEDETAIL, "").isEmpty());
        // Discards the screens MainActivity started on its own, so the next nextStarted() returns
        // only what the contact button starts.
        Kit.drain();
        Kit.tap(detail.getWindow().getDecorView(), "联系中介");
        assertEquals(UpgradeServiceActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        // Exactly one screen is started: the upgrade screen, and not the chat as well.
        assertNull(Device.nextStarted());
    }

    /**
     * Launches the detail with the "confession_id" extra and returns only after its content has
     * loaded, so callers can tap at once.
     */
    private static ConfessionDetailActivity open(int id) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ConfessionDetailActivity.class);
        intent.putExtra("confession_id", id);
        ConfessionDetailActivity detail = Device.launch(ConfessionDetailActivity.class, intent);
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("赵敏"));
        return detail;
    }
}
