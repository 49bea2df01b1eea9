package com.ralretec.employer;

import android.app.Activity;
import android.app.Dialog;

import com.ralretec.employer.ui.activity.MainActivity;
import com.ralretec.employer.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): starts the backend stand-in and runs the app from its launcher as a
 * device would, printing what each screen shows. Not a test: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static void show(Activity a) {
        System.out.println("\n== " + a.getClass().getSimpleName() + " ==");
        System.out.println(String.join(" | ", Device.texts(a)));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("  [dialog " + d.getClass().getSimpleName() + "] " + String.join(" | ", Device.texts(d.getWindow().getDecorView())));
            }
        }
    }

    @Test
    public void start() {
        Device.fresh();
        SplashActivity splash = Device.launch(SplashActivity.class);
        show(splash);
        System.out.println("-> 同意");
        Device.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        MainActivity main = Device.follow(MainActivity.class);
        Device.settle();
        show(main);
        for (int tab : new int[]{R.id.tab_change_me, R.id.tab_change_home}) {
            main.findViewById(tab).performClick();
            Device.settle();
            System.out.println("-> tab " + main.getResources().getResourceEntryName(tab));
            show(main);
        }
    }
}
