/*
 * Robolectric tests of company certification: the new and old forms, the state screen, and the
 * home-screen prompts that follow a review. The tests play the reviewer by writing the Store
 * directly (sentForReview, Certification.rejectCompany, approveCompany). They then restart the
 * home screen so the app fetches and shows the result. Steps helpers tap views, choose from
 * pickers, pick photos and run screens that return a result (forResult) into the form. The company
 * record is read back through company() to check what a form sent.
 */
package com.ralretec.employer.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Certification;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.CheckZhiye2Activity;
import com.ralretec.employer.ui.activity.CommitSuccess2Activity;
import com.ralretec.employer.ui.activity.CompanyAuthenticationActivity;
import com.ralretec.employer.ui.activity.CompanyAuthenticationNewActivity;
import com.ralretec.employer.ui.activity.CompanyAuthenticationStateActivity;
import com.ralretec.employer.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CompanyCertificationTest {
    @Before
    public void setUp() {
        Device.fresh();
        // The forms pick licence pictures from the gallery, so camera and file access is allowed
        // before every test.
        Steps.allowCameraAndFiles();
    }

    /**
     * Casts the view to TextView, so an id of any other kind of view fails with a
     * ClassCastException.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Reads the company record under the same Store.class lock the other Store accesses here hold.
     */
    private static JSONObject company(Store.User user) {
        synchronized (Store.class) {
            return Certification.company(user);
        }
    }

    @Test
    public void homePromptLeadsToCompanyCertificationWhichWaitsForReview() throws Exception {
        Store.User user = Steps.login("13800000011");
        Steps.main();
        // A freshly logged-in user without certification gets the prompt dialog on the home
        // screen.
        assertTrue(Device.texts(Device.dialogView()).contains("需完成认证"));
        Steps.tap(Device.dialogView(), "立即认证");
        CompanyAuthenticationNewActivity form = Steps.open(CompanyAuthenticationNewActivity.class);

        Steps.tap(form.findViewById(R.id.tv_num));
        Steps.choose("20-99人");
        Steps.tap(form.findViewById(R.id.tv_xingzhi));
        Steps.choose("制造业");
        Steps.tap(form.findViewById(R.id.tv_leixing));
        Steps.choose("电子厂");
        Steps.tap(form.findViewById(R.id.tv_gongzhong));
        // The job picker returns its choice to the form. Its confirm label carries the count of
        // chosen jobs, so "确认(2)" exists only after both taps. The names come back joined by a
        // comma, as the next line checks.
        Steps.forResult(form, CheckZhiye2Activity.class, jobs -> {
            Steps.tap(jobs.findViewById(R.id.fl_keyword), "普工");
            Steps.tap(jobs.findViewById(R.id.fl_keyword), "质检员");
            Steps.tap(jobs.getWindow().getDecorView(), "确认(2)");
        });
        assertEquals("普工,质检员", text(form, R.id.tv_gongzhong));
        ((EditText) form.findViewById(R.id.et_company_name)).setText("星河电子有限公司");
        // no licence picture yet: submitting is not offered
        assertFalse(form.findViewById(R.id.btn_submit).isEnabled());

        // Picking the licence is what enables submitting. The name and pickers alone left the
        // button off.
        Steps.tap(form.findViewById(R.id.iv_pic));
        Steps.pickFromGallery(form, Device.photo("licence.jpg"));
        assertTrue(form.findViewById(R.id.btn_submit).isEnabled());
        Steps.tap(form.findViewById(R.id.btn_submit));
        // Submission is asynchronous, so the test waits until the form finishes before looking for
        // the success screen.
        Device.waitUntil("submitted", form::isFinishing);
        Steps.open(CommitSuccess2Activity.class);

        JSONObject company = company(user);
        // A reviewing company shows as 2 in the user's has_certification_c. After approval it
        // becomes 1, as checked in a later test.
        assertEquals(Certification.C_REVIEWING, company.getIntValue("certification_c_status"));
        assertEquals("星河电子有限公司", company.getString("name"));
        assertEquals("20-99人", company.getString("company_size"));
        assertEquals(2, user.getIntValue("has_certification_c"));

        // Opens the state screen through its route, as the app's own navigation does.
        IntentManager.intentToCompanyAuthenticationStateActivity();
        CompanyAuthenticationStateActivity state = Steps.open(CompanyAuthenticationStateActivity.class);
        List<String> shown = Device.texts(state);
        for (String expected : new String[]{"正在审核中", "星河电子有限公司", "制造业", "电子厂", "普工,质检员", "20-99人"}) {
            assertTrue(expected + " in " + shown, shown.contains(expected));
        }
        // While the company is under review the edit button is hidden. After a refusal it is shown
        // and used to send again.
        assertEquals(View.GONE, state.findViewById(R.id.btn_edit).getVisibility());
    }

    /** A company the user sent earlier (制造业 / 电子厂 / 普工 from the seed), now waiting for review. */
    private static void sentForReview(Store.User user) throws Exception {
        // Plays a user who sent the company earlier: its row is written with reviewing status and
        // has_notice 0, with no form involved.
        synchronized (Store.class) {
            // The licence bytes are stored under the path part of the business_license URL below,
            // so the form can load the picture when it is opened again.
            Store.get().files.put("/files/licence/sent.jpg", java.nio.file.Files.readAllBytes(Device.photo("sent.jpg").toPath()));
            JSONObject company = new JSONObject(true);
            company.put("uid", user.id());
            company.put("name", "星河电子有限公司");
            company.put("i_id", 1);
            company.put("ct_id", 1);
            company.put("jt_ids", "1");
            company.put("company_size", "20-99人");
            company.put("business_license", "http://127.0.0.1:18080/files/licence/sent.jpg");
            company.put("certification_c_status", Certification.C_REVIEWING);
            // 0 marks the result notice as unread. The tests wait for it to become 1 after the
            // user answers the approval dialog.
            company.put("has_notice", 0);
            Store.get().insert("companies", company);
            // Reviewing shows as 2 here, matching what the new form leaves in the user record.
            user.put("has_certification_c", 2);
        }
    }

    /** The app started again by a logged-in user. */
    private static MainActivity restart() {
        // Marks the next home launch as a first load, so the certification prompts run again as on
        // a cold start. Callers then read them from Device.dialogView().
        com.ralretec.employer.util.UserUtil.getInstance().setIs_first_load(true);
        return Steps.main();
    }

    @Test
    public void refusedCompanyShowsItsReasonAndIsSentAgainFromTheStateScreen() throws Exception {
        Store.User user = Steps.login("13800000012");
        sentForReview(user);
        // The refusal reason is shown after "原因：" on the state screen. Sending again clears it to
        // an empty remark.
        Certification.rejectCompany(user.id(), "营业执照不清晰");

        restart();
        List<String> home = Device.texts(Device.dialogView());
        assertTrue(home.toString(), home.contains("企业认证失败") && home.contains("重新认证"));
        IntentManager.intentToCompanyAuthenticationStateActivity();
        CompanyAuthenticationStateActivity state = Steps.open(CompanyAuthenticationStateActivity.class);
        assertTrue(Device.texts(state).contains("审核失败"));
        assertTrue(Device.texts(state).contains("原因：营业执照不清晰"));

        Steps.tap(state.findViewById(R.id.btn_edit));
        CompanyAuthenticationNewActivity form = Steps.open(CompanyAuthenticationNewActivity.class);
        // The form opened from the state screen is filled with what was sent, including the
        // company name.
        assertEquals("星河电子有限公司", ((EditText) form.findViewById(R.id.et_company_name)).getText().toString());
        Steps.tap(form.findViewById(R.id.iv_pic));
        Steps.pickFromGallery(form, Device.photo("licence2.jpg"));
        Steps.tap(form.findViewById(R.id.btn_submit));
        Device.waitUntil("sent again", form::isFinishing);
        assertEquals(Certification.C_REVIEWING, company(user).getIntValue("certification_c_status"));
        // Sending again puts the company back under review and clears the remark to an empty
        // string, not null.
        assertEquals("", company(user).getString("remark"));
    }

    /** On a home screen that showed the refusal, the later approval's 好的 reads the notice and opens no form. */
    @Test
    public void approvalShownWhereTheRefusalWasConfirmsTheNotice() throws Exception {
        Store.User user = Steps.login("13800000016");
        sentForReview(user);
        Certification.rejectCompany(user.id(), "营业执照不清晰");
        MainActivity main = restart();
        // Closes the refusal prompt and stays on the same MainActivity, which is reused below.
        Steps.tap(Device.dialogView(), "取消");

        // sent again (elsewhere) and approved
        company(user).put("certification_c_status", Certification.C_REVIEWING);
        // The status is first put back to reviewing, as a resend would leave it, and then
        // approved.
        Certification.approveCompany(user.id());
        // With the first-load flag set again, re-tapping the home tab on the open MainActivity
        // runs the prompt check once more without a new launch.
        com.ralretec.employer.util.UserUtil.getInstance().setIs_first_load(true);
        Steps.tap(main.findViewById(R.id.tab_change_home));
        Device.waitUntil("the approval", () -> Device.dialog() != null
                && Device.texts(Device.dialogView()).contains("企业认证成功"));
        Steps.tap(Device.dialogView(), "好的，前往招工");
        Device.waitUntil("notice read", () -> company(user).getIntValue("has_notice") == 1);
        // On this path 好的 only marks the notice read. No screen is started.
        assertEquals(null, Device.nextStarted());
    }

    @Test
    public void reviewingCompanyBlocksMoneyUntilApprovedAndTheApprovalIsAnnouncedOnce() throws Exception {
        Store.User user = Steps.login("13800000013");
        sentForReview(user);
        MainActivity main = restart();
        Steps.tap(main.findViewById(R.id.tab_change_me));
        // Recharging while the company is under review only shows a dialog. nextStarted() being
        // null shows no payment screen was opened.
        Steps.tap(main.findViewById(R.id.tv_recharge));
        assertTrue(Device.texts(Device.dialogView()).contains("企业认证正在审核中"));
        assertEquals(null, Device.nextStarted());

        Certification.approveCompany(user.id());
        restart();
        assertTrue(Device.texts(Device.dialogView()).contains("企业认证成功"));
        Steps.tap(Device.dialogView(), "好的，前往招工");
        Device.waitUntil("notice read", () -> company(user).getIntValue("has_notice") == 1);
        // Approval moves has_certification_c from 2 to 1.
        assertEquals(1, user.getIntValue("has_certification_c"));

        // Once the notice is read, a restart may show some other dialog or none, but never the
        // approval again.
        restart();
        android.app.Dialog shown = Device.dialog();
        assertTrue(shown == null || !Device.texts(shown.getWindow().getDecorView()).contains("企业认证成功"));
    }

    @Test
    public void ownIndustryTypeAndJobCanBeAddedOnceAndTheJobRemoved() throws Exception {
        Steps.login("13800000014");
        Steps.main();
        Steps.tap(Device.dialogView(), "立即认证");
        CompanyAuthenticationNewActivity form = Steps.open(CompanyAuthenticationNewActivity.class);

        Steps.tap(form.findViewById(R.id.tv_xingzhi));
        // "自定义" opens an input dialog whose ed_content field takes the new name.
        Steps.choose("自定义");
        ((EditText) Device.dialogView().findViewById(R.id.ed_content)).setText("新能源");
        Steps.tap(Device.dialogView(), "完成");
        assertEquals("添加成功", Steps.lastToast());
        assertEquals("新能源", text(form, R.id.tv_xingzhi));
        // the same name again is the one already there, chosen for the user
        Steps.tap(form.findViewById(R.id.tv_xingzhi));
        Steps.choose("自定义");
        ((EditText) Device.dialogView().findViewById(R.id.ed_content)).setText("新能源");
        Steps.tap(Device.dialogView(), "完成");
        // Entering a name that already exists selects the existing entry and adds no row. The
        // final check finds exactly one such industry.
        assertEquals("该行业已存在，已为您自动选择", Steps.lastToast());

        Steps.tap(form.findViewById(R.id.tv_leixing));
        Steps.choose("自定义");
        ((EditText) Device.dialogView().findViewById(R.id.ed_content)).setText("电池厂");
        Steps.tap(Device.dialogView(), "完成");
        assertEquals("电池厂", text(form, R.id.tv_leixing));

        Steps.tap(form.findViewById(R.id.tv_gongzhong));
        Steps.forResult(form, CheckZhiye2Activity.class, jobs -> {
            // A custom job is selected as soon as it is created, so the confirm label reads
            // "确认(1)".
            Steps.tap(jobs.getWindow().getDecorView(), "自定义工种");
            ((EditText) Device.dialogView().findViewById(R.id.ed_content)).setText("电芯装配工");
            Steps.tap(Device.dialogView(), "确定");
            assertEquals("自定义工种创建成功，已为您自动选择", Steps.lastToast());
            Steps.tap(jobs.getWindow().getDecorView(), "确认(1)");
        });
        assertEquals("电芯装配工", text(form, R.id.tv_gongzhong));

        Steps.tap(form.findViewById(R.id.tv_gongzhong));
        Steps.forResult(form, CheckZhiye2Activity.class, jobs -> {
            Steps.tap(jobs.getWindow().getDecorView(), "管理");
            // In manage mode each custom job has a delete icon. findViewById returns the first
            // one, here the only custom job.
            Steps.tap(jobs.findViewById(R.id.fl_custom).findViewById(R.id.img_delete));
            Steps.tap(Device.dialogView(), "移除");
            assertEquals("已为你删除【电芯装配工】", Steps.lastToast());
            // Finishing without confirming returns no new selection to the form.
            jobs.finish();
        });
        synchronized (Store.class) {
            // Removing the custom job deletes its job_types row, while the custom industry created
            // earlier is still there exactly once.
            assertTrue(Store.get().where("job_types", r -> r.getString("name").equals("电芯装配工")).isEmpty());
            assertEquals(1, Store.get().where("industries", r -> r.getString("name").equals("新能源")).size());
        }
    }

    @Test
    public void oldFormUploadsTheLicenceAndTheApprovedCompanyCompletesItsDetails() throws Exception {
        Store.User user = Steps.login("13800000015");
        Steps.main();
        // Declines the home prompt, so the old form is reached only through its route.
        Steps.tap(Device.dialogView(), "暂不认证");
        IntentManager.intentToCompanyAuthenticationActivity(null);
        CompanyAuthenticationActivity old = Steps.open(CompanyAuthenticationActivity.class);
        ((EditText) old.findViewById(R.id.et_company_name)).setText("老字号餐饮有限公司");
        Steps.tap(old.findViewById(R.id.iv_pic));
        Steps.pickFromGallery(old, Device.photo("old-licence.jpg"));
        Steps.tap(old.findViewById(R.id.btn_submit));
        Device.waitUntil("sent", old::isFinishing);
        JSONObject company = company(user);
        assertEquals(Certification.C_REVIEWING, company.getIntValue("certification_c_status"));
        synchronized (Store.class) {
            // The first upload row is the licence. The company stores the same URL, and the upload
            // type is the string "1".
            JSONObject upload = Store.get().table("uploads").get(0);
            assertEquals(upload.getString("url"), company.getString("business_license"));
            assertEquals("1", upload.getString("type"));
        }

        // certified through the old form, the company still lacks its industry details
        Certification.approveCompany(user.id());
        restart();
        // An approved company still lacking industry details gets a prompt to complete them
        // instead of the approval announcement.
        assertTrue(Device.texts(Device.dialogView()).contains("完善企业信息"));
        Steps.tap(Device.dialogView(), "立即完善");
        CompanyAuthenticationNewActivity form = Steps.open(CompanyAuthenticationNewActivity.class);
        // The name row is hidden because the old form already sent the name.
        assertEquals(View.GONE, form.findViewById(R.id.ll_name).getVisibility());
        Steps.tap(form.findViewById(R.id.tv_num));
        Steps.choose("1-20人");
        Steps.tap(form.findViewById(R.id.tv_xingzhi));
        Steps.choose("餐饮服务");
        Steps.tap(form.findViewById(R.id.tv_leixing));
        Steps.choose("餐厅");
        Steps.tap(form.findViewById(R.id.tv_gongzhong));
        Steps.forResult(form, CheckZhiye2Activity.class, jobs -> {
            Steps.tap(jobs.findViewById(R.id.fl_keyword), "厨师");
            Steps.tap(jobs.getWindow().getDecorView(), "确认(1)");
        });
        Steps.tap(form.findViewById(R.id.btn_submit));
        Device.waitUntil("completed", form::isFinishing);
        // Completing the details keeps the company approved rather than sending it back to review,
        // and saves the new size.
        assertEquals(Certification.C_PASSED, company(user).getIntValue("certification_c_status"));
        assertEquals("1-20人", company(user).getString("company_size"));
    }
}
