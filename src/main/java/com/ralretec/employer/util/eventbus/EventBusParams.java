/*
 * Pairs one EventBusKeys string with an arbitrary payload; both fields are public and mutable.
 */
package com.ralretec.employer.util.eventbus;

/**
 * key 取 EventBusKeys 中定义的字符串
 */
public class EventBusParams {

    public @EventBusKeys
    String key;
    public Object object;

    public EventBusParams(@EventBusKeys String key, Object object) {
        this.key = key;
        this.object = object;
    }
}
