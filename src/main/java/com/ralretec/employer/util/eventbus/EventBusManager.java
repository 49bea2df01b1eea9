/*
 * Wraps the default EventBus. Register and unregister are guarded by isRegistered, so repeating
 * either is a no-op and does not throw. Every post wraps its key and value in an EventBusParams.
 */
package com.ralretec.employer.util.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有事件都是 EventBusParams(key, object)，订阅方按 key 区分
 */
public final class EventBusManager {

    private EventBusManager() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(@EventBusKeys String key) {
        // Posts the key with a null value.
        post(key, null);
    }

    public static void post(@EventBusKeys String key, Object value) {
        // Reaches every subscriber method that takes EventBusParams, and each subscriber does its
        // own filtering by key.
        EventBus.getDefault().post(new EventBusParams(key, value));
    }
}
