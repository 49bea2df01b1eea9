// Stand-in for the JPush client SDK (not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * No push service runs here: initialisation, the alias and the badge number are kept in memory,
 * where they can be read back. A notification handed to openNotification or notificationArrives
 * reaches the app's receiver as a tapped or an arriving one would.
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
        for (JPushMessageReceiver receiver : receivers(context)) receiver.onNotifyMessageOpened(context, message(extras));
    }

    /** A notification carrying these extras arrives: each receiver's onNotifyMessageArrived is called. */
    public static void notificationArrives(Context context, String extras) {
        for (JPushMessageReceiver receiver : receivers(context)) receiver.onNotifyMessageArrived(context, message(extras));
    }

    private static NotificationMessage message(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationExtras = extras;
        return message;
    }

    private static List<JPushMessageReceiver> receivers(Context context) {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .addCategory(context.getPackageName()).setPackage(context.getPackageName());
        List<JPushMessageReceiver> out = new ArrayList<>();
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            try {
                out.add((JPushMessageReceiver) Class.forName(info.activityInfo.name).newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }
}
