/*
 * Read-only holder of one integer card type, which is 0 until filled.
 */
package com.seldelin.hlga.mvp.bean;

public class BindCardType {
    private int cardType;

    public int getCardType() {
        return cardType;
    }
}
