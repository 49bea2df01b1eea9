/*
 * Reads the screen width in pixels from the display metrics of the context's resources.
 */
package com.ralretec.employer.util;

import android.content.Context;

public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * 屏幕宽度，像素
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
