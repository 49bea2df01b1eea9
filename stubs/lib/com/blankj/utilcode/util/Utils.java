// Stand-in for Blankj AndroidUtilCode (not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the application that the other utils use; it is taken from the running ActivityThread.
 */
public final class Utils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApp;

    private Utils() {
    }

    static Application getApp() {
        if (sApp == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                sApp = (Application) app;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No application is running", e);
            }
            if (sApp == null) {
                throw new IllegalStateException("No application is running");
            }
        }
        return sApp;
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
