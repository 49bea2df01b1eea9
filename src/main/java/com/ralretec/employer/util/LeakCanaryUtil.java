/*
 * Installs LeakCanary for the application and keeps the returned RefWatcher in a static field.
 * watchActivity uses it to watch an activity and does nothing when setup never ran or returned
 * early in the analyzer process.
 */
package com.ralretec.employer.util;

import android.app.Activity;
import android.app.Application;

import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

public class LeakCanaryUtil {
    private static RefWatcher refWatcher;

    public static RefWatcher getRefWatcher() {
        return refWatcher;
    }

    public static void setupLeakCanary(Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            return;
        }
        refWatcher = LeakCanary.install(application);
    }

    public static void watchActivity(Activity activity) {
        RefWatcher refWatcher = getRefWatcher();
        if (refWatcher != null)
            refWatcher.watch(activity);
    }
}
