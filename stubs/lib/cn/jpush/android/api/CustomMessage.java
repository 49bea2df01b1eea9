// Stand-in for the JPush client SDK (not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

/** A custom (pass-through) message. */
public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
}
