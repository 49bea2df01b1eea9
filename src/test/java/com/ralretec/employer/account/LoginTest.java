/*
 * Tests log-in and registration by SMS code from a logged-out main screen. An existing account
 * logs in, and the four tabs then switch as one checked tab with one visible page. A too-short
 * number and a wrong code are refused without leaving the screen or creating an account, after
 * which a new number registers and reaches certification. While the backend's transfer settings
 * are on, a new number is sent to ServiceUpdateActivity instead. The last test checks that taps on
 * 订单 or 发现, or on their unread numbers, open exactly one log-in screen while logged out.
 */
package com.ralretec.employer.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.Certification2Activity;
import com.ralretec.employer.ui.activity.LoginActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.ServiceUpdateActivity;
import com.ralretec.employer.ui.fragment.HomeFragment;
import com.ralretec.employer.ui.fragment.MeFragment;
import com.ralretec.employer.ui.fragment.OrderFragment;
import com.ralretec.employer.ui.fragment.ThirdFragment;
import com.ralretec.employer.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    @Test
    public void registeredEmployerLogsInFromMeWithAnSmsCode() {
        // Stores an existing account with a display name, so the profile can be checked after
        // log-in.
        Store.User account = Ui.account("13800138000", "演示雇主");
        MainActivity main = Ui.main().get();
        Ui.meTab(main);
        Ui.tap(main, R.id.tv_online);   // 线上订单: logged out, an item of 我的 opens the log-in screen
        LoginActivity login = Device.follow(LoginActivity.class);

        Ui.requestCode(login, "13800138000");
        // Known numbers get 登录 on the submit button. The registration test sees 注册 for an unknown
        // number.
        assertEquals("登录", Ui.text(login, R.id.btn_commit));
        Ui.submitCode(login, "13800138000");

        MainActivity after = Device.follow(MainActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(UserUtil.getInstance().isLogin());
        // The token saved by the app maps to the account made above, so log-in reused it.
        assertSame(account, Store.get().byToken(UserUtil.getInstance().getToken()));
        Ui.meTab(after);
        Device.waitUntil("the profile", () -> Device.texts(after).contains("演示雇主"));

        // Logged in, each tab tapped is the one checked tab and its page shows.
        int[] tabs = {R.id.tab_change_order, R.id.tab_change_discover, R.id.tab_change_me, R.id.tab_change_home};
        // Pages line up with tabs by index, so pages[i] is the page expected for tabs[i].
        Class<?>[] pages = {OrderFragment.class, ThirdFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            Ui.tap(after, tabs[i]);
            Device.settle();
            // After each tap, exactly the tapped tab is checked and the other three are not.
            for (int tab : tabs) assertEquals(tab == tabs[i], ((RadioButton) after.findViewById(tab)).isChecked());
            for (Fragment page : after.getSupportFragmentManager().getFragments()) {
                // Only fragments of the four page classes are checked. Others in the fragment
                // manager are skipped.
                if (Arrays.asList(pages).contains(page.getClass())) assertEquals(page.getClass() == pages[i], page.isVisible());
            }
        }
    }

    @Test
    public void badNumberAndWrongCodeAreRefusedInPlaceAndANewNumberRegisters() {
        MainActivity main = Ui.main().get();
        // Logged out, tapping the view showing 邀请有礼 opens the log-in screen.
        Ui.tap(main.getWindow().getDecorView(), "邀请有礼");
        LoginActivity login = Device.follow(LoginActivity.class);

        // Seven digits, short of eleven: the app refuses with a toast and opens no dialog.
        Ui.type(login, R.id.et_phone_num, "1391234");
        Ui.tap(login, R.id.tv_get_code);
        Ui.waitForToast("请先输入11位手机号码");
        assertNull(Device.dialog());

        Ui.requestCode(login, "13912345678");
        assertEquals("注册", Ui.text(login, R.id.btn_commit));
        // An unknown number switches the button to 注册 and shows the invitation group.
        assertEquals(View.VISIBLE, login.findViewById(R.id.vg_register_yaoqing).getVisibility());
        String code = Backend.lastSmsCode("13912345678");
        Ui.type(login, R.id.et_code_num, code.equals("1111") ? "2222" : "1111");
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        Ui.tap(login, R.id.btn_commit);
        Ui.waitForToast("验证码错误");
        assertFalse(UserUtil.getInstance().isLogin());
        // The refused attempt neither logs in nor creates an account on the backend.
        assertNull(Store.get().byPhone("13912345678"));

        Ui.type(login, R.id.et_code_num, code);
        Ui.tap(login, R.id.btn_commit);
        Device.waitUntil("registration", () -> UserUtil.getInstance().isLogin());
        // A newly registered account is taken on to Certification2Activity rather than the main
        // screen.
        Device.follow(Certification2Activity.class);
        Store.User created = Store.get().byPhone("13912345678");
        assertNotNull(created);
        assertSame(created, Store.get().byToken(UserUtil.getInstance().getToken()));
        assertEquals("13912345678", UserUtil.getInstance().getUser().getMobile());
    }

    @Test
    public void whileRegistrationIsClosedANewNumberIsSentToTheNewApp() {
        synchronized (Store.class) {
            // Sets transfer and boss_reg in the backend's app_config to 1, under the same
            // Store.class lock Device.login uses.
            com.alibaba.fastjson.JSONObject transfer = ((com.alibaba.fastjson.JSONObject) Store.get().settings.get("app_config")).getJSONObject("transfer");
            transfer.put("transfer", 1);
            transfer.put("boss_reg", 1);
        }
        MainActivity main = Ui.main().get();
        Ui.tap(main.getWindow().getDecorView(), "立即招工");
        LoginActivity login = Device.follow(LoginActivity.class);

        Ui.requestCode(login, "13912345678");
        // Both requesting a code and submitting one start ServiceUpdateActivity. No session is
        // saved and no account is made.
        Device.follow(ServiceUpdateActivity.class);
        Ui.submitCode(login, "13912345678");
        Device.follow(ServiceUpdateActivity.class);
        assertFalse(UserUtil.getInstance().isLogin());
        assertNull(Store.get().byPhone("13912345678"));
    }

    /** Logged out, a tap on 订单 or 发现, or on the unread number over it, opens one log-in screen and leaves 首页 selected. */
    @Test
    public void loggedOutATapOnOrdersOrDiscoverOpensOneLogInScreen() {
        MainActivity main = Ui.main().get();
        main.setUnReadNum0(1);
        // Gives both unread badges a count of 1 so that they show a number that can be tapped.
        main.setUnReadNum(1);
        for (int tab : new int[]{R.id.tab_change_order, R.id.tab_change_discover, R.id.tv_unReadNum0, R.id.tv_unReadNum}) {
            Ui.tap(main, tab);
            // After each tap, the only activity opened is LoginActivity.
            assertEquals(Collections.singletonList(LoginActivity.class.getName()), Ui.opened());
            // 首页 stays checked, so the tap did not switch tabs while logged out.
            assertTrue(((RadioButton) main.findViewById(R.id.tab_change_home)).isChecked());
        }
    }
}
