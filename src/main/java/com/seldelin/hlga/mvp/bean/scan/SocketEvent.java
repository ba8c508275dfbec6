/*
 * Exposes public mutable fields: an int event code, a message and an untyped payload that the
 * receiver must cast.
 */
package com.seldelin.hlga.mvp.bean.scan;

public class SocketEvent {
    public int event;
    public String msg;
    public Object payload;
}
