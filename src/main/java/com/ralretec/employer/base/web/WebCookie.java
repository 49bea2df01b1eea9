/*
 * Turns on cookie acceptance, removes session cookies, and reports whether any cookie is still
 * stored for the URL's scheme-and-host prefix.
 */
package com.ralretec.employer.base.web;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public final class WebCookie {


    /**
     * 开启 Cookie 并清除会话 Cookie，返回该 URL 所在域名下是否仍有 Cookie
     * API Level < 21 时需要先创建 CookieSyncManager 实例
     * @param context               context
     * @param url                   url
     * @return                      return
     */
    public static boolean setXHGBCookie(Context context, String url) {
        String domain = "/";
        if (url.length() > 9 && (url.indexOf("/", 9)) > 9){
            domain = url.substring(0, url.indexOf("/", 9));
        }
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(context);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        if (!TextUtils.isEmpty(cookieManager.getCookie(domain))){
            return true;
        }
        return false;
    }
}
