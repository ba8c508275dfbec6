package com.seldelin.hlga.util;

/** The app's event bus under another name: the same bus as RxBus. */
public class EventBus {
    public static RxBus getDefault() {
        return RxBus.getDefault();
    }

    public static RxBus getInstance() {
        return RxBus.getInstance();
    }
}
