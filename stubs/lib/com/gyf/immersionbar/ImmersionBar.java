// Stand-in for ImmersionBar (not served by Maven Central): only the members this app calls.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.FloatRange;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Collects status bar settings for an activity (or a fragment's activity) and applies them in
 * init(). The content always stays below the status bar, which is coloured rather than made
 * transparent.
 */
public class ImmersionBar {
    private static final int NO_COLOR = 0;

    private final Activity mActivity;
    @ColorRes
    private int mStatusBarColorRes = NO_COLOR;
    @ColorRes
    private int mNavigationBarColorRes = NO_COLOR;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private BarHide mBarHide = BarHide.FLAG_SHOW_BAR;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** The fragment must be attached: its activity's window is the one changed. */
    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mStatusBarColorRes = statusBarColor;
        return this;
    }

    /** Status and navigation bar colour. */
    public ImmersionBar barColor(@ColorRes int barColor) {
        mStatusBarColorRes = barColor;
        mNavigationBarColorRes = barColor;
        return this;
    }

    /**
     * Dark status bar icons. Before Android 6.0 the icons cannot be darkened, so the bar colour is
     * darkened by alpha instead.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, @FloatRange(from = 0f, to = 1f) float statusAlpha) {
        mDarkFont = isDarkFont;
        mDarkFontAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    /** The window resizes for the soft keyboard. */
    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        mBarHide = barHide;
        return this;
    }

    /** Drops the colour, font and layout settings made so far; a hideBar choice stays. */
    public ImmersionBar reset() {
        mStatusBarColorRes = NO_COLOR;
        mNavigationBarColorRes = NO_COLOR;
        mDarkFont = false;
        mDarkFontAlpha = 0f;
        mFitsSystemWindows = false;
        mKeyboardEnable = false;
        return this;
    }

    /** Nothing to do here: the content is never drawn under the status bar, so no margin is needed. */
    public ImmersionBar titleBarMarginTop(View view) {
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (mBarHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        boolean canDarkenIcons = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
        if (mStatusBarColorRes != NO_COLOR) {
            int color = ContextCompat.getColor(mActivity, mStatusBarColorRes);
            if (mDarkFont && !canDarkenIcons) {
                color = ColorUtils.blendARGB(color, Color.BLACK, mDarkFontAlpha);
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        if (mNavigationBarColorRes != NO_COLOR) {
            window.setNavigationBarColor(ContextCompat.getColor(mActivity, mNavigationBarColorRes));
        }
        if (canDarkenIcons) {
            View decor = window.getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (mDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        if (mFitsSystemWindows) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
            }
        }
        if (mKeyboardEnable) {
            int state = window.getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;
            window.setSoftInputMode(state | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
