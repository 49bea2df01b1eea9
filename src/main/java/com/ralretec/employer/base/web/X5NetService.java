/*
 * Initializes the X5 browser core off the main thread: the IntentService hands each start intent
 * to onHandleIntent on its worker thread, which calls initX5Web. That method builds a settings
 * map, promotes the service to the foreground on Android O and later, applies the settings, allows
 * core downloads without Wi-Fi, starts the X5 environment with the logging callback cb, and
 * finally pre-initializes the core if it is not yet ready.
 */
package com.ralretec.employer.base.web;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.tencent.smtt.sdk.QbSdk;
import com.ralretec.employer.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class X5NetService extends IntentService {

    public static final String TAG = "X5NetService";

    public X5NetService() {
        // The TAG string also becomes the name of the IntentService worker thread.
        super(X5NetService.TAG);
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        initX5Web();
    }

    public void initX5Web() {
        final Map<String,Object> map = new HashMap<>();
        map.put("use_speedy_classloader",true);
        map.put("use_dexloader_service",false);
        // Foreground promotion runs first, so the notification is already shown while the SDK
        // calls below execute.
        startForegroundCompat();
        QbSdk.initTbsSettings(map);
        //非WIFI时也允许下载
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.initX5Environment(getApplicationContext(), cb);
        preInitX5WebCore();
    }

    private QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
        @Override
        public void onViewInitFinished(boolean arg0) {
            LogUtil.i("浏览器服务加载完成");
        }

        @Override
        public void onCoreInitFinished() {
            LogUtil.i("浏览器服务加载结束");
        }
    };

    /**
     * 前台服务
     */
    private void startForegroundCompat() {//创建通知渠道
        // Below Android O nothing happens here and the service stays in the background; on O and
        // later the channel id is the app's package name and the notification uses id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = AppUtils.getAppPackageName();
            String CHANNEL_ONE_NAME = "Location";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            //发起通道申请
            manager.createNotificationChannel(notificationChannel);
            //创建之后，获取通道，并且创建通知
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ONE_ID).getNotification();
            //将后台service提升为前台service
            startForeground(1,notification);
        }
}

    private void preInitX5WebCore() {
        // Pre-initialization is skipped when the core already reports itself initialized, so
        // repeated starts of the service do not preload it again.
        if (!QbSdk.isTbsCoreInited()) {
            // 预加载x5内核
            LogUtil.e("预加载中...preinitX5WebCore");
            QbSdk.preInit(getApplicationContext(), null);
        }
    }
}
