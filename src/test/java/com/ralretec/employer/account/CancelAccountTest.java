/*
 * Tests account cancellation as an employer would do it. From the main screen, IntentManager opens
 * CancellationActivity, a code is requested and arrives through the backend's SMS record, and the
 * typed code is confirmed in a dialog. An uncertified account ends up removed from the backend,
 * logged out and back on the log-in screen. A certified account whose typed name does not match
 * its real name gets a refusal dialog and keeps both its account and its login.
 */
package com.ralretec.employer.account;

import android.view.View;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.CancellationActivity;
import com.ralretec.employer.ui.activity.LoginActivity;
import com.ralretec.employer.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    /**
     * Needs 13800138000 to be logged in. It returns the screen with the received code typed in but
     * not yet submitted.
     */
    private CancellationActivity openCancellation() {
        Ui.main();
        IntentManager.intentToCancellationActivity();
        CancellationActivity cancel = Device.follow(CancellationActivity.class);
        Ui.tap(cancel, R.id.tv_get_code);
        // The code is sent asynchronously, so the test waits until the backend has logged one for
        // this number and then reads the latest.
        Device.waitUntil("the code", () -> Backend.lastSmsCode("13800138000") != null);
        Ui.type(cancel, R.id.et_code_num, Backend.lastSmsCode("13800138000"));
        return cancel;
    }

    @Test
    public void accountIsCancelledWithAnSmsCodeAndTheAppReturnsToLogin() {
        Store.User user = Device.login("13800138000");
        // Keeps the token from before cancelling, to check afterwards that the backend no longer
        // knows it.
        String token = UserUtil.getInstance().getToken();
        CancellationActivity cancel = openCancellation();
        Ui.tap(cancel, R.id.btn_register);
        Ui.tap(Device.dialogView(), "确认注销");

        Device.follow(LoginActivity.class);
        Ui.waitForToast("注销成功");
        assertFalse(UserUtil.getInstance().isLogin());
        // The account must be gone under all three lookups: by phone, by token and from the user
        // list.
        assertNull(Store.get().byPhone("13800138000"));
        assertNull(Store.get().byToken(token));
        assertFalse(Store.get().users.contains(user));
    }

    @Test
    public void certifiedAccountNeedsItsOwnNameAndIdNumber() {
        Store.User user = Ui.account("13800138000", "王老板");
        user.put("has_certification_p", 1);
        user.put("real_name", "王建国");
        // These fields set the account as certified, and ll_info becomes visible for it.
        user.put("id_card", "110101199003071234");
        Device.login("13800138000");
        CancellationActivity cancel = openCancellation();
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_info).getVisibility());
        // The name differs from 王建国 in one character while the ID number matches, so the refusal
        // comes from the name alone.
        Ui.type(cancel, R.id.et_name, "王建民");
        Ui.type(cancel, R.id.et_card_num, "110101199003071234");
        Ui.tap(cancel, R.id.btn_register);
        Ui.tap(Device.dialogView(), "确认注销");

        Device.waitUntil("the refusal", () -> Device.dialog() != null && Device.texts(Device.dialogView()).contains("注销失败提示"));
        assertTrue(Device.texts(Device.dialogView()).contains("姓名或身份证号与实名信息不符"));
        // The same object is still stored under the number, so the account was kept and not
        // recreated.
        assertSame(user, Store.get().byPhone("13800138000"));
        assertTrue(UserUtil.getInstance().isLogin());
    }
}
