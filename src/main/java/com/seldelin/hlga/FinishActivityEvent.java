/*
 * Customer-service event handler, chosen for event type 3 in App.options. It finishes the context
 * when that context is an Activity and otherwise does nothing; the string payload and callback are
 * unused.
 */
package com.seldelin.hlga;

import android.app.Activity;
import android.content.Context;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;

/**
 * 结束页面
 */

class FinishActivityEvent implements UnicornEventBase<String> {
    @Override
    public void onEvent(String s, Context context, EventCallback<String> eventCallback) {
        if(context instanceof Activity){
            ((Activity)context).finish();
        }
    }
}
