/*
 * Buffers console strings in a static synchronized list shared by all module instances. Native
 * code adds messages from any thread with enqueue, and script takes them all at once with
 * drainMessages. Null messages are dropped.
 */
package com.seldelin.hlga.manage.modules;

import android.content.Context;

import com.lynx.jsbridge.LynxMethod;
import com.lynx.jsbridge.LynxModule;
import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.JavaOnlyArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 缓存PageSpy控制台消息，供Lynx端一次性取走
 */
public class PageSpyConsoleModule extends LynxModule {
    private static final List<String> messages = Collections.synchronizedList(new ArrayList<>());

    public PageSpyConsoleModule(Context context) {
        super(context);
    }

    public static void enqueue(String message) {
        if (message != null) {
            messages.add(message);
        }
    }

    @LynxMethod
    public void drainMessages(Callback callback) {
        List<String> copy;
        // Copying and clearing under the list's own lock means a concurrently added message lands
        // in either this batch or the next one.
        synchronized (messages) {
            copy = new ArrayList<>(messages);
            messages.clear();
        }
        JavaOnlyArray array = new JavaOnlyArray();
        for (String message : copy) {
            array.pushString(message);
        }
        callback.invoke(array);
    }
}
