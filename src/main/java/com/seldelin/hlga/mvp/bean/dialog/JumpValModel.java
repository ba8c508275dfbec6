/*
 * Wraps a single name string, exposed read-only with no setter.
 */
package com.seldelin.hlga.mvp.bean.dialog;

public class JumpValModel {
    private String name;

    public String getName() {
        return name;
    }
}
