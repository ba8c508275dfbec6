package com.seldelin.hlga.util;

public class PageUtil {
    /** Page size of the merchant bill lists. */
    static final int PAGE_SIZE = 20;

    /** Pages count from 1: page 3 of 20 rows is the last when the total is at most 60. */
    public static boolean isLastPage(int page, int total) {
        return page * PAGE_SIZE >= total;
    }
}
