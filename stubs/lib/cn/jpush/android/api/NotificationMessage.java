// Stand-in for the JPush client SDK (not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

/** A notification shown by the push service; the extras are a JSON string. */
public class NotificationMessage {
    public String notificationExtras;
}
