package com.seldelin.hlga.mvp.bean;

/**
 * Carries one public integer flag, which is 0 unless assigned.
 */
public class PayCancel {
    public int flag;
}
