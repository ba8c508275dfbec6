/*
 * Carries one float fraction; no range is enforced on it here.
 */
package com.seldelin.hlga.mvp.bean.event;

public class HomeTabGradientEvent {
    public float fraction;

    public HomeTabGradientEvent(float fraction) {
        this.fraction = fraction;
    }
}
