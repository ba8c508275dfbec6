/*
 * Screen callback with one method that receives a Bill.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.Bill;

public interface BillView {
    void showBills(Bill value);
}
