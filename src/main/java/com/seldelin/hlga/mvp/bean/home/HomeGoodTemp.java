/*
 * One page of HomeGood records together with its page number and a remaining-seconds count, each
 * read through a getter.
 */
package com.seldelin.hlga.mvp.bean.home;

import java.util.List;

public class HomeGoodTemp {
    private int currentPage;
    private List<HomeGood> records;
    private long remainingSeconds;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<HomeGood> getRecords() {
        return records;
    }

    public long getRemainingSeconds() {
        return remainingSeconds;
    }
}
