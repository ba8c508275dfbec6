/*
 * Carries one int type; its allowed values are not defined or checked here.
 */
package com.seldelin.hlga.mvp.bean.event;

public class ShowPaySetting {
    public int type;

    public ShowPaySetting(int type) {
        this.type = type;
    }
}
