/*
 * Carries one String named jsonObject; nothing here parses or checks it.
 */
package com.seldelin.hlga.mvp.bean.event;

public class NavigatePageSelectEvent {
    public String jsonObject;

    public NavigatePageSelectEvent(String jsonObject) {
        this.jsonObject = jsonObject;
    }
}
