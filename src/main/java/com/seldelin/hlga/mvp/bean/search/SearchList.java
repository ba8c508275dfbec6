/*
 * Holds one page of search results: the records, with currentPage and totalPage, and a title. The
 * page numbers are ints that default to 0, so an unfilled object reads as page 0 of 0.
 */
package com.seldelin.hlga.mvp.bean.search;

import java.util.List;

public class SearchList {
    private int currentPage;
    private List<SearchItem> records;
    private String title;
    private int totalPage;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<SearchItem> getRecords() {
        return records;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
