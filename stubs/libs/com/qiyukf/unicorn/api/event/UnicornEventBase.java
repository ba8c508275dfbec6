// Stand-in for the Qiyu customer-service SDK (not served here): the handler of one chat event.
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);
}
