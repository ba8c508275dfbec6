/*
 * Wraps one list of integers, read back through getList and null until something assigns it.
 */
package com.seldelin.hlga.mvp.bean.pay;

import java.util.List;

public class PayTypeSwitch {
    private List<Integer> list;

    public List<Integer> getList() {
        return list;
    }
}
