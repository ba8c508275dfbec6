/*
 * Started service that manages the connection of the shared SocketClient. It opens the connection
 * on start when one is not already open, forwards parsed frames to RxBus, stops itself when the
 * socket closes and disconnects in onDestroy.
 */
package com.seldelin.hlga.service.socket;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.seldelin.hlga.mvp.bean.scan.SocketEvent;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.RxBus;

import socket.SocketClient;
import socket.SocketMessages;

/**
 * Keeps the pay-code socket open while the pay-code screen runs it. Every server frame is posted on
 * RxBus as a SocketEvent; the opened connection is posted as event 102.
 */
public class CoreService extends Service {
    static final int EVENT_CONNECTED = 102;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start request while connected does nothing, so a second start does not open a second
        // connection or add another listener.
        if (!SocketClient.getInstance().isConnected()) {
            String sid = ConfigStore.getInstance().getString("userSID");
            SocketClient.getInstance().connect(SocketMessages.socketUrl(sid), new SocketClient.Listener() {
                @Override
                public void onOpen() {
                    RxBus.getInstance().post(SocketMessages.event(EVENT_CONNECTED));
                }

                @Override
                public void onMessage(String text) {
                    SocketEvent event = SocketMessages.parse(text);
                    // Frames that SocketMessages.parse turns into null are dropped instead of
                    // being posted.
                    if (event != null) RxBus.getInstance().post(event);
                }

                @Override
                public void onClosed() {
                    // Stopping the service leads to onDestroy, which calls disconnect on the
                    // client.
                    stopSelf();
                }
            });
        }
        // Not sticky: if the system kills the service, it is not recreated until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        SocketClient.getInstance().disconnect();
        super.onDestroy();
    }
}
