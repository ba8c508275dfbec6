package com.seldelin.hlga.util;

/** The app's event bus under another name: the same bus as RxBus. */
public class BusUtils {
    public static RxBus getInstance() {
        return RxBus.getInstance();
    }
}
