// Stand-in for Blankj AndroidUtilCode (not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Full width of the display in px. */
    public static int getScreenWidth() {
        Point point = new Point();
        windowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /** Width in px of the area the app may draw in (without system decorations). */
    public static int getAppScreenWidth() {
        Point point = new Point();
        windowManager().getDefaultDisplay().getSize(point);
        return point.x;
    }

    private static WindowManager windowManager() {
        return (WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
    }
}
