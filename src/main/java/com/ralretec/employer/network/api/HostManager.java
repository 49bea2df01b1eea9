package com.ralretec.employer.network.api;

import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用于管理Hosts
 */

public class HostManager {

    public @interface HostEnum {
        String HOST_COMMON = "HOST_COMMON";     //基础服务
        String HOST_EMPLOYER = "HOST_EMPLOYER"; //雇主API
        String HOST_SERVICE = "HOST_SERVICE";

    }

    private Map<String, String> HOST_MAP;

    public void addHost(@HostEnum String key, @NonNull String host) {
        // A repeated key replaces the old host; a null key or host throws NullPointerException.
        HOST_MAP.put(key, host);
    }

    public String getHost(@HostEnum String key) {
        // Null when the key was never added.
        return HOST_MAP.get(key);
    }

    /**
     * Whether url lies on the host of this key: the same scheme, host and port. Only such pages
     * may be given the session.
     */
    public boolean isOnHost(@HostEnum String key, String url) {
        Uri page = Uri.parse(url), host = Uri.parse(getHost(key));
        return host.getScheme().equals(page.getScheme()) && host.getAuthority().equals(page.getAuthority());
    }

    private HostManager() {
        HOST_MAP = new ConcurrentHashMap<>(5);
    }

    public static HostManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Class loading creates the single instance lazily and thread-safely.
     */
    private static class SingletonHolder {
        private static final HostManager INSTANCE = new HostManager();
    }
}
