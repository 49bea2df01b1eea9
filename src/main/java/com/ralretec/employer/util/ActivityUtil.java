/*
 * Keeps one static, ordered list of open activities so any code can find the newest one, check
 * whether a class is open, or finish some or all of them. Entries sit in the order they were
 * added, so the last element is the most recent. Each finish method takes an activity out of the
 * list before calling its finish(), so a later removeActivity for that activity does nothing. The
 * list is a plain ArrayList with no locking.
 */
package com.ralretec.employer.util;

import android.app.Activity;

import com.ralretec.employer.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 打开中的页面栈：BaseActivity 创建时加入、销毁时移除
 */
public final class ActivityUtil {

    /**
     * Order matters here, because currentActivity treats index size()-1 as the current page.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityUtil() {
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 最后打开的页面，没有时为 null
     */
    public static Activity currentActivity() {
        // The emptiness check comes first because get(-1) on an empty list would throw.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static boolean doCheckActivityIsExist(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // The classes must match exactly, so an instance of a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public static void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /**
     * 关闭该类的所有页面
     */
    public static void finishActivity(Class<? extends Activity> cls) {
        // The iterator's own remove lets the list shrink during the loop without a
        // ConcurrentModificationException.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        // The loop runs over a copy and the list is cleared first, so removals made while
        // activities finish cannot disturb it.
        List<Activity> all = new ArrayList<>(activities);
        activities.clear();
        for (Activity activity : all) {
            activity.finish();
        }
    }

    /**
     * 关闭除主页以外的所有页面
     */
    public static void finishAllOtherMianActivity() {
        removeExceptByCurrentActivity(MainActivity.class);
    }

    /**
     * 关闭除 cls 以外的所有页面
     */
    public static void removeExceptByCurrentActivity(Class<? extends Activity> cls) {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // The classes must match exactly here too. With cls = MainActivity, the stack [Main,
            // A, Main, B] becomes [Main, Main].
            if (!activity.getClass().equals(cls)) {
                iterator.remove();
                activity.finish();
            }
        }
    }
}
