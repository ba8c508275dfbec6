/*
 * Carries one json string, stored as given by the constructor.
 */
package com.seldelin.hlga.mvp.bean.event;

public class ShopListEvent {
    public String json;

    public ShopListEvent(String json) {
        this.json = json;
    }
}
