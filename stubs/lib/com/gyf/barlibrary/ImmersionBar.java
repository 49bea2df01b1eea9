// Stand-in for the old ImmersionBar barlibrary (not served by Maven Central): only the members this app calls.
package com.gyf.barlibrary;

import android.support.annotation.ColorRes;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * The older package name of the same status bar helper; it hands every setting to
 * com.gyf.immersionbar.ImmersionBar.
 */
public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        mBar = bar;
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        mBar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        mBar.statusBarDarkFont(isDarkFont, statusAlpha);
        return this;
    }

    public ImmersionBar titleBarMarginTop(View view) {
        mBar.titleBarMarginTop(view);
        return this;
    }

    public void init() {
        mBar.init();
    }
}
