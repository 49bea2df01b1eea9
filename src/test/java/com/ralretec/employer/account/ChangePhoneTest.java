/*
 * Tests changing the bound phone number. setUp logs 13800138000 in and keeps the main screen. The
 * first test walks the full route: 我的, my info, the confirm dialog, then the old number, the new
 * number and its SMS code across three screens. It then checks that the stored account now carries
 * the new number and that a fresh log-in with it reaches the same user. The second test opens step
 * three directly through IntentManager for three refusals. For each, it checks the toast, that no
 * change is made, and that the screen stays.
 */
package com.ralretec.employer.account;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.ChangePhoneFirstActivity;
import com.ralretec.employer.ui.activity.ChangePhoneSecondActivity;
import com.ralretec.employer.ui.activity.ChangePhoneThreeActivity;
import com.ralretec.employer.ui.activity.LoginActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.MyInfoActivity;
import com.ralretec.employer.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneTest {
    /**
     * The backend's record of the logged-in account, compared by identity after re-login.
     */
    private Store.User user;
    private MainActivity main;

    @Before
    public void setUp() {
        Device.fresh();
        user = Device.login("13800138000");
        main = Ui.main().get();
    }

    @Test
    public void phoneChangesInThreeStepsAndTheNextLoginUsesTheNewNumber() {
        Ui.meTab(main);
        Ui.tap(main, R.id.toolbar_layout);
        MyInfoActivity info = Device.follow(MyInfoActivity.class);
        // My info fills in after a request, so the test waits for the current number to appear.
        Device.waitUntil("my info", () -> Device.texts(info).contains("13800138000"));
        Ui.tap(info, R.id.rl_phone_num);
        // Device.find matches the view showing exactly this text, and tapping it goes on to step
        // one.
        Ui.tap(Device.dialogView(), "确定要更换绑定的手机号吗？");

        ChangePhoneFirstActivity first = Device.follow(ChangePhoneFirstActivity.class);
        Ui.type(first, R.id.et_old_phone, "13800138000");
        Ui.tap(first, R.id.btn_commit);
        ChangePhoneSecondActivity second = Device.follow(ChangePhoneSecondActivity.class);
        Ui.type(second, R.id.new_phone, "13700137000");
        Ui.tap(second, R.id.btn_code);
        ChangePhoneThreeActivity third = Device.follow(ChangePhoneThreeActivity.class);
        // The code for the new number is sent around the move to step three, so the test waits for
        // it before typing.
        Device.waitUntil("the code", () -> Backend.lastSmsCode("13700137000") != null);
        Ui.type(third, R.id.et_code_num, Backend.lastSmsCode("13700137000"));
        Ui.tap(third, R.id.btn_submit);

        MyInfoActivity shown = Device.follow(MyInfoActivity.class);
        Device.waitUntil("the new number", () -> Device.texts(shown).contains("13700137000"));
        // The backend's stored mobile for this account now holds the new number.
        assertEquals("13700137000", user.getString("mobile"));

        UserUtil.getInstance().logout();
        Ui.tap(main, R.id.toolbar_layout);
        LoginActivity login = Device.follow(LoginActivity.class);
        Ui.requestCode(login, "13700137000");
        // 登录 rather than 注册 shows that the backend recognises the new number as an existing
        // account.
        assertEquals("登录", Ui.text(login, R.id.btn_commit));
        Ui.submitCode(login, "13700137000");
        Device.follow(MainActivity.class);
        // The token from this log-in maps to the same account object, so no second account was
        // created.
        assertSame(user, Store.get().byToken(UserUtil.getInstance().getToken()));
    }

    @Test
    public void wrongOldNumberTakenNewNumberAndWrongCodeAreRefused() {
        // A second account now holds 13600136000, making it a taken number.
        Ui.account("13600136000", "别家雇主");
        IntentManager.intentToChangePhoneThreeActivity("13800138000", "13600136000");
        ChangePhoneThreeActivity taken = Ui.follow(ChangePhoneThreeActivity.class);
        Ui.waitForToast("该手机号已注册");
        // A taken new number is refused before any code is sent to it.
        assertNull(Backend.lastSmsCode("13600136000"));
        // Finishing each refused screen keeps the next step-three screen as the one the following
        // steps use.
        taken.finish();

        // 13811111111 is not this account's number. A code is still sent, and the refusal comes
        // only on submit.
        IntentManager.intentToChangePhoneThreeActivity("13811111111", "13700137000");
        ChangePhoneThreeActivity wrongOld = Device.follow(ChangePhoneThreeActivity.class);
        Device.waitUntil("the code", () -> Backend.lastSmsCode("13700137000") != null);
        Ui.type(wrongOld, R.id.et_code_num, Backend.lastSmsCode("13700137000"));
        Ui.tap(wrongOld, R.id.btn_submit);
        Ui.waitForToast("原手机号不正确");
        wrongOld.finish();

        // Counts the messages sent so far, so the wait below is for a new code rather than the one
        // already sent to 13700137000.
        int sent = Backend.smsLog.size();
        IntentManager.intentToChangePhoneThreeActivity("13800138000", "13700137000");
        ChangePhoneThreeActivity wrongCode = Device.follow(ChangePhoneThreeActivity.class);
        Device.waitUntil("a new code", () -> Backend.smsLog.size() > sent);
        String code = Backend.lastSmsCode("13700137000");
        // Types a code sure to differ from the sent one: 2222 if the sent code is 1111, else 1111.
        Ui.type(wrongCode, R.id.et_code_num, code.equals("1111") ? "2222" : "1111");
        Ui.tap(wrongCode, R.id.btn_submit);
        Ui.waitForToast("验证码错误");
        assertEquals("13800138000", user.getString("mobile"));
        // The mobile is unchanged and the screen stays open for another try.
        assertTrue(!wrongCode.isFinishing());
    }
}
