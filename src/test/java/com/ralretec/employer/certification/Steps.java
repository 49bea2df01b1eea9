package com.ralretec.employer.certification;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ralretec.employer.Device;
import com.ralretec.employer.backend.Store;
import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.util.UserUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a user does on the certification screens: pick photos, choose on pickers, return results. */
final class Steps {
    private Steps() {
    }

    /**
     * Taps the view showing this text, a moment after the previous tap: the app ignores taps that come
     * within a second of the last one it let through (DoubleClickUtil, on the wall clock).
     */
    static void tap(View root, String text) {
        View shown = Device.find(root, text);
        assertNotNull("no view shows " + text + " in " + Device.texts(root), shown);
        View target = shown;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        tap(target.hasOnClickListeners() ? target : shown);
    }

    static void tap(View view) {
        Device.click(view);
    }

    /** A user who has just logged in (the log-in screen also marks the home tab's first load). */
    static Store.User login(String phone) {
        Store.User user = Device.login(phone);
        UserUtil.getInstance().setIs_first_load(true);
        return user;
    }

    /** The user has allowed the camera and file access the photo screens ask for. */
    static void allowCameraAndFiles() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The main screen of a logged-in user, once its home tab has loaded the company state. */
    static MainActivity main() {
        MainActivity main = Device.launch(MainActivity.class);
        // the home tab asks for its data 500 ms after it is attached
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        Device.waitUntil("company state", () -> UserUtil.getInstance().getCompanyInfo() != null);
        Device.settle();
        return main;
    }

    /** In the open photo panel, chooses the gallery and picks this file in the picker. */
    static void pickFromGallery(Activity screen, File file) {
        tap(Device.dialogView(), "从相册选择");
        ShadowActivity.IntentForResult picker = startedForResult(screen);
        assertTrue(picker.intent.getComponent().getClassName().endsWith("BGAPhotoPickerActivity"));
        ArrayList<String> picked = new ArrayList<>();
        picked.add(file.getAbsolutePath());
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", picked));
        Device.settle();
    }

    /** In the open photo panel, chooses the ID-card camera, which answers code 17 with the shot's path. */
    static void shootIdCard(Activity screen, File file) {
        tap(Device.dialogView(), "拍照");
        ShadowActivity.IntentForResult camera = startedForResult(screen);
        shadowOf(screen).receiveResult(camera.intent, 17, new Intent().putExtra("image_path", file.getAbsolutePath()));
        Device.settle();
    }

    static ShadowActivity.IntentForResult startedForResult(Activity screen) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("nothing was started for a result", started);
        return started;
    }

    /** Opens the screen the app started last of this class (the camera and picker the tests answered are skipped). */
    static <T extends Activity> T open(Class<T> screen) {
        for (Intent started = Device.nextStarted(); started != null; started = Device.nextStarted()) {
            if (started.getComponent() != null && screen.getName().equals(started.getComponent().getClassName())) {
                return Device.launch(screen, started);
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** Runs the screen started for a result, lets the user act on it, and hands its result back to the caller. */
    static <T extends Activity> Intent forResult(Activity caller, Class<T> screen, java.util.function.Consumer<T> user) {
        return forResult(caller, null, screen, user);
    }

    /** The same, with the caller stopped while the screen is on top and restarted after it closes. */
    static <T extends Activity> Intent forResult(ActivityController<? extends Activity> caller, Class<T> screen,
                                                 java.util.function.Consumer<T> user) {
        return forResult(caller.get(), caller, screen, user);
    }

    private static <T extends Activity> Intent forResult(Activity caller, ActivityController<? extends Activity> callerController,
                                                         Class<T> screen, java.util.function.Consumer<T> user) {
        ShadowActivity.IntentForResult started = startedForResult(caller);
        assertTrue("started " + started.intent.getComponent(), screen.getName().equals(started.intent.getComponent().getClassName()));
        if (callerController != null) callerController.pause().stop();
        ActivityController<T> controller = Robolectric.buildActivity(screen, started.intent).setup();
        Device.settle();
        user.accept(controller.get());
        assertTrue("the screen did not close", controller.get().isFinishing());
        if (callerController != null) callerController.restart();
        Intent result = shadowOf(controller.get()).getResultIntent();
        shadowOf(caller).receiveResult(started.intent, shadowOf(controller.get()).getResultCode(), result);
        if (callerController != null) callerController.resume();
        Device.settle();
        return result;
    }

    /** Opens the screen the app started for a result, keeping its controller (for screens that start others). */
    static <T extends Activity> ActivityController<T> openForResult(Activity caller, Class<T> screen) {
        ShadowActivity.IntentForResult started = startedForResult(caller);
        assertTrue("started " + started.intent.getComponent(), screen.getName().equals(started.intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(screen, started.intent).setup();
        Device.settle();
        return controller;
    }

    /** On the open option picker, turns the wheel to this option and confirms. */
    static void choose(String option) {
        Device.waitUntil("a picker", () -> Device.dialog() != null && wheel(Device.dialog().getWindow().getDecorView()) != null);
        Dialog picker = Device.dialog();
        NumberPicker wheel = wheel(picker.getWindow().getDecorView());
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(option);
        assertTrue(option + " not in " + Arrays.toString(wheel.getDisplayedValues()), index >= 0);
        wheel.setValue(index);
        Device.tap(picker.getWindow().getDecorView(), "确定");
    }

    private static NumberPicker wheel(View v) {
        if (v instanceof NumberPicker) return (NumberPicker) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                NumberPicker found = wheel(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the toast shown last (plain or with the app's own centred view). */
    static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) return String.join("", Device.texts(toast.getView()));
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
