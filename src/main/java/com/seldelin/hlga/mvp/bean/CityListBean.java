/*
 * Groups cities under one index string; getList returns the stored list reference, or null.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class CityListBean {
    private String index;
    private List<CityBean> list;

    public String getIndex() {
        return index;
    }

    public List<CityBean> getList() {
        return list;
    }
}
