package com.seldelin.hlga.service.message;

import com.google.gson.JsonObject;

import socket.SocketMessages;

/** Frames of the older pay-code screens (framing: see socket.SocketMessages). */
public class PayCancelFactory {
    /** Cancels the payment of an order. */
    public static String create(String orderId) {
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        return SocketMessages.frame("cancel", data);
    }

    /** Cancels whatever payment is pending on this connection. */
    public static String cancel() {
        return SocketMessages.frame("cancel", null);
    }

    /** Asks for a fresh pay code for the given balance item (0: the default one). */
    public static String refresh(int itemId) {
        JsonObject data = new JsonObject();
        data.addProperty("itemId", itemId);
        return SocketMessages.frame("refresh", data);
    }
}
