/*
 * Turns connectivity-change broadcasts into one event-bus post. Other actions and the sticky
 * replay delivered at registration are dropped, and the event goes out only when an active network
 * exists and reports connected.
 */
package com.ralretec.employer.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralretec.employer.util.eventbus.EventBusManager;
import com.ralretec.employer.util.eventbus.EventBusKeys;

/**
 * 网络状态变化：网络重新连上时发出 network_link_notify，由主页重连两个聊天 socket
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // 注册时系统补发的当前状态不算重新连上
        if (isInitialStickyBroadcast()) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when no network is active, so the null check keeps a disconnect from
        // posting anything.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            EventBusManager.post(EventBusKeys.NETWORK_LINK_NOTIFY);
        }
    }
}
