/*
 * Carries a Callback, stored by the constructor and exposed read-only through its getter.
 */
package com.seldelin.hlga.mvp.bean.event;

import com.lynx.react.bridge.Callback;

public class LocationSelectEvent {
    private Callback callback;

    public LocationSelectEvent(Callback callback) {
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
