/*
 * Builds a new map on each call holding three headers: a bearer authorization value from the
 * current user token, a fixed platform tag, and the installed app's version name.
 */
package com.ralretec.employer.network.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralretec.employer.MainApplication;
import com.ralretec.employer.util.UserUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 每个请求的公共请求头，由 AppendHeaderParamInterceptorImpl 加上。
 */
public final class NetCommonHeaders {

    private NetCommonHeaders() {
    }

    public static Map<String, String> commonParam() {
        Map<String, String> headers = new HashMap<>();
        String token = UserUtil.getInstance().getToken();
        // 未登录时只有 "Bearer "，拦截器据此长度判断 token 为空
        headers.put("authorization", "Bearer " + (token == null ? "" : token));
        headers.put("platform", "android");
        headers.put("version", versionName());
        return headers;
    }

    /**
     * Falls back to an empty string when the package lookup fails or versionName is unset, so the
     * version header is never null.
     */
    private static String versionName() {
        Context context = MainApplication.getInstance();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
