/*
 * Carries one public boolean, set at construction but writable afterwards.
 */
package com.seldelin.hlga.mvp.bean.event;

public class AgreeProtocol {
    public boolean agree;

    public AgreeProtocol(boolean agree) {
        this.agree = agree;
    }
}
