// Stand-in for the JPush client SDK (not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * No push service runs here: initialisation, the alias and the badge number are kept in memory,
 * where they can be read back. A notification handed to openNotification reaches the app's
 * receiver as a tapped one would.
 */
public class JPushInterface {
    private static boolean initialized;
    private static String alias;
    private static int aliasSequence;
    private static int badgeNumber;

    public static synchronized void init(Context context) {
        initialized = true;
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        JPushInterface.aliasSequence = sequence;
    }

    public static synchronized void setBadgeNumber(Context context, int num) {
        badgeNumber = num;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized int getAliasSequence() {
        return aliasSequence;
    }

    public static synchronized int getBadgeNumber() {
        return badgeNumber;
    }

    /**
     * The user taps a notification carrying these extras: the SDK builds its NotificationMessage
     * and calls onNotifyMessageOpened on each receiver the app registers for RECEIVE_MESSAGE.
     */
    public static void openNotification(Context context, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(context.getPackageName()).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                JPushMessageReceiver receiver = (JPushMessageReceiver) Class.forName(info.activityInfo.name).newInstance();
                receiver.onNotifyMessageOpened(context, message);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
