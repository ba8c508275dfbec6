/*
 * Carries one json string set by the constructor, unparsed here.
 */
package com.seldelin.hlga.mvp.bean.event;

public class WelfareAppIdEvent {
    public String json;

    public WelfareAppIdEvent(String json) {
        this.json = json;
    }
}
