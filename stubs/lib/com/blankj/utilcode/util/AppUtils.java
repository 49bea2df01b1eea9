// Stand-in for Blankj AndroidUtilCode (not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

public final class AppUtils {
    private AppUtils() {
    }

    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The version name of this app, or "" if the package manager does not know it. */
    public static String getAppVersionName() {
        try {
            String name = Utils.getApp().getPackageManager()
                    .getPackageInfo(getAppPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether a process of the given package is running. */
    public static boolean isAppRunning(String pkgName) {
        List<ActivityManager.RunningAppProcessInfo> processes = runningProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (pkgName.equals(info.processName)) {
                return true;
            }
            if (info.pkgList != null) {
                for (String pkg : info.pkgList) {
                    if (pkgName.equals(pkg)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Whether this app's process is the one in the foreground. */
    public static boolean isAppForeground() {
        List<ActivityManager.RunningAppProcessInfo> processes = runningProcesses();
        if (processes == null) {
            return false;
        }
        String pkg = getAppPackageName();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && pkg.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    private static List<ActivityManager.RunningAppProcessInfo> runningProcesses() {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        return am == null ? null : am.getRunningAppProcesses();
    }
}
