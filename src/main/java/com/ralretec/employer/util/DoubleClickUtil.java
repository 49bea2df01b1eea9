/*
 * Throttles clicks across the whole app through one shared instance. A click passes only when at
 * least the interval has passed since the last click that passed.
 */
package com.ralretec.employer.util;

/**
 * 防重复点击：距上一次放行的点击超过间隔才放行
 */
public class DoubleClickUtil {

    private static final int DEFAULT_INTERVAL = 1000;
    private static final DoubleClickUtil instance = new DoubleClickUtil();

    /**
     * Starts at 0, so the first call always passes.
     */
    private long lastClickTime;

    private DoubleClickUtil() {
    }

    public static DoubleClickUtil getInstance() {
        return instance;
    }

    public boolean enableClick() {
        return enableClick(DEFAULT_INTERVAL);
    }

    /**
     * @param interval 毫秒
     */
    public synchronized boolean enableClick(int interval) {
        // The method is synchronized, so two threads cannot both pass against the same
        // lastClickTime.
        long now = System.currentTimeMillis();
        // Rejected clicks leave lastClickTime unchanged. For example, a pass at 0 ms makes a call
        // at 900 ms fail, and a call at 1000 ms pass.
        if (now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
