package com.ralretec.employer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.ralretec.employer.backend.Accounts;
import com.ralretec.employer.backend.Backend;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.bean.UserInfo;
import com.ralretec.employer.network.ChatImRoomSocket;
import com.ralretec.employer.network.ChatRoomSocket;
import com.ralretec.employer.util.SharedPrederencesUtils.SharedPrederencesUtil;
import com.ralretec.employer.util.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: a fresh device and backend, waiting for the network, reading and tapping the screen. */
public final class Device {
    private Device() {
    }

    /** A device as after install, talking to a backend stand-in that holds only its seed data. */
    public static void fresh() {
        Backend.start();
        setStatic(SharedPrederencesUtil.class, "sharedPrederencesUtil", null);
        UserUtil.getInstance().logout();
        UserUtil.getInstance().setIs_init_jpunch(false);
        ChatImRoomSocket.closeWebSocket();
        ChatRoomSocket.closeWebSocket();
        // What a new process would not have: earlier tests' screens still subscribed to events, socket singletons.
        setStatic(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        setStatic(ChatImRoomSocket.class, "mInstance", null);
        setStatic(ChatRoomSocket.class, "mInstance", null);
        Glide.tearDown(); // its memory cache holds earlier tests' pictures under the same addresses
        setStatic(FileProvider.class, "sCache", new HashMap<>()); // it keeps the first test's (since deleted) directories
        routerOnThisApplication();
    }

    /**
     * ARouter is initialised once per JVM (its state is static) and keeps the first test's Application as the
     * context it starts activities from; point it at this test's Application.
     */
    static void routerOnThisApplication() {
        try {
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
            setStatic(Class.forName("com.alibaba.android.arouter.core.LogisticsCenter"), "mContext", RuntimeEnvironment.getApplication());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs this phone's account in (creating it on the backend if new), as a finished log-in leaves the app. */
    public static Store.User login(String phone) {
        Store.User user;
        JSONObject session;
        synchronized (Store.class) {
            user = Store.get().byPhone(phone);
            if (user == null) user = Store.get().newUser(phone);
            session = Accounts.session(user);
        }
        UserInfo info = JSON.parseObject(session.toJSONString(), UserInfo.class);
        UserUtil.getInstance().setUser(info);
        UserUtil.getInstance().setToken(info.getToken());
        UserUtil.getInstance().setIs_first_load(true);
        return user;
    }

    static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets pending requests and posted work finish. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return c.get();
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the activity the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Class<T> expected) {
        Intent intent = nextStarted();
        assertTrue("no activity was started", intent != null);
        assertTrue("started " + intent.getComponent(), expected.getName().equals(intent.getComponent().getClassName()));
        return launch(expected, intent);
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The window of the dialog showing now, to find its views by text. */
    public static View dialogView() {
        Dialog d = dialog();
        assertTrue("no dialog is showing", d != null);
        return d.getWindow().getDecorView();
    }

    /** A small JPEG in the app's cache, as a picture a user picks. */
    public static File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillRect(8, 8, 30, 20);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** The showing dialog of this class, or null. */
    public static <T extends Dialog> T showing(Class<T> cls) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) return cls.cast(d);
        return null;
    }

    /** Closes every dialog still showing (start-up pop-ups), as a user would. */
    public static void dismissDialogs() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) d.dismiss();
        settle();
    }

    private static long lastTap;

    /** Taps the view as a user would, a moment after the last tap: the app drops a tap within a second of the last. */
    public static void click(View v) {
        spaceTaps(1050);
        v.performClick();
        settle();
    }

    /**
     * Waits until this long has passed since the last tap, and counts the coming tap as the last. The app's guard
     * (DoubleClickUtil) reads System.currentTimeMillis, which Robolectric leaves as the wall clock in app code.
     */
    public static void spaceTaps(long gap) {
        long wait = lastTap + gap - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
    }

    /** Taps the visible view showing exactly this text. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("no view shows " + text + " in " + texts(root), v != null);
        v.performClick();
        settle();
    }

    /** The visible view showing exactly this text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
