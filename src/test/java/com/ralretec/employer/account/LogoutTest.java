/*
 * Robolectric tests for leaving an account. One test logs out from Settings and checks the cleared
 * login and token and the Me tab's opaque overlay over the header and account card. It then logs
 * back in without a restart and expects the unread badge and the notification to return. The other
 * test empties the backend's tokens so the app's next request logs the user out. Each test drives
 * screens through Ui and brings MainActivity back to the front with Ui.resume before reading its
 * state again.
 */
package com.ralretec.employer.account;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Chat;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.chat.Chats;
import com.ralretec.employer.ui.activity.LoginActivity;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.SettingActivity;
import com.ralretec.employer.util.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Before
    public void setUp() {
        Device.fresh();
    }

    @Test
    public void logoutInSettingsReturnsMeToItsLoggedOutState() {
        Store.User me = Device.login("13800138000");
        // This one notification for the user is what later makes the badge read 1 and puts its
        // title on the 发现 tab.
        Chat.notify(me.id(), "职位审核通过", "您发布的职位已上架", new JSONObject());
        ActivityController<MainActivity> main = Ui.main();
        Ui.meTab(main.get());
        // While the user is logged in, the overlay is hidden and the badge shows; this is the
        // baseline that logout must flip.
        assertEquals(View.GONE, main.get().findViewById(R.id.ll_un_login).getVisibility());
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_unReadNum).getVisibility());

        Ui.tap(main.get(), R.id.tv_set);
        SettingActivity setting = Device.follow(SettingActivity.class);
        Ui.tap(setting, R.id.btn_logout);
        // The logout button only opens a confirmation dialog, and the state checks below come
        // after its 确定.
        Ui.tap(Device.dialogView(), "确定");

        // Settings closes itself, so the test returns to the existing main controller instead of
        // following a new screen.
        assertTrue(setting.isFinishing());
        assertFalse(UserUtil.getInstance().isLogin());
        assertEquals("", UserUtil.getInstance().getToken());
        Ui.resume(main);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ll_un_login).getVisibility());
        assertEquals(View.GONE, main.get().findViewById(R.id.tv_unReadNum).getVisibility());
        // The logged-out overlay hides the last account's name and money beneath it.
        android.graphics.drawable.Drawable overlay = main.get().findViewById(R.id.ll_un_login).getBackground();
        // An opaque background is required, because a translucent one would let the previous
        // account's details show through.
        assertTrue(overlay != null && overlay.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // and covers the header (avatar, name, 认证, bank card) together with the account card.
        Device.settle();
        // Each listed view's on-screen rectangle must lie wholly inside the overlay's rectangle.
        for (int under : new int[]{R.id.toolbar_layout, R.id.vg_normalAccountContent}) {
            assertTrue(bounds(main.get().findViewById(R.id.ll_un_login)).contains(bounds(main.get().findViewById(under))));
        }

        // Logged in again without a restart, the badge and 通知 come back as on a cold start.
        Ui.tap(main.get(), R.id.tv_online);
        // The same number logs back in: request an SMS code, confirm the number, then type the
        // code the backend sent and submit.
        LoginActivity login = Device.follow(LoginActivity.class);
        Ui.requestCode(login, "13800138000");
        Ui.submitCode(login, "13800138000");
        // Login asks to start MainActivity, but the test keeps the running main instance, so the
        // check is that this instance refreshes itself.
        assertEquals(MainActivity.class.getName(), Device.nextStarted().getComponent().getClassName());
        TextView badge = main.get().findViewById(R.id.tv_unReadNum);
        Ui.resume(main);
        // The badge comes back after an asynchronous load, so it is polled; the second resume then
        // checks that it survives another return to the front.
        Device.waitUntil("the badge", () -> badge.isShown() && "1".contentEquals(badge.getText()));
        Ui.resume(main);
        assertTrue(badge.isShown() && "1".contentEquals(badge.getText()));
        Device.tap(main.get().getWindow().getDecorView(), "发现");
        Chats.layout(main.get().getWindow().getDecorView());
        assertTrue(Device.texts(main.get()).contains("职位审核通过"));
    }

    /**
     * Builds a Rect from the view's screen position and size; for example, a view at (0, 120)
     * sized 1080×300 gives Rect(0, 120, 1080, 420). The height check stops a collapsed view from
     * fitting inside the overlay trivially.
     */
    private static android.graphics.Rect bounds(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        assertTrue(v.getHeight() > 0);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    @Test
    public void aRequestWithAStaleTokenLogsTheUserOut() {
        Device.login("13800138000");
        ActivityController<MainActivity> main = Ui.main();
        // Locks on Store.class like the other Store edits in these tests, and leaves the app's own
        // saved token untouched.
        synchronized (Store.class) {
            Store.get().tokens.clear();
        }
        // Opening Me sends a request with the stale token; the answer should show 请登录 and clear
        // the local login.
        Ui.meTab(main.get());
        Ui.waitForToast("请登录");
        assertFalse(UserUtil.getInstance().isLogin());
        assertEquals("", UserUtil.getInstance().getToken());
        Ui.resume(main);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.ll_un_login).getVisibility());
    }
}
