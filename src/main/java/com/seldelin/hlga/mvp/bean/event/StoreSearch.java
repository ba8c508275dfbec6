/*
 * Carries a keyword string; empty or null keywords are not rejected here.
 */
package com.seldelin.hlga.mvp.bean.event;

public class StoreSearch {
    public String keyword;

    public StoreSearch(String keyword) {
        this.keyword = keyword;
    }
}
