/*
 * Reads strings, colors, drawables, dimensions and bitmaps through the application object, so
 * callers need no activity Context. Anything that depends on a theme is resolved against the
 * application context.
 */
package com.ralretec.employer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.ralretec.employer.MainApplication;

/**
 * 通过 Application 取资源，不需要页面的 Context
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static String getString(int resId) {
        return MainApplication.getInstance().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        // formatArgs fill the format specifiers in the string resource, such as %1$s.
        return MainApplication.getInstance().getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        // ContextCompat uses the newer themed call where the API level has it, and the older
        // Resources call otherwise.
        return ContextCompat.getColor(MainApplication.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(MainApplication.getInstance(), resId);
    }

    /**
     * 尺寸的像素值
     */
    public static int getDimen(int resId) {
        // The value is rounded to whole pixels, and a non-zero size never becomes 0.
        return MainApplication.getInstance().getResources().getDimensionPixelSize(resId);
    }

    public static Bitmap getBitmap(int resId) {
        // Each call decodes a new full-size Bitmap, and the result is null if the resource cannot
        // be decoded as a bitmap.
        return BitmapFactory.decodeResource(MainApplication.getInstance().getResources(), resId);
    }
}
