/*
 * One abstract callback that receives a list of OrderList.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.OrderList;
import java.util.List;

public interface OrderTypeListView {
    void showOrders(List<OrderList> value);
}
