/*
 * Wraps a Callback passed to the constructor; the field is private and has no setter.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.lynx.react.bridge.Callback;

public class ShowCitySelectEvent {
    private Callback callback;

    public ShowCitySelectEvent(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
