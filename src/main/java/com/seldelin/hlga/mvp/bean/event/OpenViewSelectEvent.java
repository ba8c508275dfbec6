/*
 * Stores one jsonObject String from the constructor, left unparsed here.
 */
package com.seldelin.hlga.mvp.bean.event;

public class OpenViewSelectEvent {
    public String jsonObject;

    public OpenViewSelectEvent(String jsonObject) {
        this.jsonObject = jsonObject;
    }
}
