// Stand-in for the JPush client SDK (not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

/** Result of an alias or tag operation. */
public class JPushMessage {
}
