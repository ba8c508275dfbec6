/*
 * Holds one suggested name string, read-only here and null until filled.
 */
package com.seldelin.hlga.mvp.bean.search;

public class Suggestion {
    private String name;

    public String getName() {
        return name;
    }
}
