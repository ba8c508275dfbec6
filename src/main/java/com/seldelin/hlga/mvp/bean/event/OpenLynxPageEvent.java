/*
 * Holds one jsonObject String as given; no parsing or validation happens here.
 */
package com.seldelin.hlga.mvp.bean.event;

public class OpenLynxPageEvent {
    public String jsonObject;

    public OpenLynxPageEvent(String jsonObject) {
        this.jsonObject = jsonObject;
    }
}
