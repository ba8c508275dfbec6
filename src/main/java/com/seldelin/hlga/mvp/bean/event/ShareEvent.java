/*
 * Carries one jsonData String; nothing here parses it.
 */
package com.seldelin.hlga.mvp.bean.event;

public class ShareEvent {
    public String jsonData;

    public ShareEvent(String jsonData) {
        this.jsonData = jsonData;
    }
}
