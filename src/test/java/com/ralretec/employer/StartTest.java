/*
 * Drives the app's start through Robolectric against the test backend, each test beginning from a
 * device as after install. Tests launch SplashActivity or MainActivity, then read dialogs and
 * screens through Device to check several things: the consent dialog and its two answers, the four
 * tabs, the home banners and activity pop-up, the update prompt raised by a release published
 * through AppInfo, the customer-service dial and the guide for a certified user. Most tests call
 * consented() first so the consent dialog stays out of the way. Releases and account flags are
 * changed on the backend before the screen that reads them is launched.
 */
package com.ralretec.employer;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.ralretec.employer.backend.AppInfo;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.SplashActivity;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;
import com.ralretec.employer.widget.CustomActionDialog;
import com.ralretec.employer.widget.CustomCommonDialog;
import com.ralretec.employer.widget.CustomNewGuideDialog;

import org.junit.Before;
import update.UpdateAppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: consent, the main screen, home banners and pop-ups, the guide, the update check, customer service. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // Clears static state left by earlier tests in the shared JVM (preferences cache, login,
        // sockets, event bus, image cache, router context), so each test sees only the backend's
        // seed data.
        Device.fresh();
    }

    private static View root(Dialog d) {
        // The decor view is the root that Device.texts, tap and find walk. It throws if d is null,
        // so a missing dialog fails the test here.
        return d.getWindow().getDecorView();
    }

    private static void consented() {
        // Stores a non-empty value under the key that declining leaves as "" (see
        // decliningConsentClosesTheApp). Tests that start from MainActivity then run as after an
        // earlier consent.
        SharedPrederencesUtil.getInstance().saveStringValue("ISSHOWSAFEDIALOG", "xxx");
    }

    @Test
    public void firstLaunchAsksConsentThenOpensMainWithFourTabs() {
        SplashActivity splash = Device.launch(SplashActivity.class);
        // On a fresh device the latest showing dialog is the consent dialog. Device.dialog returns
        // null when it is not showing, and root would then throw.
        Dialog consent = Device.dialog();
        assertTrue(Device.texts(root(consent)).contains("个人信息保护指引"));
        Device.tap(root(consent), "同意");
        assertTrue(splash.isFinishing());
        // follow asserts that the next started intent names MainActivity, then launches it as the
        // system would.
        MainActivity main = Device.follow(MainActivity.class);
        for (String tab : new String[]{"首页", "订单", "发现", "我的"}) {
            assertTrue(tab, Device.texts(main).contains(tab));
        }
        // 首页 starts checked, and the checked tab's text stands apart from the others.
        android.widget.RadioButton home = main.findViewById(R.id.tab_change_home), order = main.findViewById(R.id.tab_change_order);
        assertTrue(home.isChecked());
        // Only checks that the two colours differ, not which colour the checked tab uses.
        assertTrue(home.getCurrentTextColor() != order.getCurrentTextColor());

        // A second launch skips the dialog and opens the main screen after a second.
        Device.launch(SplashActivity.class);
        // The consent saved by the tap above still holds, because the preferences cache is dropped
        // only in TestMainApplication.afterTest, after the whole test.
        assertNull(Device.showing(CustomCommonDialog.class));
        // Advances the main looper 1100 ms, 100 ms past the one-second delay, so the delayed start
        // of MainActivity is posted.
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Device.follow(MainActivity.class);
    }

    @Test
    public void decliningConsentClosesTheApp() {
        SplashActivity splash = Device.launch(SplashActivity.class);
        Device.tap(root(Device.dialog()), "不同意");
        assertTrue(splash.isFinishing());
        assertNull(Device.nextStarted());
        // Declining stores "" rather than a non-empty value, so it does not count as consent.
        assertEquals("", SharedPrederencesUtil.getInstance().getStringValue("ISSHOWSAFEDIALOG"));
    }

    @Test
    public void homeShowsBannersAndTheActivityPopUp() {
        consented();
        // Creates 13800000001 on the backend if it is new and puts its session into UserUtil, as a
        // finished log-in would.
        Device.login("13800000001");
        MainActivity main = Device.launch(MainActivity.class);
        // The pop-up follows a network reply handled on a background thread. waitUntil keeps
        // idling the main looper for up to 10 s until the dialog shows.
        Device.waitUntil("activity pop-up", () -> Device.showing(CustomActionDialog.class) != null);
        assertTrue(Device.texts(root(Device.showing(CustomActionDialog.class))).contains("首单立减，招工更省心"));
        cn.bingoogolapple.bgabanner.BGABanner banner = main.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_banner).getVisibility());
        assertEquals(2, banner.getItemCount());
    }

    /** Starts the main screen and returns the update prompt it brings up, or null. */
    private static UpdateAppActivity updatePrompt() {
        // MainActivity runs the update check itself. The loop drains every started intent in
        // order, since other starts may come first, and launches the first one for
        // UpdateAppActivity. It returns null once the queue is empty, and it leaves the queue
        // consumed.
        Device.launch(MainActivity.class);
        for (Intent i = Device.nextStarted(); i != null; i = Device.nextStarted()) {
            if (i.getComponent().getClassName().equals(UpdateAppActivity.class.getName())) return Device.launch(UpdateAppActivity.class, i);
        }
        return null;
    }

    @Test
    public void newerVersionOnTheServerBringsUpTheUpdatePromptWhoseDownloadSavesAndInstallsIt() throws Exception {
        consented();
        // Publishes 1.1.0 with 0 as the second argument: the optional case, which the next test
        // postpones.
        AppInfo.release("1.1.0", 0, "修复问题");
        UpdateAppActivity prompt = updatePrompt();
        assertNotNull(prompt);
        assertTrue(Device.texts(root(Device.dialog())).containsAll(java.util.Arrays.asList("升级提示", "修复问题")));
        Device.tap(root(Device.dialog()), "立即更新");
        // The download runs off the main thread, and the prompt finishes once it is done, so the
        // test waits on isFinishing.
        Device.waitUntil("the download", prompt::isFinishing);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "teprinciple").listFiles();
        // Exactly one file is saved. Its name starts with the app tag and the version, followed by
        // an underscore.
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().startsWith("ysbEE1.1.0_"));
        assertEquals("stand-in package of employer 1.1.0", new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
        // After the download, the next started intent is a VIEW with the package-archive MIME
        // type. Its path ends in the saved file's name under teprinciple.
        Intent install = Device.nextStarted();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith("/teprinciple/" + saved[0].getName()));
    }

    @Test
    public void postponedOptionalUpdateIsNotOfferedAgainButAForcedOneIs() {
        consented();
        AppInfo.release("1.1.0", 0, "修复问题");
        assertNotNull(updatePrompt());
        Device.tap(root(Device.dialog()), "暂不更新");
        // After 暂不更新, the same 1.1.0 brings up no prompt.
        assertNull(updatePrompt());
        // A second argument of 1 marks this release as forced. The prompt comes back even though
        // the earlier one was postponed.
        AppInfo.release("1.2.0", 1, "安全更新");
        assertNotNull(updatePrompt());
        // The notes of both releases appear in one text, joined by ",\n". The forced prompt also
        // offers no 暂不更新 button.
        assertTrue(Device.texts(root(Device.dialog())).contains("修复问题,\n安全更新"));
        assertTrue(!Device.texts(root(Device.dialog())).contains("暂不更新"));
    }

    @Test
    public void customerServiceButtonDials() {
        consented();
        Device.login("13800000002");
        MainActivity main = Device.launch(MainActivity.class);
        // Closes start-up pop-ups so they neither cover the buttons nor count as the dialog found
        // below. The second call clears any dialog opened by the ll_tab_2 click.
        Device.dismissDialogs();
        main.findViewById(R.id.ll_tab_2).performClick();
        Device.dismissDialogs();
        main.findViewById(R.id.img_call_phone).performClick();
        // Taps the dialog's option whose text is the home_dialog_call_service string.
        Device.tap(root(Device.showing(CustomCommonDialog.class)), main.getString(R.string.home_dialog_call_service));
        Intent dial = Device.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The app asks for ACTION_DIAL with a tel: URI built from comm_service_phone.
        assertEquals("tel:" + main.getString(R.string.comm_service_phone), dial.getData().toString());
    }

    @Test
    public void guideShowsForANewCertifiedUser() {
        consented();
        Store.User u = Device.login("13800000003");
        // Changes the stored user under the Store.class lock, the same monitor Device.login takes
        // when it reads the store.
        synchronized (Store.class) {
            u.put("has_certification_p", 1);
        }
        // Logs in again so that the session the app holds carries has_certification_p set to 1.
        // The first login was made before the flag existed.
        Device.login("13800000003");
        MainActivity main = Device.launch(MainActivity.class);
        Device.waitUntil("activity pop-up", () -> Device.showing(CustomActionDialog.class) != null);
        Device.dismissDialogs();
        main.findViewById(R.id.tab_change_me).performClick();
        // Returning from 我的 to 首页 brings up the guide. There is no settle between the two clicks.
        main.findViewById(R.id.tab_change_home).performClick();
        assertNotNull(Device.showing(CustomNewGuideDialog.class));
    }
}
