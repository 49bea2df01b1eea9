/*
 * Small static checks: a mainland mobile-number format, whether external storage is mounted
 * read-write, and whether the WeChat app is installed.
 */
package com.ralretec.employer.util;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;

import com.ralretec.employer.MainApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Pattern;

public final class CommonUtil {

    /**
     * 11 位、1 开头、第二位 3-9 的大陆手机号
     */
    private static final Pattern MOBILE_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private CommonUtil() {
    }

    public static boolean checkMobilePhone(String phone) {
        // Null and empty input return false before the regex runs. matches() needs the whole
        // string, so "13812345678" passes, while "12812345678" and " 13812345678" fail.
        return !TextUtils.isEmpty(phone) && MOBILE_PHONE.matcher(phone).matches();
    }

    /**
     * 外部存储已挂载、可读写
     */
    public static boolean IsCanUseSdCard() {
        // MEDIA_MOUNTED_READ_ONLY is a separate state, so storage that is mounted read-only
        // returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isWXAppInstalledAndSupported(Activity activity) {
        // The API is created with the WeChat app id from the application's pay config, and the
        // result comes from isWXAppInstalled alone.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, MainApplication.getInstance().getPayConfig().getWechat_appid());
        return api.isWXAppInstalled();
    }
}
