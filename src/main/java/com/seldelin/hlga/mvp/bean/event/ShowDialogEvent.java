/*
 * Carries one public message string, set by the constructor.
 */
package com.seldelin.hlga.mvp.bean.event;

public class ShowDialogEvent {
    public String message;

    public ShowDialogEvent(String message) {
        this.message = message;
    }
}
