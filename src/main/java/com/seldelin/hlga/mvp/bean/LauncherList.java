/*
 * Holds a list of url strings, which the getter returns by reference.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class LauncherList {
    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
