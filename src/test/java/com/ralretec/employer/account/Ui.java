package com.ralretec.employer.account;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralretec.employer.Device;
import com.ralretec.employer.R;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.LoginActivity;
import com.ralretec.employer.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What a user does on the account screens: type, tap (a second apart, as the app ignores faster taps), read.
 * The app has one toast whose text each message replaces, so the texts it shows after a tap are kept in order.
 */
final class Ui {
    private static final List<String> toasts = new ArrayList<>();

    private Ui() {
    }

    static void tap(View v) {
        Device.spaceTaps(1050);
        click(v);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps the view showing this text (in a dialog, a panel or a screen). */
    static void tap(View root, String text) {
        Device.spaceTaps(1050);
        View v = Device.find(root, text);
        assertNotNull("no view shows " + text + " in " + Device.texts(root), v);
        click(v);
    }

    private static void click(View v) {
        toasts.clear();
        v.performClick();
        note();
        run(500);
    }

    /** Runs the main looper one task at a time for this long, noting each toast text. */
    private static void run(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step(looper);
        }
    }

    private static void step(ShadowLooper looper) {
        if (looper.isIdle()) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            looper.runOneTask();
        }
        note();
    }

    private static void note() {
        String t = ShadowToast.getTextOfLatestToast();
        if (t != null && (toasts.isEmpty() || !t.equals(toasts.get(toasts.size() - 1)))) toasts.add(t);
    }

    /** Waits until the app has shown this toast since the last tap. */
    static void waitForToast(String text) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (!toasts.contains(text)) {
            assertTrue("timed out waiting for the toast " + text + ", shown: " + toasts, System.currentTimeMillis() < end);
            step(looper);
        }
    }

    static void type(Activity a, int id, String text) {
        toasts.clear();
        ((TextView) a.findViewById(id)).setText(text);
        note();
        run(500);
    }

    /** Opens the screen the app asked for last (as Device.follow), noting the toasts its start shows. */
    static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = Device.nextStarted();
        assertNotNull("no activity was started", intent);
        assertTrue("started " + intent.getComponent(), expected.getName().equals(intent.getComponent().getClassName()));
        toasts.clear();
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        run(500);
        return activity;
    }

    /**
     * The screens the starts asked for since the last look open, as the system would: a start of a screen
     * declared singleTop while it is on top, or singleTask while it is open, goes to that screen instead.
     */
    static List<String> opened() {
        List<String> open = new ArrayList<>();
        for (Intent intent; (intent = Device.nextStarted()) != null; ) {
            String name = intent.getComponent().getClassName();
            int mode = intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0).launchMode;
            boolean onTop = !open.isEmpty() && open.get(open.size() - 1).equals(name);
            if (!(mode == ActivityInfo.LAUNCH_SINGLE_TOP && onTop) && !(mode == ActivityInfo.LAUNCH_SINGLE_TASK && open.contains(name))) open.add(name);
        }
        return open;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The main screen, with its controller so a test can bring it back to the front. */
    static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Device.settle();
        return c;
    }

    /** Back on the main screen after another screen closed. */
    static void resume(ActivityController<MainActivity> c) {
        c.pause().stop().restart().start().resume();
        Device.settle();
    }

    static void meTab(MainActivity main) {
        tap(main, R.id.tab_change_me);
    }

    /** On the login screen: asks for a code for this number and confirms the number in the dialog. */
    static void requestCode(LoginActivity login, String phone) {
        int sent = Backend.smsLog.size();
        type(login, R.id.et_phone_num, phone);
        tap(login, R.id.tv_get_code);
        tap(Device.dialogView(), "确定");
        Device.waitUntil("the code to be sent", () -> Backend.smsLog.size() > sent);
        Device.settle();
    }

    /** On the login screen, after requestCode: enters the code the backend sent, accepts the agreement and submits. */
    static void submitCode(LoginActivity login, String phone) {
        type(login, R.id.et_code_num, Backend.lastSmsCode(phone));
        ((CheckBox) login.findViewById(R.id.mCheckBox)).setChecked(true);
        tap(login, R.id.btn_commit);
    }

    /** An account the backend already holds, as a finished registration leaves it. */
    static Store.User account(String phone, String nickname) {
        synchronized (Store.class) {
            Store.User u = Store.get().newUser(phone);
            u.put("nick_name", nickname);
            return u;
        }
    }
}
