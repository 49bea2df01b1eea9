/*
 * Adds nothing to JPushMessageReceiver, so every callback keeps the superclass behaviour.
 */
package com.ralretec.employer.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class JPushService extends JPushMessageReceiver {
}
