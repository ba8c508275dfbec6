/*
 * Carries one public name string, set by the constructor.
 */
package com.seldelin.hlga.mvp.bean.event;

public class TitleName {
    public String name;

    public TitleName(String name) {
        this.name = name;
    }
}
