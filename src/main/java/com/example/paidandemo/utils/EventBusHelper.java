/*
 * Wraps the default EventBus. register and unregister each check isRegistered first, so a repeated
 * or unmatched call is skipped instead of being passed to the bus.
 */
package com.example.paidandemo.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The default EventBus.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
