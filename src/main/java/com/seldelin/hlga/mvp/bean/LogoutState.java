package com.seldelin.hlga.mvp.bean;

/**
 * Holds one integer status, which is 0 until filled.
 */
public class LogoutState {
    private int status;

    public int getStatus() {
        return status;
    }
}
