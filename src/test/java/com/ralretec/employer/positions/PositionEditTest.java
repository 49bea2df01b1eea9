/*
 * Tests editing a posted position on the full ReleasePositionActivity form, reached from the
 * detail screen's edit button. setUp only makes the boss and the plan. Each test first creates a
 * position and sets id, either through the app's two creation steps or directly through Boss.
 * openForm then opens that position through the backend, navigates via PositionDetailTest.open,
 * and waits until the form is filled. After submitting, the tests read the stored row to see which
 * fields changed and what review status it was given.
 */
package com.ralretec.employer.positions;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Positions;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.PositionDetailActivity;
import com.ralretec.employer.ui.activity.PositionPerfectActivity;
import com.ralretec.employer.ui.activity.ReleasePositionActivity;
import com.ralretec.employer.ui.view.ViewInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Editing a posted position on the full form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class PositionEditTest {
    private Store.User boss;
    /**
     * Must be set by each test before openForm, which opens this position through the backend.
     */
    private int id;

    @Before
    public void setUp() {
        Device.fresh();
        boss = Boss.certifiedCompany("13800000001");
        Boss.grantPlan(boss, 1, 1);
    }

    /**
     * Opens the position, reaches its detail screen and taps edit. It then waits until the form
     * shows the title, the job tag and the welfare joined by 、, which means the saved position has
     * been loaded into the form.
     */
    private ReleasePositionActivity openForm() {
        Boss.call("POST", "/employer/v1/recruitment/open", new JSONObject().fluentPut("id", id));
        PositionDetailActivity detail = PositionDetailTest.open("招聘普工10名");
        Device.waitUntil("the detail", () -> Device.texts(detail).contains("报名中"));
        Screen.tap(Screen.root(detail), R.id.tv_edit);
        ReleasePositionActivity form = Device.follow(ReleasePositionActivity.class);
        Device.waitUntil("the filled form", () -> Device.texts(form).containsAll(Arrays.asList("招聘普工10名", "普工", "包吃、包住")));
        return form;
    }

    @Test
    public void aPositionPostedThroughBothStepsIsEditedAndSentBackToReview() throws IOException {
        MainActivity main = Device.launch(MainActivity.class);
        Screen.tap(Screen.root(main), "长期工");
        // Posts through the two app steps shared with PositionCreateTest, so the stored row is
        // exactly what the app itself sends.
        PositionCreateTest.firstStep(Screen.root(main), "普工");
        PositionCreateTest.perfect(Device.follow(PositionPerfectActivity.class));
        // setUp posts no position, so the only row in positions is the one just created.
        id = Store.get().table("positions").get(0).getIntValue("id");
        // Approves the position in the backend before openForm opens it.
        Positions.review(id, true);
        ReleasePositionActivity form = openForm();
        // A position posted through the app steps loads into the form with a head count of 0.
        assertEquals("0", ((ViewInput) form.findViewById(R.id.i_max_person_num)).getContent());
        ((ViewInput) form.findViewById(R.id.i_title)).getEditTextView().setText("招聘普工20名");
        // Adds 五险一金 in the welfare dialog; the form joins the choices with 、 and the store keeps
        // tag ids in that order: 包吃, 包住, 五险一金.
        Screen.tap(Screen.root(form), R.id.s_fuli);
        Screen.tap(Screen.dialog(), "五险一金");
        Screen.tap(Screen.dialog(), R.id.tv_commit);
        Device.waitUntil("the welfare", () -> Device.texts(form).contains("包吃、包住、五险一金"));
        Screen.tap(Screen.root(form), R.id.btn_commit_info);
        // Saving shows a dialog saying the change goes back to review. The row then has status 0
        // and is_open 0, although it had been approved and opened before.
        Device.waitUntil("saved", () -> Device.texts(Screen.dialog()).contains("修改成功，审核通过后即可上架"));

        JSONObject p = Store.get().find("positions", id);
        assertEquals("招聘普工20名", p.getString("title"));
        assertEquals(Arrays.asList(Boss.tag(2, "包吃"), Boss.tag(2, "包住"), Boss.tag(2, "五险一金")), p.getJSONArray("welfare").toJavaList(Integer.class));
        assertEquals(0, p.getIntValue("status"));
        assertEquals(0, p.getIntValue("is_open"));
    }

    @Test
    public void aPositionPostedByDatesIsEditedAndSaved() {
        id = Boss.position(boss, "招聘普工10名", Boss.tag(1, "普工"), true);
        String day = LocalDate.now().plusDays(1).toString();
        // Sets interviews by date instead of weekdays: session 1 on tomorrow's ISO date, which
        // gives meet_date_type 1 and meet_date equal to that date.
        Boss.call("POST", "/employer/v1/recruitment/interview-date", new JSONObject().fluentPut("id", id).fluentPut("session_id", 1).fluentPut("meet_date", day));
        ReleasePositionActivity form = openForm();
        // Submits with no changes; the saved row must keep the date type and the date that the
        // form loaded.
        Screen.tap(Screen.root(form), R.id.btn_commit_info);
        Device.waitUntil("saved", () -> Device.texts(Screen.dialog()).contains("修改成功，审核通过后即可上架"));
        JSONObject p = Store.get().find("positions", id);
        assertEquals(1, p.getIntValue("meet_date_type"));
        assertEquals(day, p.getString("meet_date"));
    }

    @Test
    public void aSalaryRangeTurnedUpsideDownIsRefused() {
        id = Boss.position(boss, "招聘普工10名", Boss.tag(1, "普工"), true);
        ReleasePositionActivity form = openForm();
        ((ViewInput) form.findViewById(R.id.i_title)).getEditTextView().setText("招聘普工20名");
        // Enters a minimum of 7000 above a maximum of 6000 after also changing the title. The
        // salary dialog accepts this, but submitting the form is refused.
        Screen.tap(Screen.root(form), R.id.s_xinchou);
        ((ViewInput) Screen.dialog().findViewById(R.id.i_money)).getEditTextView().setText("7000");
        Screen.type(Screen.dialog(), R.id.ed_max_money, "6000");
        Screen.tap(Screen.dialog(), R.id.btn_commit_p);
        Screen.tap(Screen.root(form), R.id.btn_commit_info);
        // The refusal toast comes after the tap is handled, hence the wait.
        Device.waitUntil("the refusal", () -> "最低薪酬不能高于最高薪酬".equals(Screen.toast()));
        // The store keeps the old title, salary 4000-6000 and status 2, so the title edit made
        // before the refusal was not saved either.
        JSONObject p = Store.get().find("positions", id);
        assertEquals("招聘普工10名", p.getString("title"));
        assertEquals("4000-6000", p.getString("expect_salary"));
        assertEquals(2, p.getIntValue("status"));
    }
}
