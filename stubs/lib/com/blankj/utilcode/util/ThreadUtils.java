// Stand-in for Blankj AndroidUtilCode (not served by Maven Central): only the members this app calls.
package com.blankj.utilcode.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadUtils {
    private static ExecutorService sCachedPool;

    private ThreadUtils() {
    }

    /** One shared pool that grows as needed and reuses idle threads. */
    public static synchronized ExecutorService getCachedPool() {
        if (sCachedPool == null) {
            sCachedPool = Executors.newCachedThreadPool();
        }
        return sCachedPool;
    }
}
