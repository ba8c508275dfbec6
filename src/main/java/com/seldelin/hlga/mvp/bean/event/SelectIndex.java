/*
 * Carries one int index; no bounds are checked here.
 */
package com.seldelin.hlga.mvp.bean.event;

public class SelectIndex {
    public int index;

    public SelectIndex(int index) {
        this.index = index;
    }
}
