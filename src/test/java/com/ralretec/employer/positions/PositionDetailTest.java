/*
 * Drives the position detail screen under Robolectric against the in-process backend store. Each
 * test starts from a reset device, a boss account with a plan, and one position that setUp opens
 * through the backend. Tests reach the screen through open, which goes via the main list, and then
 * act on the screen and its dialogs with Screen. They check both the texts on screen and the
 * stored position row. The second test also checks that the backend refuses to open the position
 * once it has been closed.
 */
package com.ralretec.employer.positions;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.PositionDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Viewing a position, adjusting its interview days, closing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class PositionDetailTest {
    /**
     * Account that owns the position; a new one is made before each test.
     */
    private Store.User boss;
    /**
     * Store id of the position made in setUp, used to read the stored row back after acting on the
     * screen.
     */
    private int id;

    @Before
    public void setUp() {
        // Runs before the account and position are made, so everything after it builds on the
        // reset state.
        Device.fresh();
        boss = Boss.certifiedCompany("13800000001");
        // With this plan, PositionManageTest shows one open slot and one refresh for the day.
        Boss.grantPlan(boss, 1, 1);
        // Posts the title the tests later look for in the list; the returned id is what the
        // stored-row checks use.
        id = Boss.position(boss, "招聘普工10名", Boss.tag(1, "普工"), true);
        // Opens the position through the backend, so the detail screen shows it as 报名中 without any
        // UI step.
        Boss.call("POST", "/employer/v1/recruitment/open", new JSONObject().fluentPut("id", id));
    }

    /** Opens the position from the 长期工 tab as a boss would. */
    static PositionDetailActivity open(String title) {
        // Reaches the position as a user would: launch main, switch to the 长期工 tab, wait for the
        // title, tap it.
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "长期工");
        // The list fills asynchronously; tapping before the title appears would fail the not-null
        // check in Screen.tap.
        Device.waitUntil("the list", () -> Device.texts(main).contains(title));
        Screen.tap(Screen.root(main), title);
        // Returns the detail activity started by the tap; PositionEditTest reuses this helper.
        return Device.follow(PositionDetailActivity.class);
    }

    @Test
    public void showsThePositionAndChangesItsInterviewDays() {
        PositionDetailActivity detail = open("招聘普工10名");
        // The time line shows the stored weekdays; waiting on it ensures the detail has loaded
        // before the other texts are checked in one snapshot.
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("09:00~11:00（每周一,周三）"));
        assertContains(detail, "4000-6000元/月", "包吃", "包住", "普工", "学历不限", "广东省深圳市南山区科技园科技园路1号A栋", "报名中");

        // Adds 周五 to the two preset days; meet_date is stored as weekday numbers joined by commas,
        // so Monday, Wednesday and Friday give 1,3,5.
        Screen.tap(Screen.root(detail), R.id.tv_edit_date);
        Screen.tap(Screen.dialog(), "周五");
        Screen.tap(Screen.dialog(), "确定");
        Device.waitUntil("the new days", () -> Device.texts(detail).contains("09:00~11:00（每周一,周三,周五）"));
        assertEquals("1,3,5", Store.get().find("positions", id).getString("meet_date"));
    }

    @Test
    public void daysAndACloseReasonAreRequiredAndAClosedPositionStaysClosed() {
        PositionDetailActivity detail = open("招聘普工10名");
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("报名中"));
        // Deselecting both preset days leaves none, so confirming is refused with a toast and the
        // stored days stay 1,3, as checked after the close.
        Screen.tap(Screen.root(detail), R.id.tv_edit_date);
        Screen.tap(Screen.dialog(), "周一");
        Screen.tap(Screen.dialog(), "周三");
        Screen.tap(Screen.dialog(), "确定");
        assertEquals("请先选择周期", Screen.toast());
        Screen.tap(Screen.dialog(), "取消");

        // Closing needs a reason: confirming an empty box gives a toast, and only the second
        // confirm, after typing, closes the position.
        Screen.tap(Screen.root(detail), R.id.tv_cancle);
        Screen.tap(Screen.dialog(), "确定");
        assertEquals("请说明取消的原因", Screen.toast());
        Screen.type(Screen.dialog(), R.id.et_content, "岗位已招满");
        Screen.tap(Screen.dialog(), "确定");
        Device.waitUntil("closed", () -> Device.texts(detail).contains("已取消"));
        // A closed position is stored with status -1 and is_open 0; the cancelled day edit left
        // meet_date unchanged.
        JSONObject p = Store.get().find("positions", id);
        assertEquals(-1, p.getIntValue("status"));
        assertEquals(0, p.getIntValue("is_open"));
        assertEquals("1,3", p.getString("meet_date"));
        // Reaching the AssertionError means the open succeeded; a refusal arrives as
        // IllegalStateException whose message is the path, a colon and the server text.
        try {
            Boss.call("POST", "/employer/v1/recruitment/open", new JSONObject().fluentPut("id", id));
            throw new AssertionError("a closed position opened");
        } catch (IllegalStateException expected) {
            assertEquals("/employer/v1/recruitment/open: 职位未通过审核", expected.getMessage());
        }
    }

    /**
     * Checks every text against one snapshot of the activity and names the first missing one with
     * all that was shown.
     */
    static void assertContains(android.app.Activity a, String... texts) {
        List<String> shown = Device.texts(a);
        for (String t : texts) {
            if (!shown.contains(t)) throw new AssertionError(t + " not in " + shown);
        }
    }
}
