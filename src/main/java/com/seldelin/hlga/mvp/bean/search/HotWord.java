/*
 * Holds a trending word with its jumpData string, both read-only here.
 */
package com.seldelin.hlga.mvp.bean.search;

public class HotWord {
    private String jumpData;
    private String trendingWordName;

    public String getJumpData() {
        return jumpData;
    }

    public String getTrendingWordName() {
        return trendingWordName;
    }
}
