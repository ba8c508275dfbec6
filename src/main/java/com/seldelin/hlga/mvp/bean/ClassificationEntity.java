/*
 * Read-only holder of a single name string, null until filled.
 */
package com.seldelin.hlga.mvp.bean;

public class ClassificationEntity {
    private String name;

    public String getName() {
        return name;
    }
}
