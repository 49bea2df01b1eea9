// Stand-in for the AMap 3D map SDK (its native renderer cannot load on the JVM): only the members this app calls.
package com.amap.api.maps;

import android.content.Context;

/** Records the privacy-compliance answers the SDK requires before it is used. */
public class MapsInitializer {
    private static boolean privacyContains;
    private static boolean privacyShow;
    private static boolean privacyAgree;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShow = isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgree = isAgree;
    }

    public static synchronized boolean isPrivacyContains() {
        return privacyContains;
    }

    public static synchronized boolean isPrivacyShow() {
        return privacyShow;
    }

    public static synchronized boolean isPrivacyAgree() {
        return privacyAgree;
    }
}
