/*
 * One page of Equity entries with two counts, total and expiredTotal. Both are stored fields
 * rather than values worked out from the list.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class EquityList {
    private int expiredTotal;
    private List<Equity> list;
    private int total;

    public int getExpiredTotal() {
        return expiredTotal;
    }

    public List<Equity> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
