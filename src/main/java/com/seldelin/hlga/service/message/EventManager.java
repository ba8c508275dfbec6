/*
 * Eagerly created singleton that hands a finished frame string to the shared SocketClient and
 * returns its send result unchanged.
 */
package com.seldelin.hlga.service.message;

import socket.SocketClient;

/** Sends frames on the pay-code socket. */
public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public boolean send(String frame) {
        return SocketClient.getInstance().send(frame);
    }
}
