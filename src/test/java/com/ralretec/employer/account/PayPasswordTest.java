/*
 * Robolectric tests for the payment password. Setting it takes the same six digits typed twice on
 * SetPwdActivity; a mismatch starts over, and a second set is refused. Resetting goes through
 * Settings and account safety with an SMS code, which may be right or wrong. Before each test a
 * user is logged in and MainActivity is built. The assertions read the backend user's
 * has_pay_password and pay_password, so they check what reached the server and not only the
 * screen.
 */
package com.ralretec.employer.account;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.base.arouter.IntentManager;
import com.ralretec.employer.ui.activity.ChangePayPswActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.SetAccountSafeActivity;
import com.ralretec.employer.ui.activity.SetPwdActivity;
import com.ralretec.employer.ui.activity.SettingActivity;
import com.ralretec.employer.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PayPasswordTest {
    /**
     * The backend's record of the logged-in user; tests seed it directly and read results back
     * from it.
     */
    private Store.User user;
    private MainActivity main;

    @Before
    public void setUp() {
        Device.fresh();
        user = Device.login("13800138000");
        main = Ui.main().get();
    }

    /**
     * Opens the screen the way the app does, through IntentManager with argument 1, then builds
     * the activity the app asked for.
     */
    private SetPwdActivity openSetPwd() {
        IntentManager.intentToSetPwdActivity(1);
        return Device.follow(SetPwdActivity.class);
    }

    @Test
    public void paymentPasswordIsSetByTypingItTwice() {
        SetPwdActivity setPwd = openSetPwd();
        // Each full entry is handled on its own: the first moves the title to the confirm step,
        // and the second submits.
        Ui.type(setPwd, R.id.passwordEdt, "135790");
        assertEquals("确认支付密码", Ui.text(setPwd, R.id.tv_title));
        Ui.type(setPwd, R.id.passwordEdt, "135790");
        Device.waitUntil("the password to be set", setPwd::isFinishing);

        assertEquals(1, user.getIntValue("has_pay_password"));
        assertEquals("135790", user.getString("pay_password"));
        // The server record and the app's UserUtil must both show that a password now exists.
        assertTrue(UserUtil.getInstance().hasPayPassWord());
    }

    @Test
    public void mismatchStartsOverAndASecondSetIsRefused() {
        SetPwdActivity setPwd = openSetPwd();
        Ui.type(setPwd, R.id.passwordEdt, "135790");
        // A different second entry is rejected, the screen returns to the first step, and nothing
        // is stored.
        Ui.type(setPwd, R.id.passwordEdt, "135791");
        Ui.waitForToast("两次输入的密码不一致");
        assertEquals("设置支付密码", Ui.text(setPwd, R.id.tv_title));
        assertEquals(0, user.getIntValue("has_pay_password"));

        Ui.type(setPwd, R.id.passwordEdt, "135790");
        Ui.type(setPwd, R.id.passwordEdt, "135790");
        Device.waitUntil("the password to be set", setPwd::isFinishing);

        // A new screen after a successful set: the server refuses the new password, the screen
        // stays open, and the old password is kept.
        SetPwdActivity again = openSetPwd();
        Ui.type(again, R.id.passwordEdt, "246800");
        Ui.type(again, R.id.passwordEdt, "246800");
        Ui.waitForToast("已设置支付密码，请通过验证码重置");
        assertFalse(again.isFinishing());
        assertEquals("135790", user.getString("pay_password"));
    }

    /**
     * Walks Me, Settings, account safety and change payment password, then requests a code. It
     * returns only once the backend has logged a code for the number, so callers can read it with
     * lastSmsCode.
     */
    private ChangePayPswActivity openReset() {
        Ui.meTab(main);
        Ui.tap(main, R.id.tv_set);
        SettingActivity setting = Device.follow(SettingActivity.class);
        Ui.tap(setting, R.id.tv_safe);
        SetAccountSafeActivity safe = Device.follow(SetAccountSafeActivity.class);
        Ui.tap(safe, R.id.tv_changePayPsw);
        ChangePayPswActivity reset = Device.follow(ChangePayPswActivity.class);
        Ui.tap(reset, R.id.tv_get_code);
        Device.waitUntil("the code", () -> Backend.lastSmsCode("13800138000") != null);
        return reset;
    }

    @Test
    public void paymentPasswordIsResetWithAnSmsCode() {
        // Seeds an existing password straight onto the server record, so the reset starts from a
        // password that is already set.
        user.put("has_pay_password", 1);
        user.put("pay_password", "135790");
        ChangePayPswActivity reset = openReset();
        Ui.type(reset, R.id.et_code, Backend.lastSmsCode("13800138000"));
        Ui.type(reset, R.id.et_psw, "246800");
        Ui.tap(reset, R.id.btn_login);

        Device.waitUntil("the reset", reset::isFinishing);
        Ui.waitForToast("重置支付密码成功");
        assertEquals("246800", user.getString("pay_password"));
    }

    @Test
    public void resetWithAWrongCodeIsRefused() {
        user.put("has_pay_password", 1);
        user.put("pay_password", "135790");
        ChangePayPswActivity reset = openReset();
        String code = Backend.lastSmsCode("13800138000");
        // Picks a code that surely differs from the one sent: 2222 if 1111 was sent, otherwise
        // 1111.
        Ui.type(reset, R.id.et_code, code.equals("1111") ? "2222" : "1111");
        Ui.type(reset, R.id.et_psw, "246800");
        Ui.tap(reset, R.id.btn_login);

        Ui.waitForToast("验证码错误");
        assertFalse(reset.isFinishing());
        // The refused reset leaves the stored password as it was.
        assertEquals("135790", user.getString("pay_password"));
    }
}
