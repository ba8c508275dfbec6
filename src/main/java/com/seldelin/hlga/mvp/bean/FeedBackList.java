/*
 * Read-only list of correction strings; the getter returns the stored reference.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class FeedBackList {
    private List<String> correction;

    public List<String> getCorrection() {
        return correction;
    }
}
