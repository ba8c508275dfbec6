/*
 * One city, with area code, name and pinyin name exposed read-only, plus an index string that
 * callers assign through setIndex.
 */
package com.seldelin.hlga.mvp.bean;

public class CityBean {
    private String areaCode;
    private String name;
    private String pinyinName;
    private String index;

    public String getAreaCode() {
        return areaCode;
    }

    public String getName() {
        return name;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
