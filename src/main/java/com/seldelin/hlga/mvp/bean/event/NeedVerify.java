/*
 * Carries a single msg string, set at construction, public and mutable.
 */
package com.seldelin.hlga.mvp.bean.event;

public class NeedVerify {
    public String msg;

    public NeedVerify(String msg) {
        this.msg = msg;
    }
}
