package com.seldelin.hlga.util;

import android.content.Context;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;

/** The chat's custom event: let the SDK go on with the event as it came. */
public class CustomUnicornEvent implements UnicornEventBase<String> {
    @Override
    public void onEvent(String event, Context context, EventCallback<String> callback) {
        if (callback != null) callback.onProcessEventSuccess(event);
    }
}
