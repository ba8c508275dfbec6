/*
 * Carries one index, set at construction and kept in a public field.
 */
package com.seldelin.hlga.mvp.bean;

public class RefreshItem {
    public int index;

    public RefreshItem(int index) {
        this.index = index;
    }
}
