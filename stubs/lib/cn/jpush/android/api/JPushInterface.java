// Stand-in for the JPush client SDK (not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No push service runs here: initialisation, the alias and the badge number are kept in memory,
 * where they can be read back.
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
}
