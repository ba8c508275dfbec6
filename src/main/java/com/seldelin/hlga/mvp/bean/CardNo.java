/*
 * Read-only holder of one card number, kept as a string.
 */
package com.seldelin.hlga.mvp.bean;

public class CardNo {
    private String number;

    public String getNumber() {
        return number;
    }
}
