/*
 * Wraps a list of top-level AreaModel nodes, each of which can hold its own child areas.
 */
package com.seldelin.hlga.mvp.bean.shop;

import java.util.List;

public class CityListEntify {
    private List<AreaModel> data;

    public List<AreaModel> getData() {
        return data;
    }
}
