/*
 * Robolectric tests of a position's applicants screens, run against a backend seeded in setUp with
 * one open position and three seekers who applied. Two of the three are then marked as arrived, so
 * the applied, arrived and hired tabs start at 1, 2 and 0. One test sends a batch offer from the
 * arrived tab, checks the hired tab and interview rows, then opens a resume. The other shows that
 * the server and the batch screen both refuse an offer that would go to no one who arrived.
 */
package com.ralretec.employer.positions;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Positions;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.BatchadmissionActivity;
import com.ralretec.employer.ui.activity.PositionDetailActivity;
import com.ralretec.employer.ui.activity.UserResumeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Applicants by state, offers, and a job seeker's resume. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class ApplicantsTest {
    /**
     * Id of the position that setUp creates, reviews and opens.
     */
    private int id;
    /**
     * Each object returned by seekerApplies carries the id of its interviews row; the tests read
     * the status through that id.
     */
    private JSONObject zhang, li, wang;

    @Before
    public void setUp() {
        Device.fresh();
        Store.User boss = Boss.certifiedCompany("13800000001");
        // One open position and one refresh a day are enough, since only this position is opened.
        Boss.grantPlan(boss, 1, 1);
        id = Boss.position(boss, "招聘普工10名", Boss.tag(1, "普工"), true);
        Boss.call("POST", "/employer/v1/recruitment/open", new JSONObject().fluentPut("id", id));
        zhang = Positions.seekerApplies(id, 5001);
        li = Positions.seekerApplies(id, 5002);
        wang = Positions.seekerApplies(id, 5003);
        // Only seekers 5001 and 5002 arrive; seeker 5003 stays with status 1, applied only.
        Positions.seekerArrives(id, 5001, "有意向");
        Positions.seekerArrives(id, 5002, "意向不明");
    }

    @Test
    public void applicantsByStateABatchOfferToTwoAndAResume() {
        PositionDetailActivity detail = PositionDetailTest.open("招聘普工10名");
        // rl_item_2 switches the detail to its applicants section, which opens on the applied tab.
        Screen.tap(Screen.root(detail), R.id.rl_item_2);
        // The applied tab lists only 王强, the one applicant who never arrived.
        Device.waitUntil("the applicants", () -> Device.texts(detail).containsAll(List.of("已报名(1)", "已到面(2)", "已录用(0)", "王强")));
        assertFalse(Device.texts(detail).contains("张伟"));

        Screen.tap(Screen.root(detail), "已到面(2)");
        Device.waitUntil("those who came", () -> Device.texts(detail).containsAll(List.of("张伟", "李娜")));
        assertFalse(Device.texts(detail).contains("王强"));
        // The batch screen lists the arrived applicants, and selecting all shows 已选2人 before the
        // offer is confirmed.
        Screen.tap(Screen.root(detail), "批量发送录用通知");
        BatchadmissionActivity batch = Device.follow(BatchadmissionActivity.class);
        Device.waitUntil("the batch", () -> Device.texts(batch).containsAll(List.of("张伟", "李娜")));
        Screen.tap(Screen.root(batch), R.id.ll_select_all);
        assertTrue(Device.texts(batch).contains("已选2人"));
        Screen.tap(Screen.root(batch), "批量录用");
        Screen.tap(Screen.dialog(), "确定");
        // The batch screen finishes itself once the offers are sent.
        Device.waitUntil("sent", () -> batch.isFinishing());

        Screen.tap(Screen.root(detail), R.id.tv_tab_3);
        Device.waitUntil("hired", () -> Device.texts(detail).containsAll(List.of("已录用(2)", "已到面(0)", "张伟", "李娜")));
        // Both offered applicants' interview rows now hold status 4, while the arrived state was
        // 2.
        assertEquals(4, Store.get().find("interviews", zhang.getIntValue("id")).getIntValue("status"));
        assertEquals(4, Store.get().find("interviews", li.getIntValue("id")).getIntValue("status"));

        Screen.tap(Screen.root(detail), "张伟");
        UserResumeActivity resume = Device.follow(UserResumeActivity.class);
        Device.waitUntil("the resume", () -> Device.texts(resume).contains("张伟"));
        // The birthday is read from the store so the expected header matches whatever the seeded
        // worker row holds.
        PositionDetailTest.assertContains(resume, "男 " + Store.get().find("workers", 5001).getString("birthday"), "活跃工作区域:杭州市-上城区-湖滨街道", "踏实肯干，能吃苦", "普工",
                "招聘普工10名-深圳市测试实业有限公司");
        // On the resume, rl_item_2 switches to the work history with its job, duties and pay.
        Screen.tap(Screen.root(resume), R.id.rl_item_2);
        PositionDetailTest.assertContains(resume, "普工-深圳某电子厂", "工作内容：流水线组装与质检", "5500元/月");
    }

    /**
     * The server rejects an offer to someone who only applied, and the batch screen refuses to
     * send with nobody selected.
     */
    @Test
    public void onlyThoseWhoCameGetAnOfferAndABatchNeedsSomeone() {
        try {
            // ids is sent as a string; the call throws because the server answers with a non-200
            // status_code and this message.
            Boss.call("POST", "/employer/v1/interviews/offer", new JSONObject().fluentPut("ids", wang.getString("id")).fluentPut("time", "2030-01-02 09:00"));
            throw new AssertionError("an applicant who never came got an offer");
        } catch (IllegalStateException expected) {
            assertEquals("/employer/v1/interviews/offer: 只能给已到面的人员发送录用通知", expected.getMessage());
        }
        assertEquals(1, Store.get().find("interviews", wang.getIntValue("id")).getIntValue("status"));

        PositionDetailActivity detail = PositionDetailTest.open("招聘普工10名");
        Screen.tap(Screen.root(detail), R.id.rl_item_2);
        // tv_tab_2 is the arrived tab.
        Screen.tap(Screen.root(detail), R.id.tv_tab_2);
        Device.waitUntil("those who came", () -> Device.texts(detail).containsAll(List.of("张伟", "李娜")));
        Screen.tap(Screen.root(detail), "批量发送录用通知");
        BatchadmissionActivity batch = Device.follow(BatchadmissionActivity.class);
        Device.waitUntil("the batch", () -> Device.texts(batch).contains("张伟"));
        // Tapping 批量录用 without selecting anyone only toasts, so 张伟's row keeps status 2.
        Screen.tap(Screen.root(batch), "批量录用");
        assertEquals("请先选择要发送通知的人员", Screen.toast());
        assertEquals(2, Store.get().find("interviews", zhang.getIntValue("id")).getIntValue("status"));
    }
}
