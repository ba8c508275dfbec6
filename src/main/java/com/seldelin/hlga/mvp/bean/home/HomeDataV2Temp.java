/*
 * Holds six Strings for a home page: id, name, a detail URL, and content, bottom content and
 * search data kept as text that nothing here parses. No setters or constructor exist, so every
 * field is null unless filled by other means.
 */
package com.seldelin.hlga.mvp.bean.home;

public class HomeDataV2Temp {
    private String bottomContent;
    private String content;
    private String detailUrl;
    private String id;
    private String name;
    private String searchData;

    public String getBottomContent() {
        return bottomContent;
    }

    public String getContent() {
        return content;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSearchData() {
        return searchData;
    }
}
